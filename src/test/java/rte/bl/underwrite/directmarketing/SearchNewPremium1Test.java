/*
 * Seeds January 2567 plan DT applications with matching in-force ordmast rows, channel 901
 * dmmaster rows and paid first-period receipts. It runs SearchNewPremium1 for month 256701, plan
 * DT, channel 901 and "0". It reads the premium sum from column 12 of the second result row.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchNewPremium1 (through the host) sums the first-year receipts of a plan and channel by month. */
public class SearchNewPremium1Test
{
	@TempDir
	File data;

	/**
	 * Sets masic.data before any row is written, so each test's rows go to its own folder.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the application's planCode is 4 wide: a 2-character tax plan still counts its policy
	@Test
	void aTwoCharacterPlanIsSummed() throws Exception
	{
		// DT fills only two characters of the four-wide planCode, so the stored value and the
		// searched "DT" differ in padding.
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "DT", "mode", "1", "effectiveDate", "25670115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "effectiveDate", "25670115", "policyStatus1", "I" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "channelCode", "901" });
		// One paid receipt of 4200 for period 0101, dated within the searched month.
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200", "currentStatus", "P" });
		// The arguments are the month, the plan, the channel and "0".
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchNewPremium1", new String[] { "256701", "DT", "901", "0" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result row at index 1, column 12, is expected to hold this receipt's 4200.
		assertEquals("4200", ((String[]) ((Vector) r.value()).elementAt(1))[12]);
	}

	// a policy listed twice in a row is summed once, and not again into the next policy
	@Test
	void aRepeatedPolicyIsNotAddedToTheNext() throws Exception
	{
		// A1 and A2 list policy 90000001 one after the other; A3 lists 90000002.
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A1", "policyNo", "90000001", "planCode", "DT", "mode", "1", "effectiveDate", "25670115" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A2", "policyNo", "90000001", "planCode", "DT", "mode", "1", "effectiveDate", "25670115" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A3", "policyNo", "90000002", "planCode", "DT", "mode", "1", "effectiveDate", "25670115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "effectiveDate", "25670115", "policyStatus1", "I" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000002", "effectiveDate", "25670115", "policyStatus1", "I" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "channelCode", "901" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000002", "channelCode", "901" });
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200", "currentStatus", "P" });
		// The receipts are 4200 and 100. Counting 90000001 once for each of its two applications
		// would give 8500 instead of 4300.
		row("orctrl@receipt", new String[] { "rpNo", "R0000002", "policyNo", "90000002", "payPeriod", "0101", "payDate", "25670120", "premium", "100", "currentStatus", "P" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchNewPremium1", new String[] { "256701", "DT", "901", "0" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// 4200 from 90000001 plus 100 from 90000002, each counted once.
		assertEquals("4300", ((String[]) ((Vector) r.value()).elementAt(1))[12]);
	}
}
