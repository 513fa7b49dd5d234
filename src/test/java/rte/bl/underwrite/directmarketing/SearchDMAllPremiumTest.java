package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SearchDMAllPremium through the host: a year's row is {year, number of issued policies, premium
 * paid on them}; paid is what the receipt service counts as paid (status P, B or E). A product
 * code other than All is compared with the 4-wide planCode trimmed (:64), as main's own DA asks.
 */
public class SearchDMAllPremiumTest
{
	@TempDir
	File data;

	/**
	 * Runs the search for one product code and returns the 2556 row as "year count premium", or ""
	 * when there is no such row.
	 */
	static String year2556(String product)
	{
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDMAllPremium", new String[] { "", product });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String y2556 = "";
		for (int i = 0; i < v.size(); i++) {
			String[] y = (String[]) v.elementAt(i);
			if (y[0].equals("2556"))
				y2556 = y[0] + " " + y[1] + " " + y[2];
		}
		return y2556;
	}

	@Test
	void aYearCountsItsPoliciesAndAddsTheirPaidReceipts()
	{
		System.setProperty("masic.data", data.getPath());
		// Policies of the 5601 application file are counted under year 2556.
		row("dmapplication5601@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "80000001", "planCode", "DA" });
		row("dmapplication5601@cunderwrite", new String[] { "applicationNo", "000002", "policyNo", "80000002", "planCode", "DB" });
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "80000001", "premium", "1400", "currentStatus", "P", "payPeriod", "1" });
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "80000002", "premium", "700", "currentStatus", "P", "payPeriod", "1" });
		row("orctrl@receipt", new String[] { "rpNo", "R3", "policyNo", "80000002", "premium", "700", "currentStatus", "B", "payPeriod", "2" });
		// Status C is not paid, so R4's 500 stays out of every sum.
		row("orctrl@receipt", new String[] { "rpNo", "R4", "policyNo", "80000002", "premium", "500", "currentStatus", "C", "payPeriod", "3" });
		// Paid sums: 1400 + 700 + 700 = 2800 over two policies. Count is padded to 4 digits and
		// premium to 10.
		assertEquals("2556 0002 0000002800", year2556("All"));
		// Only DA's policy and its 1400 are left when the product is DA.
		assertEquals("2556 0001 0000001400", year2556("DA"));
	}

	@Test
	void theFirstYearIs2545()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication4511@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "80000001", "planCode", "DA" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDMAllPremium", new String[] { "", "All" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The first element is the earliest year. The 4511 file lands there as 2545.
		String[] y = (String[]) ((Vector) r.value()).elementAt(0);
		// The count is parsed, so its zero padding does not matter here.
		assertEquals("2545 1", y[0] + " " + Integer.parseInt(y[1]));
	}
}
