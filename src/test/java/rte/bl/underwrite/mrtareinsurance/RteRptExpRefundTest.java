package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The experience refund of a company and year: its share of the MRTA accounts, with last year's loss carried. */
public class RteRptExpRefundTest
{
	@TempDir
	File dir;

	/** One NB certificate of account SR01 with a 1000.00 premium, shared at percent for company SR. */
	Result run(String percent)
	{
		System.setProperty("masic.data", dir.getPath());
		// The effective date falls before the account year, so this share applies to the 2024
		// rows.
		row("percentreins@cunderwrite", new String[] { "reinsType", "M", "accountCode", "SR01", "companyCode", "SR", "companyShare", "SR",
			"effectiveDate", "20230101", "calculate", "Y", "percentShare", percent });
		row("mrtaacclist2024@cunderwrite", new String[] { "quarter", "01", "month", "01", "companyCode", "SR", "policyNo", "MR01",
			"certNo", "NB000003", "sequence", "001", "altCode", "NB", "reType", "O", "startDate", "20240101", "premiumLife", "1000" });
		// The job answers a Vector whose first element is the company's share of the premium.
		return RteHost.run("rte.bl.underwrite.mrtareinsurance.RteRptExpRefund", new Object[] { "getData", "0", "2024", "SR" });
	}

	// a 12.5 percent share takes 125.00 of 1000.00, not 130.00
	@Test
	void fractionalShareKeepsItsDecimals()
	{
		Result r = run("12.5");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Comparing with M.cmps gives 0 when the amounts are equal: 12.5 percent of 1000.00 is
		// 125.00.
		assertEquals(0, M.cmps("125.00", (String) ((Vector) r.value()).get(0)), String.valueOf(r.value()));
	}

	// last year's loss of 200.00 adds to this year's outgo of 550.00
	@Test
	void carriedLossRaisesOutgo()
	{
		System.setProperty("masic.data", dir.getPath());
		// Last year carries a loss of 300 outgo less 100 income, which is 200.
		row("exprefund@cunderwrite", new String[] { "yyyy", "2023", "companyCode", "SR", "income", "100", "outgo", "300" });
		Result r = run("100");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord e = Masic.opens("exprefund@cunderwrite");
		// The key is the year followed by the company code, padded with spaces to four characters.
		e.equal("2024SR  ");
		// This year's 550.00 plus the carried 200.00 gives 750.00.
		assertEquals(0, M.cmps("750.00", e.get("outgo")), e.get("outgo"));
	}
}
