package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing premium jobs through the host: month totals, renewal rows, pay periods, first-year premiums, names. */
public class DMPremiumJobsTest
{
	/**
	 * The directory is static, so one directory serves every test in the class and a test's rows
	 * stay visible to later tests. Each test therefore uses its own policy numbers.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		// This is set once, before any test writes a row or runs a job, so every table of the
		// class lives in the one directory.
		System.setProperty("masic.data", data.getPath());
	}

	// Task: a month's receipts of the channel's policies, found in dmmaster by policy number
	@Test
	void searchDRSByMonthTotalsTheMonth()
	{
		rowUnchecked("dmapplication6703@unwmarkettrans", new String[] { "policyNo", "90250001", "channelCode", "905" });
		rowUnchecked("ordmast@thailife", new String[] { "policyNo", "90250001", "effectiveDate", "25670315", "planCode", "DA01" });
		rowUnchecked("dmmaster@unwmarketmaster", new String[] { "policyNo", "90250001", "channelCode", "905" });
		rowUnchecked("orctrl@receipt", new String[] { "rpNo", "RP0000250001", "policyNo", "90250001", "payDate", "25670320", "premium", "1500", "payPeriod", "0101" });
		// The dmmaster row with the same policy number carries channel 905. The test expects the
		// month's 1500 receipt to reach the totals through that row.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.directmarketing.SearchDRSByMonth", new String[] { "256703", "905", "2567" }).value();
		assertEquals("1500", ((String[]) v.elementAt(2))[1]);
		assertEquals("1500", ((String[]) v.elementAt(12))[8]);
	}

	// Mrte: the periods due up to this month, 4-character periods, the premium from the master when there is no receipt
	@Test
	void searchRenewPaymentBuildsDuePeriods() throws Exception
	{
		// Paid up to period 0110 and due 25691115, with a run date of 25691212. Periods 0111 and
		// 0112 are then due, which gives two entries. Each premium is life 1000 plus accident 200
		// = 1200.
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250002", "planCode", "DA01", "mode", "0", "effectiveDate", "25690115",
				"dueDate", "25691115", "payPeriod", "0110", "lifePremium", "1000", "accidentPremium", "200" });
		// The run date fixes the job's idea of today. It is cleared in finally so later tests see
		// the real date even if an assertion fails.
		System.setProperty("rundate", "25691212");
		try {
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchRenewPayment", "90250002");
			Vector v = (Vector) r.value();
			assertEquals(2, v.size(), String.valueOf(r.value()));
			// The entry is the raw bytes of a temprppayment record, so it is read back through
			// that table's layout.
			Mrecord t = Masic.opens("temprppayment@unwmarketmaster");
			t.putBytes((byte[]) v.elementAt(1));
			assertEquals("0112", t.get("payPeriod"));
			// The premium comes back as nine zero-padded digits: 1200 becomes 000001200. The due
			// date keeps the effective day of the month, the 15th.
			assertEquals("000001200", t.get("premium"));
			assertEquals("25691215", t.get("dueDate"));
		}
		finally {
			System.clearProperty("rundate");
		}
	}

	// Mrte: the period after the last PA payment, yypp
	@Test
	void getDMPAPayPeriodGivesNextPeriod()
	{
		// Last paid period 0105, so the next is 0106: the last two digits go up by one.
		rowUnchecked("papayment@unwmarketmaster", new String[] { "policyNo", "91250003", "payPeriod", "0105", "status", "P" });
		assertEquals("0106", RteHost.run("rte.bl.underwrite.directmarketing.GetDMPAPayPeriod", "91250003").value());
	}

	// Mrte: a 2-letter plan is listed; a part month counts as one more period; the DN yearly premium from dmplanpremium
	@Test
	void searchPolicyByMonthListsThePlan()
	{
		// Monthly at 500, effective 15 Jan and due 20 Mar. That is two whole months plus a part
		// month, so 3 periods × 500 = 1500.
		rowUnchecked("dmapplication6903@cunderwrite", new String[] { "applicationNo", "A25000004", "policyNo", "90250004", "channelCode", "905",
				"planCode", "DN", "lifePremium", "500", "riderPremium", "0", "mode", "0", "effectiveDate", "25690115", "dueDate", "25690320" });
		rowUnchecked("dmapplication6903@cunderwrite", new String[] { "applicationNo", "A25000005", "policyNo", "90250005", "channelCode", "905",
				"planCode", "DN", "lifePremium", "7980", "riderPremium", "0", "mode", "1", "effectiveDate", "25690115", "dueDate", "25690115",
				"planType", "1" });
		// The plan type here is 12 characters against the application's "1". The yearly premium
		// 8500 is taken from this row, not from the application's 7980.
		rowUnchecked("dmplanpremium@cunderwrite", new String[] { "planCode", "DN", "planType", "000000000001", "typeOfPlan", "2", "mode", "1", "premium", "8500" });
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.directmarketing.RteSearchPolicyByMonth", new String[] { "6903", "905", "DN" }).value();
		assertEquals(2, v.size());
		assertEquals("1500", ((String[]) v.elementAt(0))[6]);
		assertEquals("18000", ((String[]) v.elementAt(0))[7]);
		assertEquals("000008500", ((String[]) v.elementAt(1))[7]);
	}

	// Mrte: a policy without a name ID has no name, not the first person's
	@Test
	void searchDMInsuredNamesOnlyItsInsured()
	{
		rowUnchecked("name@mstperson", new String[] { "nameID", "N25000006", "firstName", "Somsri", "lastName", "Dee" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250006", "planCode", "DA01", "nameID", "N25000006" });
		// This policy has no nameID. The expected " " shows that the only name row, Somsri Dee, is
		// not borrowed for it.
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250007", "planCode", "DA01" });
		String cls = "rte.bl.underwrite.directmarketing.web.SearchDMInsured";
		assertEquals("Somsri Dee", RteHost.run(cls, new String[] { "0", "90250006" }).value());
		assertEquals(" ", RteHost.run(cls, new String[] { "0", "90250007" }).value());
	}

	// Mrte: a DM policy with no master name takes its name from the application (the master name's length is 1)
	@Test
	void printLaserNamesFromTheApplicationWithoutMasterName()
	{
		// The reference starts with 6704, the same digits as the suffix of the application table
		// the name comes from.
		rowUnchecked("dmmaster@cunderwrite", new String[] { "policyNo", "90250008", "referenceNo", "6704000000001" });
		rowUnchecked("dmapplication6704@cunderwrite", new String[] { "applicationNo", "A25000008", "policyNo", "90250008", "preName", "Mr.",
				"firstName", "Somchai", "lastName", "Jaidee", "rpNo", "RP0000250008" });
		String[] s = (String[]) RteHost.run("rte.bl.underwrite.directmarketing.RteSearchPrintLaser", "90250008").value();
		// Only the words and their order are checked. Runs of padding spaces between the name
		// parts are collapsed first.
		assertEquals("Mr. Somchai Jaidee", s[0].replaceAll(" +", " ").trim());
		assertEquals("RP0000250008", s[1]);
	}

	// Mrte: the web plan premium is the row of the values it hands on (mode as the plan type, the amount as the mode, sex F, age 0, sum 0)
	@Test
	void webPlanPremiumIsTheRowOfWhatItPasses()
	{
		rowUnchecked("dmplanpremium@cunderwrite", new String[] { "planCode", "DA", "planType", "0", "mode", "1", "premium", "3400",
				"sex", "F", "age", "0", "sum", "0" });
		String cls = "rte.bl.underwrite.directmarketing.web.RteDMPlan";
		// The row matched has planType "0" and mode "1": the third argument lands on plan type and
		// the fourth on mode. The premium comes back with a thousands separator.
		assertEquals("3,400", RteHost.run(cls, new String[] { "3", "DA", "0", "1" }).value());
		// an amount longer than the mode's one character is no row, not the mode "1"
		assertEquals("", RteHost.run(cls, new String[] { "3", "DA", "0", "100000" }).value());
	}

	// MrteUsr: a free-look and a lapsed case of May 2566 each count once, with their own premium, in their rows of the month
	@Test
	void firstYearLapsesCountInTheirOwnRows()
	{
		rowUnchecked("dmapplication6605@cunderwrite", new String[] { "applicationNo", "A25000009", "policyNo", "90250009", "planCode", "DX01",
				"lifePremium", "500", "mode", "0", "effectiveDate", "25660510" });
		rowUnchecked("dmapplication6605@cunderwrite", new String[] { "applicationNo", "A25000010", "policyNo", "90250010", "planCode", "DX01",
				"lifePremium", "500", "mode", "0", "effectiveDate", "25660512" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250009", "planCode", "DX01", "mode", "0", "effectiveDate", "25660510",
				"policyStatus1", "#", "policyStatusDate1", "25660520" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250010", "planCode", "DX01", "mode", "0", "effectiveDate", "25660512",
				"policyStatus1", "L", "policyStatusDate1", "25660525", "payPeriod", "0103" });
		// Rows run three to a month from month 1: issued, free-look, lapse. May is month 5, so its
		// rows are 12, 13 and 14. The free-look counts 12 × 500 = 6000; the lapse, paid to 0103,
		// counts 9 × 500 = 4500.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.BlRteAFYPLapseInYear", new String[] { "256605", "all", "DX01", "0" });
		String[][] rows = (String[][]) ((Vector) r.value()).elementAt(0);
		// May: row 12 issued, 13 free-look (the year's 12 payments of 500), 14 lapse (the 9 unpaid)
		assertEquals("000000001 000006000 000000001 000004500", rows[13][0] + " " + rows[13][1] + " " + rows[14][0] + " " + rows[14][1]);
	}

	// MrteUsr: an application year two years back, lapsed in the March after its August start, lands in the following year's rows
	@Test
	void lapseInTheFollowingYearOfAnOldApplicationHasItsRow()
	{
		rowUnchecked("dmapplication6508@cunderwrite", new String[] { "applicationNo", "A25000011", "policyNo", "90250011", "planCode", "DX02",
				"lifePremium", "500", "mode", "0", "effectiveDate", "25650810" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "90250011", "planCode", "DX02", "mode", "0", "effectiveDate", "25650810",
				"policyStatus1", "L", "policyStatusDate1", "25660310", "payPeriod", "0103" });
		// The run date is cleared in finally so later tests see the real date.
		System.setProperty("rundate", "25691212");
		try {
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.BlRteAFYPLapseInYear", new String[] { "256508", "all", "DX02", "0" });
			String[][] rows = (String[][]) ((Vector) r.value()).elementAt(0);
			// March of the following year is month 15: lapse row 14 * 3 + 2
			assertEquals("000000001", rows[44][0]);
		}
		finally {
			System.clearProperty("rundate");
		}
	}
}
