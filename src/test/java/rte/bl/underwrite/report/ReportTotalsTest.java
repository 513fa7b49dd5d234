/*
 * Writes one shared set of rows into a static temporary folder before all tests. Each test then
 * runs a report task, through RteHost or directly, and checks its totals. Each RteHost run is
 * expected to answer status 0, and its value, a Vector of String arrays, holds the figures. Later
 * tests add rows of their own to the same folder, so rows added by one test stay for those run
 * after it.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Report tasks (Mrte, one String parameter) whose totals rest on the widths of their tables. */
public class ReportTotalsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// two policies issued within 10 working days of the first payment, one extended
		row("firstissue@mstpolicy", new String[] { "policyNo", "11111111", "policyDate", "25680510", "firstPayDate", "25680505" });
		row("firstissue@mstpolicy", new String[] { "policyNo", "11111113", "policyDate", "25680513", "firstPayDate", "25680506" });
		row("firstissue@mstpolicy", new String[] { "policyNo", "11111114", "policyDate", "25680514", "firstPayDate", "25680401" });
		row("extendforns101@cunderwrite", new String[] { "tempPolicyNo", "11111114" });
		// one sent to the head office for a premium held over 10 days
		row("firstissue@mstpolicy", new String[] { "policyNo", "11111112", "policyDate", "25680512", "firstPayDate", "25680401" });
		row("newcasebookdetail@cbranch", new String[] { "bookReference", "B0000001", "tempPolicyNo", "T0000002",
			"remark", "\u0e23\u0e31\u0e1a\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e40\u0e01\u0e34\u0e19 10 \u0e27\u0e31\u0e19" });
		// Links temp policies T0000001 to T0000004 with policies 11111111 to 11111114, all in
		// branch 001, so every case counts under the one branch checked below.
		for (int i = 1; i <= 4; i++)
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "policyNo", "1111111" + i, "caseOwnerBranch", "001" });
		// a policy paid in one cheque-free instalment of 2,500,000 in the first half of May
		row("daily256805@cunderwrite", new String[] { "policyDate", "12", "policyNo", "12345679", "yymm", "6805", "applicationNo", "000000002",
			"firstPay", "1", "insuredName", "Cheque", "mode", "9", "cheque", "N" });
		row("appln6805@cunderwrite", new String[] { "applicationNo", "000000002", "totalPaid", "2500000", "firstPay", "1", "mode", "9" });
		// a June policy of an insured recorded under a compensation ID
		row("daily256806@cunderwrite", new String[] { "policyDate", "10", "policyType", "O", "policyNo", "22345678", "attachment", "X",
			"yymm", "6806" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "22345678", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "COMP000000001" });
	}

	@Test
	void approvedExtendedAndSentCountsOfABranch()
	{
		// RunApprovePolicy is run first for month 256805 and must succeed before
		// RteExtendedApprovePolicy is asked for the branch counts.
		assertEquals(0, RteHost.run("rte.bl.underwrite.report.RunApprovePolicy", "256805").status());
		Result r = RteHost.run("rte.bl.underwrite.report.RteExtendedApprovePolicy", "256805");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] branch = (String[]) ((Vector) r.value()).get(0);
		// Branch 001's figures are 2 approved, 1 extended and 1 sent, matching the four policies
		// seeded above.
		assertEquals("001", branch[0]);
		assertEquals(2, Integer.parseInt(branch[1]));
		assertEquals(1, Integer.parseInt(branch[2]));
		assertEquals(1, Integer.parseInt(branch[3]));
	}

	@Test
	void highPremiumListsLargePaymentWithoutCheque()
	{
		// Only 12345679, the single 2,500,000 payment marked cheque N, should be found for
		// 25680520.
		Result r = RteHost.run("rte.bl.underwrite.report.RteSearchHighPremium", "25680520");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("12345679", ((String[]) v.get(0))[1]);
	}

	@Test
	void compensationIDPolicyIsQueuedWithTodaysDate()
	{
		// Besides returning one row for the June daily policy, the task writes a queue row into
		// tempreferenceid@srvservice.
		Result r = RteHost.run("rte.bl.underwrite.report.RteSearchCompensateid", "25680600");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
		Mrecord q = Masic.opens("tempreferenceid@srvservice");
		assertTrue(q.first());
		assertEquals("22345678", q.get("policyNo"));
		assertEquals(utility.support.DateInfo.sysDate(), q.get("printDate"));
	}

	@Test
	void misScoringRunTwiceCountsOnce() throws Exception
	{
		// a refused case of another month scored 300 (high risk), counted into the month of the run
		row("prescoring2567@cumis", new String[] { "month", "02", "conclude", "A", "score", "300", "yymm", "6612", "applicationNo", "000000009" });
		row("daily256701@cunderwrite", new String[] { "policyNo", "99999999", "policyType", "R" });
		// Each construction of MISScoring runs the scoring for 256701; the second run must not add
		// the high-risk case again.
		new MISScoring("256701");
		new MISScoring("256701");
		Mrecord m = Masic.opens("misscoring2567@cunderwrite");
		// Key 01A is the run's month 01 with conclude A, though the scored row carries month 02;
		// highRisk stays 1 after both runs.
		assertTrue(m.equal("01A"));
		assertEquals(1, Integer.parseInt(m.get("highRisk")));
	}

	@Test
	void replaceBenefitReportKeepsToItsDates() throws Exception
	{
		// two PA replacements, of July and of August: an August report lists only the second
		row("refuse@unwunderwrt", new String[] { "flag", "1", "refuseId", "4800001", "planCode", "GT03", "payDate", "25480801" });
		row("refuse@unwunderwrt", new String[] { "flag", "1", "refuseId", "4800002", "planCode", "GT03", "payDate", "25480701" });
		row("replacebenefit@unwunderwrt", new String[] { "refuseID", "4800001", "replaceDate", "25480810", "yymm", "4808" });
		row("replacebenefit@unwunderwrt", new String[] { "refuseID", "4800002", "replaceDate", "25480710", "yymm", "4807" });
		// makeReport takes the owner, the report file, type P and the date range; its output lands
		// in data/unwapp/rpt009.
		new RteReplaceBenefitReport().makeReport(new String[] { "unwapp", "rpt009@unwapp", "P", "25480801", "25480831" });
		String out = new String(java.nio.file.Files.readAllBytes(new File(data, "unwapp/rpt009").toPath()), "UTF-8");
		// 48000014808 is refuse ID 4800001 followed by its yymm 4808; the July replacement 4800002
		// must be absent.
		assertTrue(out.contains("48000014808") && !out.contains("4800002"), out);
	}

	// RteAuditExpense: an order's other expenses (1000 and 800) add up in the month's total
	@Test
	void auditAddsEveryOtherExpenseOfAnOrder()
	{
		row("investigation@cunderwrite", new String[] { "caseType", "O", "referenceNo", "30000001", "orderNo", "000000091",
			"requestDate", "25670110", "status", "N" });
		row("investotherexpense@cunderwrite", new String[] { "orderNo", "000000091", "total", "1000" });
		// The second expense of order 000000091 goes in through rowUnchecked, as it repeats the
		// first row's orderNo.
		manit.TestData.rowUnchecked("investotherexpense@cunderwrite", new String[] { "orderNo", "000000091", "total", "800" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteAuditExpense", new String[] { "25670101", "6" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 4 of the first row, trimmed, must be 1000 + 800 = 1800.
		assertEquals(1800, Integer.parseInt(((String[]) ((Vector) r.value()).elementAt(0))[4].trim()));
	}
}
