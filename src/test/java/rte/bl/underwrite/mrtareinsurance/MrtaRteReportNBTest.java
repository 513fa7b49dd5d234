/*
 * Runs the new-business report for 202401 on three certs of ML01, of which only the first has a
 * reinsurance row. It runs once for all policies and once for ML01, and checks that certs 2 and 3
 * take nothing from cert 1.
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

/** The MRTA new-business report: a cert without a reinsurance row shows no age or sum of another. */
public class MrtaRteReportNBTest
{
	@TempDir
	File dir;

	@Test
	void aCertWithoutReinsuranceShowsNoAgeOrSum() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		for (int i = 1; i <= 3; i++)
			TestData.row("mrtanbtrans202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "ML01",
				"certNo", "C000000" + i, "sumLife", "100000" });
		// The reinsurance sumLife of 800000 differs from the transaction's 100000, so the asserts
		// can tell which source a column came from.
		TestData.row("mrtareinsure@cunderwrite", new String[] { "policyNo", "ML01", "certNo", "C0000001", "insuredAge", "35",
			"sumLife", "800000" });
		String[] policy = { "", "ML01" };
		// In both runs certs 2 and 3 are expected to show the transaction's own 100000.
		String[] sums = { "100000", "100000" };
		for (int p = 0; p < policy.length; p++) {
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportNB", new Object[] { "202401", policy[p] });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord t = Masic.opens((String) r.value());
			assertTrue(t.first());
			assertEquals("C0000001 35", t.get("certNo") + " " + t.get("insuredAge"));
			for (int i = 2; i <= 3; i++) {
				assertTrue(t.next());
				// A blank age trims to empty, which leaves two spaces between cert and sum; an age
				// carried over from cert 1 would put 35 there.
				assertEquals("C000000" + i + "  " + sums[p], t.get("certNo") + " " + t.get("insuredAge").trim() + " " + t.get("sumLife").trim());
			}
		}
	}
}
