/*
 * Runs the urterpt report tasks through RteHost against one temp data directory shared by every
 * test, and checks the rows each task returns. Rows written once before all tests feed the submit,
 * tax account and cancel reports. Later tests add their own rows under a region, day or year that
 * no other test's report asks for. Most tasks return a table name that the run helper opens;
 * RteRptDaily returns an array of XTempList instead.
 */
package rte.bl.underwrite.urterpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import insure.PlanSpec;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.XTempList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Report tasks of urterpt run through the host on a small data directory: each hands back the
 * name of a temp file whose rows are checked here.
 */
public class UrterptReportsTest
{
	/**
	 * It is static because writeData runs once for the class, and every test then reads from and
	 * adds to this same directory.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "DP01", "groups", "DMPAPlan" });
		row("planspec@insure", new String[] { "planCode", "S001", "groups", "SinglePremiumPlan" });
		// daily of the underwriting report: region, type and day lead its key 0
		row("daily256701@unwreport", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "05", "branch", "001",
			"policyNo", "10000001", "insuredName", "Somchai Dee", "planCode", "S001", "yymm", "6701", "applicationNo", "000000001",
			"difPrem", "+150" });
		// This region 002 row has the same day, so the region 001 submit report must not list it.
		row("daily256701@unwreport", new String[] { "regionCode", "002", "policyType", "O", "policyDate", "05", "policyNo", "10000009" });
		// nofreelook and doctrack key this case by yymm and application number; the doctrack book
		// BK77 appears after the insured name in the submit report as <BK77  >.
		row("nofreelook@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "000000001", "reason", "C" });
		row("doctrack@cunderwrite", new String[] { "yymm", "6701", "appno", "000000001", "bookNo", "BK77" });
		// DM PA renewals of 2567 with their DD rider, and a new case in daily
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "20000001", "flag", "Y", "insuredAge", "35", "policyDate", "25670103",
			"planCode", "DP01" });
		// The DD rider sum of 1,300,000 becomes the tax account sum of renewal 20000001.
		row("rider@mstpolicy", new String[] { "policyNo", "20000001", "riderType", "DD", "riderSum", "1300000" });
		// This lifeSum of 200000 is the tax account sum of 10000001, while the cancel report takes
		// 1,000,000 from the application row below.
		row("daily256701@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "05", "policyNo", "10000001",
			"planCode", "1234", "lifeSum", "200000", "age", "30" });
		// a cancelled new policy and its application
		row("cancelnewpolicy@cunderwrite", new String[] { "policyNo", "10000001", "yymm", "6701", "applicationNo", "000000001",
			"cancelDate", "25670110" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "planCode", "1234", "lifeSum", "1000000",
			"lifePremium", "5000", "firstName", "Somchai", "lastName", "Dee" });
		PlanSpec.resetPlan();
	}

	/**
	 * Runs a task and fails with the returned value as the message unless status is 0. It then
	 * opens the returned table name and fails if there is no row, so callers get it on the first
	 * row and step on with next.
	 */
	static Mrecord run(String task, String[] param)
	{
		Result r = RteHost.run("rte.bl.underwrite.urterpt." + task, param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		return t;
	}

	@Test
	void submitListsTheRegionsPoliciesWithTheirMarks()
	{
		Mrecord t = run("RteRptSubmit", new String[] { "001", "O", "25670105", "25670105" });
		assertEquals("10000001", t.get("policyNo"));
		String name = t.get("insuredName").trim();
		assertTrue(name.startsWith("Somchai Dee ") && name.endsWith("<BK77  >"), name);
		// The daily row's difPrem of +150 shows as 150 in over.
		assertEquals("150", t.get("over").trim());
		assertTrue(!t.next());
	}

	@Test
	void taxAccountSumsConsecutivePolicies()
	{
		// No region is passed. Over 1 to 10 January, the daily policy with lifeSum 200000 comes
		// first and the renewal dated 25670103 comes second, each in its own row keyed by its
		// start number.
		Mrecord t = run("RteRptTaxAccount", new String[] { "25670101", "25670110" });
		assertEquals("10000001", t.get("startNumber").trim());
		assertEquals(200000, Long.parseLong(t.get("sum").trim()));
		assertTrue(t.next());
		assertEquals("20000001", t.get("startNumber").trim());
		assertEquals(1300000, Long.parseLong(t.get("sum").trim()));
	}

	@Test
	void cancelledPolicyWithNameAndSum()
	{
		// The insured name joins the application's first and last names, and the sum is its
		// lifeSum of 1,000,000, not the daily row's 200000.
		Mrecord t = run("RteRptCancelPolicy", new String[] { "001", "O", "25670101", "25670120" });
		assertEquals("Somchai Dee", t.get("insured").trim());
		assertEquals(1000000, Long.parseLong(t.get("sum").trim()));
	}

	@Test
	void statAndApplicationTotalsKeepMillions()
	{
		// region 009 of 2567-02: two consecutive policies of 1,500,000 each
		for (int i = 1; i <= 2; i++)
			row("daily256702@cunderwrite", new String[] { "regionCode", "009", "policyType", "O", "policyDate", "03",
				"policyNo", "1000001" + i, "planCode", "1234", "lifeSum", "1500000", "yymm", "6702", "totalPremium", "9000" });
		// The loop made policies 10000011 and 10000012, so the single stat row counts 2 and sums 2
		// × 1,500,000 = 3,000,000.
		Mrecord t = run("RteRptStat", new String[] { "009", "O", "25670203", "25670203" });
		assertEquals("6702", t.get("yymm"));
		assertEquals(2, Integer.parseInt(t.get("count")));
		assertEquals(3000000, Long.parseLong(t.get("sum")));
		assertTrue(!t.next());
		// Over the same day, the application report gives the higher number 10000012 as lastPolicy
		// with the same sum of 3,000,000.
		t = run("RteRptApplication", new String[] { "009", "O", "25670203", "25670203" });
		assertEquals("10000012", t.get("lastPolicy").trim());
		assertEquals(3000000, Long.parseLong(t.get("sum")));
	}

	@Test
	void tempReceiptsOfARefusedCaseAndOfADailyRow()
	{
		// a refused case of branch B08 (region 008) and a daily row of region 008, both with two
		// submitted receipts of their temp policy
		row("portbook@cunderwrite", new String[] { "branch", "B08", "regionCode", "008" });
		// A refusal of branch B08, which portbook maps to region 008, cancelled on 2567-02-04 for
		// temp policy T0000008.
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "1", "cancelDate", "25670204", "branchCode", "B08",
			"tempPolicyNo", "T0000008", "payDate", "25670201" });
		// This daily row carries its own receipt TR81 and an outdated submitNo OLD; the appln row
		// below ties its application to T0000008.
		row("daily256702@cunderwrite", new String[] { "regionCode", "008", "policyType", "O", "policyDate", "04",
			"policyNo", "10000081", "yymm", "6702", "applicationNo", "000000081", "tempRpNo", "TR81", "submitNo", "OLD" });
		row("appln6702@cunderwrite", new String[] { "applicationNo", "000000081", "tempPolicyNo", "T0000008", "payDate", "25670201" });
		// These are two receipts of T0000008: SUB81 pays TR81, the daily row's own receipt, and
		// SUB82 pays TR82.
		row("dsubmit@cbranch", new String[] { "submitNo", "SUB81", "rpNo", "TR81", "tempPolicyNo", "T0000008", "payDate", "25670201" });
		row("dsubmit@cbranch", new String[] { "submitNo", "SUB82", "rpNo", "TR82", "tempPolicyNo", "T0000008", "payDate", "25670201" });
		Mrecord t = run("RteRptRefuseTempRp", new String[] { "008", "O", "25670204", "25670204" });
		assertEquals("B08", t.get("branch"));
		assertEquals("TR81", t.get("tempRpNo").trim());
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptDaily", new String[] { "008", "O", "25670204", "25670204" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		XTempList[] lists = (XTempList[]) r.value();
		assertTrue(lists[0].first());
		// The first list takes SUB81 from dsubmit in place of the daily row's OLD.
		assertEquals("SUB81", lists[0].get("submitNo").trim());
		// The second list holds TR82, the other receipt of the same temp policy, with its submit
		// number.
		assertTrue(lists[1].first());
		assertEquals("TR82", lists[1].get("tempRpNo").trim());
		assertEquals("SUB82", lists[1].get("submitNo").trim());
	}

	@Test
	void writeBookTakesTheNextNumberOfTheBranchsOwnStore()
	{
		// branch 001's store bra001 (catalog braNNN): its counter of 2567 B books and its book file
		row("bbookno001@bra001", new String[] { "yyyy", "2567", "bookType", "B", "bookNumber", "00007" });
		// The parameters are receipt code, send date and branch; the counter row's year 2567 and
		// type B together form its key 2567B.
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteWriteBook", new String[] { "S001", "25670315", "001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("bbookno001@bra001");
		assertTrue(c.equal("2567B"));
		// The book is written under the counter's value before the step, B00007, and the counter
		// moves on to 00008.
		assertEquals("00008", c.get("bookNumber"));
		Mrecord b = Masic.opens("branchBook001@bra001");
		assertTrue(b.equal("B00007"));
		assertEquals("25670315", b.get("sendDate"));
		assertEquals("S001", b.get("receiptCode"));
	}

	@Test
	void eachDayListsOnlyItsOwnRefusalsAndHeadOfficeCases()
	{
		// branch B07 of region 007: a refusal of day 06 and a head-office (region 001) daily row of day 06,
		// reported over days 05 and 06
		row("portbook@cunderwrite", new String[] { "branch", "B07", "regionCode", "007" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "7", "cancelDate", "25670206", "branchCode", "B07",
			"tempPolicyNo", "T0000007", "payDate", "25670201" });
		row("dsubmit@cbranch", new String[] { "submitNo", "SUB71", "rpNo", "TR71", "tempPolicyNo", "T0000007", "payDate", "25670201" });
		// Both days 05 and 06 are asked for, but the refusal is listed only once, on its own day
		// 06.
		Mrecord t = run("RteRptRefuseTempRp", new String[] { "007", "O", "25670205", "25670206" });
		assertEquals("TR71", t.get("tempRpNo").trim());
		assertTrue(!t.next());
		// A head-office row: region 001 but branch B07, linked through its application to the same
		// temp policy T0000007.
		row("daily256702@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "06", "branch", "B07",
			"policyNo", "10000071", "yymm", "6702", "applicationNo", "000000071" });
		row("appln6702@cunderwrite", new String[] { "applicationNo", "000000071", "tempPolicyNo", "T0000007", "payDate", "25670201" });
		// RteRptTempRp for region 007 over both days lists TR71 exactly once.
		t = run("RteRptTempRp", new String[] { "007", "O", "25670205", "25670206" });
		assertEquals("TR71", t.get("tempRpNo").trim());
		assertTrue(!t.next());
	}

	@Test
	void submitListsAUnitLinkedPolicyWithoutBoughtOrders()
	{
		// a unit linked policy of region 005 with no investment order of status B
		row("planspec@insure", new String[] { "planCode", "UL01", "groups", "ULIP" });
		PlanSpec.resetPlan();
		// No investment order rows are written at all, yet the submit report must still list this
		// policy.
		row("daily256702@unwreport", new String[] { "regionCode", "005", "policyType", "O", "policyDate", "07", "branch", "005",
			"policyNo", "10000051", "insuredName", "Malee Dee", "planCode", "UL01", "yymm", "6702", "applicationNo", "000000051" });
		Mrecord t = run("RteRptSubmit", new String[] { "005", "O", "25670207", "25670207" });
		assertEquals("10000051", t.get("policyNo"));
		assertTrue(!t.next());
	}

	@Test
	void taxAccountTakesEndYearRenewalsBeforeTheEndDate()
	{
		// a DM PA renewal of 2566-01-01 with its DD rider, reported over 2565-12-31 to 2566-01-02
		row("dmrenewpa2566@cunderwrite", new String[] { "policyNo", "20000005", "flag", "Y", "insuredAge", "40", "policyDate", "25660101",
			"planCode", "DP01" });
		row("rider@mstpolicy", new String[] { "policyNo", "20000005", "riderType", "DD", "riderSum", "700000" });
		// The range starts in 2565 and ends in 2566, and the renewal of 2566-01-01 lies in
		// dmrenewpa2566, the file named by the end date's year.
		Mrecord t = run("RteRptTaxAccount", new String[] { "25651231", "25660102" });
		assertEquals("20000005", t.get("startNumber").trim());
		assertEquals(700000, Long.parseLong(t.get("sum").trim()));
		assertTrue(!t.next());
	}

	@Test
	void tempReceiptsOfTheLastDaysOfTheStartMonth()
	{
		// a daily row of region 006 on 2567-01-31, reported over 2567-01-30 to 2567-02-01
		row("daily256701@cunderwrite", new String[] { "regionCode", "006", "policyType", "O", "policyDate", "31", "branch", "B06",
			"policyNo", "10000061", "yymm", "6701", "applicationNo", "000000061" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000061", "branch", "B06", "tempPolicyNo", "T0000006",
			"payDate", "25670129" });
		row("dsubmit@cbranch", new String[] { "submitNo", "SUB61", "rpNo", "TR61", "tempPolicyNo", "T0000006", "payDate", "25670129" });
		// The range runs from 2567-01-30 into February, and the day 31 row of the January file
		// must be listed.
		Mrecord t = run("RteRptTempRp", new String[] { "006", "O", "25670130", "25670201" });
		assertEquals("B06", t.get("branch"));
		assertEquals("TR61", t.get("tempRpNo").trim());
		assertTrue(!t.next());
	}

	@Test
	void taxAccount1TakesEndYearRenewalsBeforeTheEndDate()
	{
		// a renewal of 2568-01-01 with its DD rider, reported over 2567-12-31 to 2568-01-02
		row("dmrenewpa2568@cunderwrite", new String[] { "policyNo", "20000008", "flag", "Y", "insuredAge", "41", "policyDate", "25680101",
			"planCode", "DP01" });
		row("rider@mstpolicy", new String[] { "policyNo", "20000008", "riderType", "DD", "riderSum", "800000" });
		// The same year-end case for RteRptTaxAccount_1, using the 2568 renewal file and a range
		// starting 2567-12-31.
		Mrecord t = run("RteRptTaxAccount_1", new String[] { "25671231", "25680102" });
		assertEquals("20000008", t.get("startNumber").trim());
		assertEquals(800000, Long.parseLong(t.get("sum").trim()));
		assertTrue(!t.next());
	}
}
