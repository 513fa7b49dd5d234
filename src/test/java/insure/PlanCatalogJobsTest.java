/*
 * Runs six jobs that read the plan catalog or rate rows, and checks what each returns or writes.
 * The data directory and the catalog rows are shared by the whole class: they are written once
 * before all tests, with PlanSpec reset then and again after all tests. Each test adds only the
 * rows its own job needs, and those rows stay for later tests in whatever order the tests run.
 * Jobs run through RteHost return a Result whose status must be 0. ReportPlanCode and SaleBenefit
 * are called directly and checked through the files and tables they write.
 */
package insure;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs that show a plan's catalog row (planspec@insure: name, policy type, selling date) or price
 * a plan from its rate rows (pmrate@commontable).
 */
public class PlanCatalogJobsTest
{
	/**
	 * Static, so one directory serves every test of the class.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "ZR01", "name", "Zero Risk (ZR)", "policyType", "O" });
		row("planspec@insure", new String[] { "planCode", "OR01", "name", "Ordinary", "policyType", "O" });
		row("planspec@insure", new String[] { "planCode", "IN01", "name", "Industrial", "policyType", "I" });
		row("planspec@insure", new String[] { "planCode", "PA01", "name", "Personal Accident", "policyType", "O", "groups", "PAPlan" });
		// Ten banca plans, each named Banca plus its code, issued 25670101 and given no
		// policyType.
		String[] banca = { "GA01", "GA02", "GA03", "GAG5", "GE01", "GE03", "GE04", "GNZ", "GI06", "GNN" };
		for (int i = 0; i < banca.length; i++)
			row("planspec@insure", new String[] { "planCode", banca[i], "name", "Banca " + banca[i], "issueDate", "25670101" });
		// Reset after the catalog rows are written and before any job runs.
		PlanSpec.resetPlan();
	}

	@AfterAll
	static void forget()
	{
		PlanSpec.resetPlan();
	}

	/** The refund letter names the plan, a ZR plan without its "(...)" part. */
	@Test
	void returnPremiumLetterNamesThePlan()
	{
		// Book B0003 of type 03 for month 6701 refers to R00000001. The same value is also the
		// application number and the reference of the refuse row.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "B0003", "bookType", "03", "yymm", "6701", "referenceNo", "R00000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "R00000001", "status", "A", "planCode", "ZR01", "mode", "1",
			"firstPay", "1", "effectiveDate", "25670115" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "RF01", "referenceNo", "R00000001", "applicationNo", "R00000001", "bookNo", "B0003",
			"planCode", "ZR01", "status", "A" });
		Result r = RteHost.run("rte.bl.underwrite.book.GetReturnPremium", new String[] { "2567", "B0003" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the result is the letter as an array of lines.
		String[] letter = (String[]) ((Vector) r.value()).elementAt(1);
		// After joining with bars, the check needs a line that starts with Zero Risk followed by a
		// blank.
		assertTrue(String.join("|", letter).contains("|Zero Risk "), String.join("|", letter));
	}

	/** The branch's ordinary applications of a month by plan, named from the catalog. */
	@Test
	void summaryByPlanNamesThePlan()
	{
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670110",
			"planCode", "OR01", "totalPremium", "1500" });
		// The arguments are month 256701, policy type O and branch 001. The application's payDate,
		// 25670110, falls in that month.
		Result r = RteHost.run("rte.bl.underwrite.report.RteSummaryPlanCode", new String[] { "256701", "O", "001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] line = (String[]) ((Vector) r.value()).elementAt(0);
		// The first row holds the plan name, padded, followed by the code.
		assertEquals("Ordinary OR01", line[0].trim() + " " + line[1]);
	}

	/** The banca sheets are titled with the plan's name and selling date, counted from that month. */
	@Test
	void bancaReportTitlesThePlan() throws Exception
	{
		// One GA01 policy in the February 2567 daily table.
		row("daily256702@cunderwrite", new String[] { "policyNo", "P0000009", "planCode", "GA01", "lifeSum", "200000", "totalPremium", "3000" });
		File xls = new File(data, "BANCA");
		// The report is written to the given path with .xls added, and 25670228 is the report
		// date.
		rte.bl.underwrite.report.ReportPlanCode.main(new String[] { xls.getPath(), "25670228" });
		jxl.Sheet s = jxl.Workbook.getWorkbook(new File(xls.getPath() + ".xls")).getSheet("GA01");
		// getCell takes column then row. A1 holds the title, A2 holds the selling date 25670101 as
		// 01/01/2567, and B5 holds the count 1 for the single policy.
		assertTrue(s.getCell(0, 0).getContents().contains("Banca GA01   Code GA01"), s.getCell(0, 0).getContents());
		assertTrue(s.getCell(0, 1).getContents().contains("01/01/2567"), s.getCell(0, 1).getContents());
		assertEquals("1", s.getCell(1, 4).getContents());
	}

	/** A policy's agent with the policy type of its plan, ordinary or industrial. */
	@Test
	void agentSearchGivesThePolicyType()
	{
		row("agent@cunderwrite", new String[] { "policyNo", "I0000001", "agentName", "Somsri" });
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001", "planCode", "IN01", "occupationCode", "B2" });
		// The policy number is the only argument. Element 2 of the answer is policy type I, from
		// plan IN01.
		Result r = RteHost.run("rte.bl.underwrite.unwregion.RteSearchAgent", "I0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("I", ((String[]) r.value())[2]);
		// IN01 is the only catalog row of type I, since the banca rows carry no policyType.
		assertEquals(1, PlanSpec.planCodes('I').length);
	}

	/** The PA card of an issued policy names the plan and its PA plan. */
	@Test
	void paCardNamesThePlan()
	{
		row("ordmast@thailife", new String[] { "policyNo", "P0000002", "planCode", "PA01", "PAplan", "2", "effectiveDate", "25670115" });
		// The arguments are R and the policy number. The card joins the plan name with the PA plan
		// 2 from the ordmast row.
		Result r = RteHost.run("rte.bl.underwrite.urte.GetPAInsuredCard", new String[] { "R", "P0000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String card = String.join("|", (String[]) r.value());
		assertTrue(card.contains("Personal Accident \u0e41\u0e1c\u0e19 2"), card);
	}

	/** A new case whose paid premium is below its plan's rate (15 a thousand of 100,000) is listed with the difference. */
	@Test
	void saleBenefitPricesTheNewCase() throws Exception
	{
		// A rate of 15 a thousand on sum 100000 prices the case at 1500. The paid premium is 1200,
		// so the difference is -300.
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyDate", "10", "branch", "001", "policyNo", "P0000010" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000010", "policyNo", "P0000010", "planCode", "OR01", "mode", "1",
			"firstPay", "1", "effectiveDate", "25670110", "payDate", "25670110", "caseOwnerBranch", "001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000010", "sex", "M", "age", "35" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000010", "contract", RiderType.LIFE, "sum", "100000", "premium", "1200" });
		row("pmrate@commontable", new String[] { "planCode", "OR01", "insuredAge", "35", "typex", "M", "mode", "1", "premium", "15" });
		row("dsubmit@cbranch", new String[] { "submitNo", "S1", "tempPolicyNo", "T0000010", "premiumFlag", "1", "premium", "1200",
			"originalStatus", "N" });
		// Fixes the current date for the run; it is cleared in finally so later tests see the
		// default again.
		utility.support.DateInfo.setDefaultDate("25670120");
		try {
			// The constructor does the whole run for 25670110 to 25670110 and leaves
			// benefit25670110.sav in the working directory.
			new routine.underwrite.report.SaleBenefit("25670110", "25670110");
		}
		finally {
			utility.support.DateInfo.setDefaultDate(null);
			new File("benefit25670110.sav").delete();
		}
		Mrecord d = Masic.opens("diffapprove@cunderwrite");
		assertTrue(d.first());
		// edits turns the stored diffPrem into the text -300.
		assertEquals("P0000010 -300", d.get("policyNo") + " " + manit.M.edits(d.get("diffPrem")));
	}
}
