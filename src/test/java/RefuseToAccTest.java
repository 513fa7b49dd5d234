/*
 * Links one refused temp policy through nbapplication to its appln6701 application and to its
 * dsubmit submission, runs RefuseToAcc in-process, and checks that unwtoacc now holds a row for
 * that temp policy carrying submission S0001.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RefuseToAcc (from its main) makes sure a refused temp policy has its unwtoacc account rows. */
public class RefuseToAccTest
{
	@TempDir
	File data;

	@Test
	void aRefusedPolicyWithoutAccountRowGetsOne() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "flag", "R", "refuseId", "0000001", "tempPolicyNo", "T0000001", "policyType", "2",
			"cancelDate", "25670101", "firstName", "Somchai" });
		// yymm 6701 on the application row matches the appln6701 table that holds its plan code.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "yymm", "6701", "applicationNo", "A00000001", "caseOwnerBranch", "001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "EN01" });
		row("dsubmit@cbranch", new String[] { "submitNo", "S0001", "tempPolicyNo", "T0000001", "submitBranch", "001", "premiumFlag", "1",
			"originalStatus", "N" });
		RefuseToAcc.main(new String[0]);
		Mrecord acc = Masic.opens("unwtoacc@accountbranch");
		// start(1) picks the key that the equal lookup on the temp policy number then searches.
		acc.start(1);
		assertTrue(acc.equal("T0000001"));
		// trim drops the field padding around S0001.
		assertEquals("S0001", acc.get("submitNo").trim());
	}
}
