/*
 * Two tests run MrtaRteFaceThai for year 2024 with three months of a quarter, with the
 * mortgage.Rein5Million property naming policy M005. The other two run MrtaRteFaceForThai on a
 * month's transaction and account-list files. Each result is a Vector of groups, and each group is
 * a Vector of String arrays. Numeric cells are compared with M.cmps, where 0 means equal.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MrtaRteFaceThai reads the cancel month of a cert from payDate1 (yyyymmdd) with substring(0, 6);
 * MrtaRteFaceForThai totals a month's terminations from the account list the way MrtaReadAccList writes it.
 */
public class MrtaFaceThaiTest
{
	@TempDir
	File data;

	@Test
	void cancelPaidInTheMonthIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		// The property is set before the run and cleared in finally, so it cannot carry over into
		// other tests in the same JVM.
		System.setProperty("mortgage.Rein5Million", "M005");
		try {
			// payDate1 25670115 gives substring(0, 6) = 256701, a month inside the requested
			// months 01 to 03.
			row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000001", "statCer", "C", "effectiveDate", "25600101",
				"payDate1", "25670115", "amount1", "1000", "certyyyymm", "256001" });
			row("cert@mortgage", new String[] { "policyNo", "M999", "certNo", "00000001", "statCer", "C" });
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteFaceThai",
				new Object[] { "2024", new String[] { "01", "02", "03" }, new String[] { "", "0", "0", "0" } });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// Group 0 holds the cancel rows, and this is its first row.
			String[] cancel = (String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0);
			// Cell 0 is the policy and cell 1 the two-digit month.
			assertEquals("M005 01", cancel[0] + " " + cancel[1]);
			assertEquals(0, M.cmps(cancel[2], "1000"), cancel[2]);
		}
		finally {
			System.clearProperty("mortgage.Rein5Million");
		}
	}


	// the premium row of October 2567 (a cert before 2554 adds nothing) carries its month as "10"
	@Test
	void premiumRowCarriesItsTwoDigitMonth()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("mortgage.Rein5Million", "M005");
		try {
			// This cert is in force, was effective in 2550 (before 2554) and has certyyyymm
			// 256710.
			row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000001", "statCer", "I", "effectiveDate", "25500101",
				"certyyyymm", "256710" });
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteFaceThai",
				new Object[] { "2024", new String[] { "10", "11", "12" }, new String[] { "", "0", "0", "0" } });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// Group 2 holds the premium rows, with the policy in cell 4 and the month in cell 3.
			String[] st = (String[]) ((Vector) ((Vector) r.value()).elementAt(2)).elementAt(0);
			assertEquals("M005 10", st[4] + " " + st[3]);
		}
		finally {
			System.clearProperty("mortgage.Rein5Million");
		}
	}
	@Test
	void terminationTotalTakesTheTpdPremium()
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtatmtrans201101@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M005", "certNo", "00000001" });
		// The account-list row has life 100, TPD 30 and extra TPD 20, and the expected total is
		// 100 + 30 + 20 = 150.
		row("mrtaacclist2011@cunderwrite", new String[] { "quarter", "01", "month", "01", "companyCode", "SCOR", "policyNo", "M005",
			"certNo", "00000001", "premiumLife", "100", "premiumTpd", "30", "extraPmTpd", "20" });
		// The months are just 01 with quarter 01, so the files read are the ones suffixed 201101
		// and 2011.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteFaceForThai", new Object[] { new String[] { "01" }, "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] tm = (String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0);
		assertEquals("tm", tm[0]);
		assertEquals(0, M.cmps(tm[7], "150"), tm[7]);
	}

	// months 01 and 02 have NB files (02 none of M005), 03 has no file: one NB row a month, 02's total zero
	@Test
	void eachMonthHasItsOwnNewBusinessRow()
	{
		System.setProperty("masic.data", data.getPath());
		// Month 01's file holds M005 with a life premium of 100, while month 02's file holds only
		// M006.
		row("mrtanbtrans201101@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M005", "certNo", "00000001", "premiumLife", "100" });
		row("mrtanbtrans201102@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M006", "certNo", "00000001", "premiumLife", "70" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteFaceForThai", new Object[] { new String[] { "01", "02", "03" }, "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Month 03 has no file and adds no group, so the result has 2 groups, and month 02's row
		// totals 0.
		assertEquals(2, v.size());
		assertEquals(0, M.cmps(((String[]) ((Vector) v.elementAt(0)).elementAt(0))[7], "100"));
		assertEquals(0, M.cmps(((String[]) ((Vector) v.elementAt(1)).elementAt(0))[7], "0"));
	}
}
