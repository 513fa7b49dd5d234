package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The who-works search (RteSearchForFindUpdateWhoWork) run through the host. */
public class RteSearchForFindUpdateWhoWorkTest
{
	@TempDir
	File data;

	// no employee works job 01: the search answers status 2 (nothing found)
	@Test
	void noWorkerAnswersNothingFound()
	{
		// Each test points masic.data at its own temp folder, so every table starts empty.
		System.setProperty("masic.data", data.getPath());
		// With no rows at all there is no worker on job 01, so only status 2 is expected.
		Result r = RteHost.run("rte.bl.underwrite.content.RteSearchForFindUpdateWhoWork", Boolean.FALSE);
		assertEquals(2, r.status(), String.valueOf(r.value()));
	}
}
