/*
 * Runs the renewal report for 202401, once with no policy and once with ML01, and checks that the
 * single renewal row keeps its 365 days both times.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The MRTA renewal report shows the renewal's days, for the whole month and for one policy. */
public class MrtaRteReportRNTest
{
	@TempDir
	File dir;

	@Test
	void renewalDaysShow() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		TestData.row("mrtarntrans202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "ML01", "certNo", "C0000001",
			"days", "365" });
		String[] policy = { "", "ML01" };
		for (int p = 0; p < policy.length; p++) {
			// The middle argument is empty in both runs; only the third, the policy, varies.
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportRN", new Object[] { "202401", "", policy[p] });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord t = Masic.opens((String) r.value());
			assertTrue(t.first());
			// days must read exactly 365, with no padding around it.
			assertEquals("C0000001 365", t.get("certNo") + " " + t.get("days"));
		}
	}
}
