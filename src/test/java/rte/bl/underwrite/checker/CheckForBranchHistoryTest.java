/*
 * Runs CheckForBranch through RteHost on one temp policy number, over branch tables in a temporary
 * directory. The result value is an array of Vectors, and elements 1 and 2 are searched for
 * MessageText entries. Every case shares one ID number, so each other case with a zero policy
 * number counts as the person's open case. The plan and rider specs are reset at the start of each
 * test.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.MessageText;

/**
 * CheckForBranch counts the person's other branch case still open (policy number all zeros), by
 * BraSearch: a recent application, and its sum on the plan.
 */
public class CheckForBranchHistoryTest
{
	@TempDir
	File data;

	@Test
	void otherOpenCaseCounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "GI05", "groups", "CheckHistory" });
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// The two cases are identical, and the run checks T0000004, so T0000005 is the other open
		// case.
		String[] tp = { "T0000004", "T0000005" };
		for (int i = 0; i < tp.length; i++) {
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", tp[i], "applicationNo", "000000000", "policyNo", "00000000",
				"planCode", "GI05", "mode", "1", "payDate", "25680110", "effectiveDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", tp[i], "firstName", "Somchai", "lastName", "Jaidee",
				"idNo", "3100500012346", "birthDate", "25300101", "sex", "M" });
			// Worked example: the 500,000 limit less the other case's 300,000 leaves 200,000, the
			// Max that the full message must carry.
			row("nbrider@cbranch", new String[] { "tempPolicyNo", tp[i], "contract", "\u0e0a\u0e27", "sum", "300000" });
		}
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000004");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		MessageText mt = new MessageText();
		// Element 1 holds whole messages and is matched with contains. Element 2 is matched on its
		// toString, so a message followed by its "(Max=...)" suffix is found inside a longer
		// entry.
		Vector head = ((Vector[]) r.value())[1], full = ((Vector[]) r.value())[2];
		assertTrue(head.contains(mt.HAVE_RECENT_APP), head.toString());
		// GI05 at most 500,000 with the other case's 300,000 (smGI05)
		assertTrue(full.toString().contains(mt.TOO_HIGH_SUM + "(Max=200,000)"), full.toString());
	}

	/** The branch's sum limit is the one of the insured's age (UnwCondition.maxBranchSum). */
	@Test
	void branchSumLimitOfTheAge() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// The planCode field carries the age 35, the same as the insured's age below. The case's
		// 600000 is over this 500000.
		row("unwlimit@insure", new String[] { "rule", "maxBranchSum", "planCode", "35", "value", "500000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000006", "applicationNo", "000000000", "policyNo", "00000000",
			"planCode", "OL01", "mode", "1", "payDate", "25680110", "effectiveDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000006", "firstName", "Somsak", "lastName", "Jaidee",
			"idNo", "3100500012346", "birthDate", "25330101", "age", "35", "sex", "M" });
		// There is only one case, so no other open sum adds to the 600000.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000006", "contract", "\u0e0a\u0e27", "sum", "600000" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000006");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector head = ((Vector[]) r.value())[1];
		assertTrue(head.contains(new MessageText().HO_SUM_OVER_AUTH), head.toString());
	}

	/** EN41 with the EN41 the person holds on another open case (smEN41) is over the JV limit. */
	@Test
	void en41HeldCountsToTheJvLimit() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		row("unwlimit@insure", new String[] { "rule", "maxJvSum", "value", "1000000" });
		// Worked example: the 1,000,000 JV limit less the other case's 800,000 leaves 200,000. The
		// checked case's 300,000 is over that, and 200,000 is the Max expected in the message.
		String[][] tp = { { "T0000007", "300000" }, { "T0000008", "800000" } };
		for (int i = 0; i < tp.length; i++) {
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", tp[i][0], "applicationNo", "000000000", "policyNo", "00000000",
				"planCode", "EN41", "mode", "1", "payDate", "25680110", "effectiveDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001" });
			row("nbinsured@cbranch", new String[] { "tempPolicyNo", tp[i][0], "firstName", "Somporn", "lastName", "Jaidee",
				"idNo", "3100500012346", "birthDate", "25330101", "age", "35", "sex", "M" });
			row("nbrider@cbranch", new String[] { "tempPolicyNo", tp[i][0], "contract", "\u0e0a\u0e27", "sum", tp[i][1] });
		}
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000007");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector full = ((Vector[]) r.value())[2];
		// MISCONDITION_LIFE is read through the class, whereas the other messages come from a
		// MessageText instance.
		assertTrue(full.toString().contains(MessageText.MISCONDITION_LIFE + "(Max=200,000)"), full.toString());
	}
}
