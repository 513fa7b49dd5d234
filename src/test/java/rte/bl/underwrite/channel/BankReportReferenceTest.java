/*
 * Seeds one submission row, its policy, seller and plan, then runs report tasks 15 and 18 through
 * the host for one period and branch. Each test expects the returned Vector to hold exactly one
 * entry. The rows are linked by key: the submission's reference equals the policy number, the
 * policy's salesID matches the distributor row, and its planCode matches the plan spec.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bank reports 15 (monthly) and 18 (daily), tasks through the host, find the policy by the dsubmit reference (T 20). */
public class BankReportReferenceTest
{
	@TempDir
	File data;

	@BeforeEach
	void submission()
	{
		// Set before any row is written; the temp directory is new for each test, so every test
		// starts with empty data files.
		System.setProperty("masic.data", data.getPath());
		row("dsubmit@cbranch", new String[] { "forBranch", "001", "payDate", "25670115", "originalStatus", "N", "benefitType", "T",
			"reference", "10000001", "submitNo", "000000000001", "payPeriod", "0101", "premium", "1000", "saleBenefit", "107" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "NC01", "salesID", "S000000001" });
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "B034001230" });
		row("planspec@insure", new String[] { "planCode", "NC01", "payYear", "10" });
		insure.PlanSpec.resetPlan();
	}

	@Test
	void monthlyReportListsTheSubmission()
	{
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport15", new String[] { "256701", "001" });
		assertEquals(1, ((Vector) r.value()).size(), String.valueOf(r.value()));
	}

	@Test
	void dailyReportListsTheSubmission()
	{
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport18", new String[] { "256701", "001" });
		assertEquals(1, ((Vector) r.value()).size(), String.valueOf(r.value()));
	}
}
