/*
 * Runs underwriting tasks and report builders against a temporary data directory, then checks the
 * results or the tables they change. Each test sets masic.data itself, seeds rows through
 * TestData.row as alternating field and value pairs, and only then runs anything. Tasks run by
 * class name through RteHost.run. Report builders are called directly through makeReport with a
 * library, an output table and parameters. A report's outcome is read back from its status row in
 * reportstatus@unwapp and from the length of the file written under the library's folder.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.directmarketing.SearchTaxRptRN;
import rte.bl.underwrite.report.RteSearchSumAppYYYY;

/** Jobs on cunderwrite tables p to z: print orders, the yearly application summary, tax interest, region check queues, visit schedules. */
public class CunderwritePZCatalogTest
{
	/**
	 * With no setup method here, each test must set masic.data as its first step, before any table
	 * is touched.
	 */
	@TempDir
	File data;

	/**
	 * Finds the report's row in reportstatus@unwapp by its name and fails the test if there is
	 * none. It returns the status with its padding trimmed.
	 */
	static String status(String report)
	{
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal(report));
		return st.get("status").trim();
	}

	@Test
	void printInfoOfAPrintOrderTakesItsLifeExtraFromThePremiumTable()
	{
		System.setProperty("masic.data", data.getPath());
		row("printord@cunderwrite", new String[] { "policyFlag", "1", "receiptNo", "R1", "policyNo", "10000001",
			"planCode", "1001", "insuredName", "SOMCHAI", "tempPolicyNo", "T0000001", "insYear", "10", "payYear", "10",
			"lifeSum", "100000", "lifePremium", "5000", "chequeDate", "00000000" });
		row("printordextra@cunderwrite", new String[] { "policyNo", "10000001", "riderType", insure.RiderType.LIFE,
			"EUExtra", "1000", "EUYear", "03" });
		Result r = RteHost.run("rte.bl.underwrite.policy.PcPrintInfo",
			new Object[] { Integer.valueOf(0), Integer.valueOf(0), "000", "x", "0000", "", "10000001" });
		assertEquals(0, r.status());
		// The task answers with an array of vectors. Element 9 holds the premium steps, each with
		// a starting year at index 1 and an amount at index 2.
		Vector[] v = (Vector[])r.value();
		// premium steps: 5000 for years 01-03, then 4000 once the life extra ends
		assertEquals(2, v[9].size());
		String[] second = (String[])v[9].elementAt(1);
		assertEquals("04", second[1].trim());
		// The extra of 1000 for EUYear 03 is part of the 5000 life premium. From year 04 the
		// amount is 5000 - 1000 = 4000.
		assertEquals(4000, Integer.parseInt(second[2].trim()));
	}

	@Test
	void yearlySummaryKeepsOneRowPerMonthTypeAndBranch() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("sumapp2567@cunderwrite", new String[] { "month", "03", "type", "O", "branch", "001", "appNum", "2" });
		row("sumapp2567@cunderwrite", new String[] { "month", "03", "type", "O", "branch", "002", "appNum", "1" });
		row("sumapp2567@cunderwrite", new String[] { "month", "03", "type", "I", "branch", "001", "appNum", "1" });
		row("sumapp2567@cunderwrite", new String[] { "month", "04", "type", "O", "branch", "001", "appNum", "1" });
		// 256703 selects month 03 of 2567 and "O" the type. Only the two month-03 type-O rows,
		// branches 001 and 002, qualify, while the type-I row and the month-04 row are left out.
		new RteSearchSumAppYYYY().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256703", "O" });
		assertEquals("1", status("rpt001"));
		int size = Masic.opens("sumapp2567@cunderwrite").getRecord().recordSize();
		// The report file is exactly two sumapp records long, one record of the same size for each
		// qualifying row.
		assertEquals(2 * size, new File(data, "unwapp/rpt001").length());
	}

	@Test
	void yearlySummaryOfAnEmptyMonthKeepsStatus2() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("sumapp2567@cunderwrite", new String[] { "month", "04", "type", "O", "branch", "001", "appNum", "1" });
		// Only month 04 has data, so the month-03 report finds nothing and its status stays "2"
		// instead of becoming "1".
		new RteSearchSumAppYYYY().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256703", "O" });
		assertEquals("2", status("rpt001"));
	}

	@Test
	void taxReportTakesTheInterestPaidInTheDays() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("taxinterest@cunderwrite", new String[] { "policyNo", "90000001", "payDate", "25670305", "interest", "12.50" });
		row("taxinterest@cunderwrite", new String[] { "policyNo", "90000002", "payDate", "25670420", "interest", "3.00" });
		// The day range 25670301 to 25670331 takes the 25670305 payment and leaves out the one on
		// 25670420.
		new SearchTaxRptRN().makeReport(new String[] { "unwapp", "rpt002@unwapp", "90", "25670301", "25670331", "1" });
		assertEquals("1", status("rpt002"));
		// one row of payDate, policyNo, payPeriod, sum, two premiums, interest (5) and type
		assertEquals(8 + 8 + 6 + 9 + 9 + 9 + 5 + 1, new File(data, "unwapp/rpt002").length());
	}

	@Test
	void checkQueueHoldsAnApplicationOnceWithItsMonth()
	{
		System.setProperty("masic.data", data.getPath());
		String[] p = new String[] { "R01", "O", "670000001", "6703" };
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.InsertCheckQueue", p).status());
		// Inserting the same application a second time still returns status 0 but adds no row, as
		// the file size of 1 below shows.
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.InsertCheckQueue", p).status());
		Mrecord q = Masic.opens("region_checkqueueo@cunderwrite");
		assertEquals(1, q.fileSize());
		// The queue is keyed by region plus application, "R01" + "670000001". The table's final
		// "o" matches the "O" type given to the task.
		assertTrue(q.equal("R01670000001"));
		assertEquals("6703", q.get("yymm"));
	}

	@Test
	void caseIsVisitedWhileItsRegionIsScheduled()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "670000001", "applicationNo", "670000001", "caseOwnerBranch", "001" });
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "R01" });
		row("visitschedule@cunderwrite", new String[] { "employeeID", "0000001", "returnDate", "29991231", "regionCode", "R01" });
		// Application 670000001 belongs to branch 001. portbook maps that branch to region R01,
		// which has a visit schedule with a far-future return date, so the status is 0.
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.IsVisitedCase", "670000001").status());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "770000002", "applicationNo", "770000002", "caseOwnerBranch", "002" });
		row("portbook@cunderwrite", new String[] { "branch", "002", "regionCode", "R02" });
		// Branch 002 maps to region R02, which has no visit schedule, so the same check returns a
		// non-zero status.
		assertTrue(RteHost.run("rte.bl.underwrite.preunderwrite.IsVisitedCase", "770000002").status() != 0);
	}

	@Test
	void voidedRiderShowsOnTheEndorsementByItsConclusion()
	{
		System.setProperty("masic.data", data.getPath());
		row("endorsed@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "E001", "endorseType", "V" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "10000001", "receiveDate", "25670301", "jobNo", "26" });
		row("postconclude@cunderwrite", new String[] { "policyNo", "10000001", "concludeDate", "25670310", "concludeType", "38",
			"receiveDate", "25670301", "jobNo", "26" });
		row("postconcluderider@cunderwrite", new String[] { "policyNo", "10000001", "concludeDate", "25670310", "concludeType", "38", "riderType", "HS1" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "HS1", "riderStatus", "A" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "AI1", "riderStatus", "A" });
		// Endorsement E001 is of type V. Its post-underwriting conclusion of type 38 lists rider
		// HS1, which ties the endorsement to that rider.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchEndorsedDetail", "E001");
		assertEquals(0, r.status());
		// Element 4 of the result is the list of the policy's riders with their status after the
		// endorsement.
		Vector now = (Vector)((Object[])r.value())[4];
		assertEquals("A", ((String[])now.elementAt(0))[1].trim());   // AI1 kept
		assertEquals("N", ((String[])now.elementAt(1))[1].trim());   // HS1 voided
	}

	@Test
	void forwardOfAnApplicationNotYetInABookIsDeleted()
	{
		System.setProperty("masic.data", data.getPath());
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "R01", "yyyy", "0000", "bookNo", "000000", "tempPolicyNo", "T0000001" });
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "R01", "yyyy", "2567", "bookNo", "000012", "tempPolicyNo", "T0000002" });
		// Of the two forwards in region R01, only T0000001 has the blank book (year 0000, book
		// 000000). That is the one deleted, and the booked T0000002 stays.
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.DeleteForward", new String[] { "R01", "O", "T0000001" }).status());
		Mrecord f = Masic.opens("region_forwardapp@cunderwrite");
		assertEquals(1, f.fileSize());
		assertTrue(f.first());
		assertEquals("T0000002", f.get("tempPolicyNo"));
	}

	@Test
	void postResponsibilityNamesTheBranchHolder()
	{
		System.setProperty("masic.data", data.getPath());
		row("responsibility@cunderwrite", new String[] { "function", "S", "branchCode", "001", "employeeID", "0000002" });
		row("responsibility@cunderwrite", new String[] { "function", "B", "branchCode", "001", "employeeID", "0000001" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somsak", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.user.GetPostResponsibility", new String[] { "", "001", "Branch 001" });
		assertEquals(0, r.status());
		// Branch 001 has an "S" holder and a "B" holder. The answer names the "B" holder, 0000001,
		// with the first name from employee@cunderwrite.
		assertEquals("0000001", ((String[])r.value())[0].trim());
		assertEquals("Somsak", ((String[])r.value())[1].trim());
	}

	@Test
	void renamedLabReplacesTheOldOne()
	{
		System.setProperty("masic.data", data.getPath());
		row("region_hivlab@cunderwrite", new String[] { "province", "10", "labName", "Lab A" });
		// The parameters give the new province and lab name, then the old ones. The old row is
		// replaced, not copied, so one row remains.
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.UpdateLab", new String[] { "10", "Lab B", "10", "Lab A" }).status());
		Mrecord l = Masic.opens("region_hivlab@cunderwrite");
		assertEquals(1, l.fileSize());
		assertTrue(l.first());
		assertEquals("Lab B", l.get("labName").trim());
	}

	@Test
	void previousDecisionTakesAPointFromTheUnderwritersQuota()
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "670000001", "inYYMM", "256703" });
		row("whowork@cunderwrite", new String[] { "jobNo", "01", "employeeNo", "0000001", "quota", "010" });
		row("appln6703@cunderwrite", new String[] { "applicationNo", "670000001", "score", "00" });
		// preunderwrt ties application 670000001 to underwriter 0000001. That underwriter's quota
		// row is the one the decision charges.
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.ConcludePreviousDecision", "670000001").status());
		Mrecord w = Masic.opens("whowork@cunderwrite");
		// whowork is keyed by jobNo plus employeeNo, "01" + "0000001". The quota drops from 010 to
		// 9, one point.
		assertTrue(w.equal("010000001"));
		assertEquals(9, Integer.parseInt(w.get("quota").trim()));
	}

	@Test
	void receiptRangeOfNewCasesOpensThenReserves()
	{
		System.setProperty("masic.data", data.getPath());
		String[] range = new String[] { "tfrange", "2567000000000001", "2567000000000100", "2567000000000001" };
		// The first element names the range table, tfrange@cunderwrite. Mode 2 twice and then mode
		// 1 all report status 1.
		assertEquals(1, RteHost.run("rte.bl.underwrite.directmarketing.ManageAddReceiptNewCase", new Object[] { Integer.valueOf(2), range }).status());
		assertEquals(1, RteHost.run("rte.bl.underwrite.directmarketing.ManageAddReceiptNewCase", new Object[] { Integer.valueOf(2), range }).status());
		assertEquals(1, RteHost.run("rte.bl.underwrite.directmarketing.ManageAddReceiptNewCase", new Object[] { Integer.valueOf(1), range }).status());
		Mrecord r = Masic.opens("tfrange@cunderwrite");
		assertTrue(r.equal("*"));
		// Afterwards the "*" row holds the range's upper end as maxRpno, and an "R" row exists
		// too.
		assertEquals("2567000000000100", r.get("maxRpno"));
		assertTrue(r.equal("R"));
	}

	@Test
	void physicianQualityOfAnApplicationIsRecordedWithTheDay()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6703@cunderwrite", new String[] { "applicationNo", "670000001", "branch", "101" });
		String[] p = new String[] { "6703", "670000001", "25670301", "MR", "Somchai", "Dee", "L123", "Hospital", "1", "0", "4" };
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.SavePEQuality", p).status());
		Mrecord r = Masic.opens("physicianperformance@cunderwrite");
		// The record is keyed by yymm plus application, "6703" + "670000001".
		assertTrue(r.equal("6703670000001"));
		assertEquals("101", r.get("branchCode").trim());
		// branchCode comes from the application's own row (101), not from the parameters.
		// recordDate is today's date, not the 25670301 passed in.
		assertEquals(utility.support.DateInfo.sysDate(), r.get("recordDate"));
	}

	@Test
	void attachmentsOfAnUnderwriterBackFromAVisitAreCleared()
	{
		System.setProperty("masic.data", data.getPath());
		row("visitschedule@cunderwrite", new String[] { "employeeID", "0000001", "returnDate", "25000101" });
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "670000001", "inYYMM", "256703" });
		row("appln6703@cunderwrite", new String[] { "applicationNo", "670000001", "attachment", "P" });
		// Underwriter 0000001's return date, 25000101, is already past. The application tied to
		// the underwriter through preunderwrt is found in appln6703, whose suffix matches inYYMM
		// 256703, and its attachment flag goes from "P" to "N".
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.ClearAttachment", "0000001").status());
		Mrecord a = Masic.opens("appln6703@cunderwrite");
		assertTrue(a.equal("670000001"));
		assertEquals("N", a.get("attachment").trim());
	}

	@Test
	void pendingPremiumSubmitsOfASectionAreListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "B01", "referenceKey", "S00000000001",
			"toSection", "1710", "fromSection", "101", "sendDate", "25670301", "lastDate", "25670301" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "000000000", "policyNo", "00000000",
			"applicationStatus", "W", "payDate", "25670301" });
		row("dsubmit@cbranch", new String[] { "submitNo", "S00000000001", "tempPolicyNo", "T0000001" });
		// The task lists the pending submits sent to section 1710 under process B01. Application
		// T0000001 qualifies, and its row holds the submit's referenceKey at index 4.
		Result r = RteHost.run("rte.bl.underwrite.application.PendingQuery0407", new Object[] { Boolean.TRUE, "1710", "B01" });
		assertEquals(0, r.status());
		Vector v = (Vector)r.value();
		assertEquals(1, v.size());
		assertEquals("S00000000001", ((String[])v.elementAt(0))[4]);
	}
}
