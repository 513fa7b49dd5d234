/*
 * Runs SearchReNewPremium1 through RteHost on rows written into a per-test temporary data folder,
 * then unwraps the answer: a Vector whose first element is a Vector of String[] report rows. The
 * first test checks that a policy known only by its indmast row is listed, and the second that a
 * later receipt's premium of 500 reaches column 18 of that row.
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

/** SearchReNewPremium1 through the host: an industrial DM policy is found on its indmast row. */
public class SearchReNewPremium1Test
{
	@TempDir
	File data;

	@Test
	void anIndustrialPolicyIsReported()
	{
		// Points masic.data at this test's own folder before any row is written; JUnit makes a new
		// instance, and so a new folder, for each test.
		System.setProperty("masic.data", data.getPath());
		// The plan code is written padded to four characters, and the same padded value is passed
		// to the search.
		row("dmapplication6612@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "92000003", "planCode", "DP4 ", "mode", "0" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000003", "channelCode", "919" });
		row("indmast@mstpolicy", new String[] { "policyNo", "92000003", "effectiveDate", "25661201", "policyStatus1", "I" });
		// Arguments are the month 256612, the plan, the channel 919 and the four-digit 2566; the
		// effective date 25661201 falls in that month.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchReNewPremium1", new String[] { "256612", "DP4 ", "919", "2566" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector rows = (Vector) ((Vector) r.value()).elementAt(0);
		assertEquals(1, rows.size());
		// Element 2 of the report row holds the policy number.
		assertEquals("92000003", ((String[]) rows.elementAt(0))[2]);
	}

	@Test
	void anIndustrialReceiptPaidAYearAfterTheEffectiveDateIsAdded()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication6612@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "92000003", "planCode", "DP4 ", "mode", "0" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000003", "channelCode", "919" });
		row("indmast@mstpolicy", new String[] { "policyNo", "92000003", "effectiveDate", "25661201", "policyStatus1", "I" });
		row("irctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "92000003", "payPeriod", "256712", "payDate", "25671205", "premium", "500", "currentStatus", "P" });
		// Only the last argument changes, to 2567: the receipt's payDate 25671205 comes a year
		// after the effective date 25661201.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchReNewPremium1", new String[] { "256612", "DP4 ", "919", "2567" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 18 of the first report row must equal the receipt's premium.
		assertEquals("500", ((String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0))[18]);
	}
}
