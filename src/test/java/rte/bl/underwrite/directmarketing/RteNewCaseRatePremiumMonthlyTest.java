/*
 * Seeds one DN2 application in the 6703 application table and runs RteNewCaseRatePremiumMonthly
 * for 256703, checking the AFYP in column 3 of the first returned row.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteNewCaseRatePremiumMonthlyTest
{
	@TempDir
	File data;

	// DN2 semi-annual, premium 1000: AFYP is twelve premiums less 5% of six, 11700
	@Test
	void semiAnnualDN2IsAnnualisedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		// Mode 2, with a due date six months after the effective date; life premium 1000 and rider
		// premium 0.
		row("dmapplication6703@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "90000001", "planCode", "DN2",
			"lifePremium", "1000", "riderPremium", "0", "mode", "2", "effectiveDate", "25670305", "policyDate", "25670305", "dueDate", "25670905" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseRatePremiumMonthly", "256703");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		// Worked: 12 × 1000 = 12000, less 5% of 6 × 1000 = 300, gives 11700.
		assertEquals(11700, Integer.parseInt(row[3].trim()));
	}
}
