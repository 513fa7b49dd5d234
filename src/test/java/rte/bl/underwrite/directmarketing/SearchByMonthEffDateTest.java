/*
 * Sets up one in-force plan DN policy on branch 001 with a paid first-period receipt in January
 * 2567. It runs SearchByMonthEffDate with a parameter vector ending in a 30 by 5 table. It reads
 * the count and premium from row 22 of that table.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SearchByMonthEffDate (through the host) counts the first-period receipts of the month of a
 * 92-series DM policy and sums their premium.
 */
public class SearchByMonthEffDateTest
{
	@TempDir
	File data;

	@Test
	void firstPeriodReceiptIsCountedWithItsPremium() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "DN", "policyType", "I" });
		insure.PlanSpec.resetPlan();
		// The effective date of 25670101 puts the policy in the searched month, 2567 and 01.
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "planCode", "DN", "branch", "001", "policyStatus1", "I", "effectiveDate", "25670101" });
		row("irctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "92000001", "payPeriod", "010001", "payDate", "25670115", "premium", "300", "currentStatus", "P" });
		String[][] sum = new String[30][5];
		Vector p = new Vector();
		// The plan code is padded to four characters. Branch, year, month and the table follow in
		// that order.
		p.add("DN  ");
		p.add("001");
		p.add("2567");
		p.add("01");
		// The job fills this table in place; the returned Result is not read.
		p.add(sum);
		manit.rte.RteHost.run("rte.bl.underwrite.directmarketing.SearchByMonthEffDate", p);
		// Row 22 holds the receipt count in column 1 and the premium in column 2, as strings that
		// may carry padding.
		assertEquals(1, Integer.parseInt(sum[22][1].trim()));
		assertEquals(300, Integer.parseInt(sum[22][2].trim()));
	}
}
