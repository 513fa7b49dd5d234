package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckForBranch sends a blacklisted sales code to head office with the texts of the code's two digits. */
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
		// code 34: first digit 3 (head office), second digit 4 (the case has a rider of group 4)
		row("salesblacklist@cunderwrite", new String[] { "saleCode", "S000000001", "blackListCode", "34", "recordDate", "25670101", "status", "Y" });
		row("blackcode@cunderwrite", new String[] { "codeDigit", "1", "code", "3", "description", "refer" });
		row("blackcode@cunderwrite", new String[] { "codeDigit", "2", "code", "4", "description", "rider-" });
		Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector head = ((Vector[]) r.value())[1];
		assertEquals(1, head.size(), head.toString());
		assertEquals("rider-refer", head.elementAt(0));
	}
}
