/*
 * Runs underwriting jobs whose answers depend on exact field widths and checks what they return or
 * write. Rows are seeded through TestData.row, and tasks run by class name through RteHost.run.
 * Some tasks answer with the name of a temporary table, which temp reads back as compact text. One
 * test calls a default-package batch program's main by reflection. Another sets a plan setting as
 * a system property and reloads the DMUtility plan lists before and after the job, so no later
 * test sees that setting.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on cunderwrite tables whose field widths come from the code that compares them. */
public class CunderwriteWidthJobsTest
{
	/**
	 * JUnit gives each test an empty directory, and setUp points masic.data at it before the test
	 * opens any table.
	 */
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the records of the temp file a task names, as "field field ...;" of the first given fields
	static String temp(Result r, String[] fields)
	{
		// A non-zero status fails first, with the task's value as the message, because the value
		// is the temp table's name only on success.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		String s = "";
		// Walks the table from first() until next() returns false. Each record becomes its trimmed
		// field values joined by spaces and closed by ";", so two records read as "a b;c d;".
		for (boolean st = t.first(); st; st = t.next()) {
			for (int i = 0; i < fields.length; i++)
				s += (i > 0 ? " " : "") + t.get(fields[i]).trim();
			s += ";";
		}
		return s;
	}

	@Test
	void mrtaYearTwoReinsuranceListsTheInforceAndTerminatedCertificates()
	{
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "sex", "1", "statCer", "I" });
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000002", "sex", "1", "statCer", "S" });
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000003", "sex", "2", "statCer", "T" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsuranceYearTwo", new String[] { "M001", "1", "1", "01", "1" });
		assertEquals("00000001 1;00000003 2;", temp(r, new String[] { "certNo", "sex" }));
	}

	@Test
	void cancelledReceiptsLeaveOutTheLatestOfAPolicy()
	{
		// A0001 was replaced by A0002, which is now the policy's latest receipt
		row("nbmarketreceipt@cunderwrite", new String[] { "policyNo", "P0000001", "rpNo", "A00000000001", "useDate", "25670105",
			"replaced", "A00000000001", "latest", "A00000000002" });
		row("nbmarketreceipt@cunderwrite", new String[] { "policyNo", "P0000002", "rpNo", "A00000000002", "useDate", "25670105",
			"replaced", "A00000000001", "latest", "A00000000002" });
		// "P" with the use date 25670105 asks for that day's cancelled receipts.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchCancelNBReceipt", new String[] { "P", "25670105" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// A00000000002 is its row's latest receipt, so P0000002 is dropped. Each listed row is a
		// byte array whose first 8 bytes are the policy number.
		assertEquals("P0000001", new String((byte[]) v.elementAt(0)).substring(0, 8));
	}

	@Test
	void dailyReportLineCarriesTheInsuredsAgeAndCommission() throws Exception
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "policyDate", "25670115",
			"planCode", "M002", "branch", "001", "insureAge", "35", "insureYear", "20", "effectiveDate", "25670115", "mode", "1", "firstPay", "1",
			"lifePremium", "1500", "totalPrem", "1500" });
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001" });
		row("planspec@insure", new String[] { "planCode", "M002", "policyType", "O" });
		row("commsrate@cbranch", new String[] { "planCode", "M002", "riderType", insure.RiderType.LIFE, "fromDate", "25500101",
			"toDate", "00000000", "fromAge", "0", "toAge", "99", "fromYear", "1", "toYear", "1", "rate", "25" });
		// This second rate, 5, covers years 2 to 99 only, so it plays no part in a first-year
		// commission.
		row("commsrate@cbranch", new String[] { "planCode", "M002", "riderType", insure.RiderType.LIFE, "fromDate", "25500101",
			"toDate", "00000000", "fromAge", "0", "toAge", "99", "fromYear", "2", "toYear", "99", "rate", "5" });
		// Resets the plans PlanSpec holds before Updd runs, so the M002 plan seeded here is the
		// one it reads.
		insure.PlanSpec.resetPlan();
		// Updd is a batch program of the default package
		Class.forName("Updd").getMethod("main", String[].class).invoke(null, (Object) new String[] { "6701", "A00000001" });
		// Updd writes to the daily table of month 6701, as its first argument gives.
		Mrecord d = Masic.opens("daily256701@cunderwrite");
		assertEquals(true, d.first());
		// the commission at the plan's first-year rate, which Updd reads with two implied decimals (M.endot 2): 1500 times 0.25
		assertEquals("P0000001 35 25870115 000000375", d.get("policyNo") + " " + d.get("age") + " " + d.get("matureDate") + " " + d.get("commission"));
	}

	@Test
	void newCaseCardPaymentsOfTheDayAreSummedForTheBank()
	{
		row("dmsalechannel@cunderwrite", new String[] { "channelCode", "905" });
		row("dmrecuringnewcase@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000001", "referenceNo2", "00000001",
			"approveCode", "A1", "payDate", "25670110", "bankCode", "002", "amount", "1500" });
		row("dmrecuringnewcase@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000002", "referenceNo2", "00000002",
			"approveCode", "A2", "payDate", "25670110", "bankCode", "014", "amount", "700" });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000001", "referenceNo2", "00000001", "planCode", "DT" });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "00000002", "referenceNo2", "00000002", "planCode", "DT" });
		// The DMUtility reload picks up DT as a plan setting. The finally block clears the
		// property and reloads again so no later test sees it.
		System.setProperty("dm.taxPlan", "DT");
		new utility.underwrite.DMUtility();	// reloads the plan lists from the settings
		try {
			// The job asks for bank 002 on 25670110. The 700 paid through bank 014 on the same day
			// is left out.
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess1", new String[] { "1", "002", "25670110", "25670110" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			String[] line = (String[]) ((Vector) r.value()).elementAt(1);
			assertEquals("EDC NewCase O 1500", line[1] + " " + line[3] + " " + Long.parseLong(line[4]));
		}
		finally {
			System.clearProperty("dm.taxPlan");
			new utility.underwrite.DMUtility();
		}
	}

	@Test
	void hospitalsOfAProvinceAreListedByItsCode()
	{
		row("hivhospital@cunderwrite", new String[] { "provinceCode", "10", "hospitalName", "Hospital A", "sequence", "01" });
		row("hivhospital@cunderwrite", new String[] { "provinceCode", "20", "hospitalName", "Hospital C", "sequence", "01" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteGetHospitalName", "10");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Only province 10's hospital is listed. The regular expression strips the padding of the
		// fixed-width name before the closing bracket.
		assertEquals("[Hospital A]", String.valueOf(r.value()).replaceAll(" +\\]", "]"));
	}

	@Test
	void rushListTakesTheFirstRushDateOfAnInformedBook()
	{
		// The book table's name carries the first four digits of today's date, so the seeded books
		// sit in the table this run reads.
		String ubook = "ubook" + utility.support.DateInfo.sysDate().substring(0, 4) + "@cunderwrite";
		// Employee 0000001 is tied only to A00000001, so book 000124 of A00000002 stays out of the
		// list.
		row("bankunderwrt@adc", new String[] { "employeeID", "0000001", "applicationNo", "A00000001" });
		row(ubook, new String[] { "bookNo", "000123", "referenceNo", "A00000001", "bookType", "04", "sendDate", "29991231", "yymm", "6701" });
		row(ubook, new String[] { "bookNo", "000124", "referenceNo", "A00000002", "bookType", "04", "sendDate", "29991231", "yymm", "6701" });
		// an inform and two rushes: the first rush date stands for the book's send date
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processID", "03", "sendDate", "25670105" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "02", "processID", "33", "sendDate", "25670110" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "03", "processID", "33", "sendDate", "25670120" });
		Result r = RteHost.run("rte.bl.adc.RushInformList", new String[] { "0000001", "04", "0" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The answer holds the application at index 0 and its book number, 000123, at index 3.
		assertEquals("A00000001 000123", ((String[]) v.elementAt(0))[0] + " " + ((String[]) v.elementAt(0))[3]);
	}

	@Test
	void lastDecisionIsTheOneLetterApprovalType()
	{
		row("lastdecision@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "A00000001", "decisionType", "P" });
		// CheckLastDecision and its POS and BOD forms compare it untrimmed with the approval type
		assertEquals("P", RteHost.run("rte.bl.underwrite.preunderwrite.GetLastDecision", new String[] { "6701", "A00000001" }).value());
	}
}
