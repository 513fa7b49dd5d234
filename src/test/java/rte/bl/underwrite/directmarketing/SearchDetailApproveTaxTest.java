/*
 * Runs SearchDetailApproveTax on an empty data folder for prefix 92, channel 905 and month 6703.
 * It checks that the job finishes within 20 seconds and returns status 0.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.File;
import java.time.Duration;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchDetailApproveTax (through the host) lists the approved applications of a plan prefix for a month. */
public class SearchDetailApproveTaxTest
{
	@TempDir
	File data;

	@Test
	void planWithoutApplicationsGivesAnEmptyReport()
	{
		System.setProperty("masic.data", data.getPath());
		// The preemptive timeout runs the job on another thread and fails the test if it is still
		// going after 20 seconds, so a loop that never ends shows up as a failure instead of a
		// hang.
		Result r = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.directmarketing.SearchDetailApproveTax",
			new String[] { "unwapp", "dmtax@unwapp", "92", "905", "6703", "true" }));
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
