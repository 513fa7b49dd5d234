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

/**
 * CheckNewBranch takes a complete case through its history searches to the blacklist texts of the
 * insured's province, and holds its riders to the limits of the insured's age.
 */
public class CheckNewBranchBlackListTest
{
	@TempDir
	File data;

	@Test
	void blacklistCodeIsPrintedWithItsTexts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// the items PreCheck needs: plan, mode, sales code; insured's names, birth date, sex
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "000000000", "policyNo", "00000000",
			"planCode", "0001", "mode", "1", "payDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001", "medical", "N", "hivFlag", "N" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee", "birthDate", "25300101",
			"sex", "M", "age", "30" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "HB", "sum", "1000" });
		// Tumbon 10101 is the provinceName of the blacklist row below.
		row("nbaddress@cbranch", new String[] { "tempPolicyNo", "T0000001", "addressType", "I", "sequence", "1", "tumbon", "10101" });
		// code 34 of the insured's province: first digit 3 (head office), second digit 4 (the case has a rider of group 4)
		row("provinceblacklist@cunderwrite", new String[] { "provinceName", "10101", "blackListCode", "34", "recordDate", "25670101" });
		// codeDigit 1 gives the first digit's text (3) and codeDigit 2 the second digit's text
		// (4). Together they read "rider-refer".
		row("blackcode@cunderwrite", new String[] { "codeDigit", "1", "code", "3", "description", "refer" });
		row("blackcode@cunderwrite", new String[] { "codeDigit", "2", "code", "4", "description", "rider-" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckNewBranch", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 holds the head-office messages.
		Vector head = ((Vector[]) r.value())[1];
		assertEquals(1, head.size(), head.toString());
		assertEquals("rider-refer", head.elementAt(0));
	}

	/** HB is held to the limit of the insured's age (UnwCondition.maxHB(age), CheckNewBranch:1055). */
	@Test
	void hbLimitOfTheAge() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "TM", "policyType", "P" });
		insure.PlanSpec.resetPlan();
		// The planCode column holds the age, 30. The HB sum of 1000 is above 500.
		row("unwlimit@insure", new String[] { "rule", "maxHB", "planCode", "30", "value", "500" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "applicationNo", "000000000", "policyNo", "00000000",
			"planCode", "TM", "mode", "1", "payDate", "25680110", "salesID", "S000000001", "caseOwnerBranch", "001", "medical", "N", "hivFlag", "N" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "Somsri", "lastName", "Jaidee", "birthDate", "25300101",
			"sex", "F", "age", "30" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000002", "contract", "HB", "sum", "1000" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckNewBranch", "T0000002");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 2 holds the full list.
		Vector full = ((Vector[]) r.value())[2];
		assertTrue(full.contains(utility.underwrite.MessageText.OVER_SUM_HB + "(Max=500)"), full.toString());
	}
}
