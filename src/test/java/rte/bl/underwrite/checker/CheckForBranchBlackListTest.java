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

/** CheckForBranch sends a blacklisted sales code or agent to head office (a sales code with the texts of the code's two digits). */
public class CheckForBranchBlackListTest
{
	@TempDir
	File data;

	@Test
	void blacklistCodeIsPrintedWithItsTexts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "000000000", "planCode", "0001", "mode", "1",
			"payDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25300101", "sex", "M" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "HB", "sum", "1000" });
		// code 34: first digit 3 (head office), second digit 4 (the case has a rider of group 4); saleCode is the personID of salesID S000000001
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001" });
		row("salesblacklist@cunderwrite", new String[] { "saleCode", "P0000001", "blackListCode", "34", "recordDate", "25670101", "status", "Y" });
		// codeDigit 1 gives the text of the code's first digit (3), and codeDigit 2 the text of
		// its second digit (4).
		row("blackcode@cunderwrite", new String[] { "codeDigit", "1", "code", "3", "description", "refer" });
		row("blackcode@cunderwrite", new String[] { "codeDigit", "2", "code", "4", "description", "rider-" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000001");
		// The returned value is put in the message so a failed status shows what came back.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is an array of Vectors, and element 1 holds the head-office messages.
		Vector head = ((Vector[]) r.value())[1];
		assertEquals(1, head.size(), head.toString());
		// The second digit's text comes first: "rider-" then "refer".
		assertEquals("rider-refer", head.elementAt(0));
	}

	// the later body (CheckForBranch.4): a case paid from 25610711 with no nbnewappfield row is warned that the
	// tax consent is not given, and an agent on the agency blacklist (policy 02) sends a whole-life case to head office
	@Test
	void taxConsentAndAgencyBlacklist() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "WL01", "groups", "WholeLifePlan", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		// Paid on 25680110, which is after 25610711. There is no nbnewappfield row for T0000002.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "applicationNo", "000000000", "planCode", "WL01", "mode", "1",
			"payDate", "25680110", "salesID", "S000000002", "caseOwnerBranch", "001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25300101",
			"sex", "M", "idNo", "1234567890121" });
		row("person@sales", new String[] { "salesID", "S000000002", "personID", "P0000002" });
		// Policy 02 applies to the WL01 case because its plan is in group WholeLifePlan.
		row("agencyblacklist@blacklist", new String[] { "agent_id", "P0000002", "policy_id", "02", "start_date", "25670101" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000002");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 3 holds the warnings and element 1 the head-office messages.
		Vector[] v = (Vector[]) r.value();
		assertTrue(v[3].contains("ยังไม่ได้ระบุความประสงค์ในการเปิดเผยข้อมูลต่อกรมสรรพากร"), v[3].toString());
		assertTrue(v[1].contains("พบข้อมูล Blacklist ส่งพิจารณา สนญ."), v[1].toString());
	}
}
