/*
 * Seeds a policy's master rows, its head-office branch application and its yymm 2401 underwriting
 * application. It then constructs MasterToApp for the policy number and checks that the rebuilt
 * temp application exists in appln0000.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A policy is rebuilt into the temp application from its master data and its branch application. */
public class MasterToAppTest
{
	@TempDir
	File data;

	@Test
	void branchApplicationKeptOnlyAtHeadOfficeIsFound() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "AA", "nameID", "N1",
			"mode", "0", "insuredAge", "30", "effectiveDate", "25670101" });
		TestData.row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "SOM" });
		TestData.row("person@mstperson", new String[] { "personID", "P1", "sex", "M" });
		// This row is written only to hbranch, not cbranch, so the lookup has to reach this copy
		// to find yymm 2401 and A00000001.
		TestData.row("nbapplication@hbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001",
			"yymm", "2401", "applicationNo", "A00000001" });
		TestData.row("appln2401@cunderwrite", new String[] { "applicationNo", "A00000001", "mode", "0", "firstPay", "1",
			"agent", "00000001" });
		// A two-level sales structure: B00000001 points to D00000001, whose parent X ends the
		// chain.
		TestData.row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		TestData.row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		TestData.row("planspec@insure", new String[] { "planCode", "AA" });
		insure.PlanSpec.resetPlan();
		// The constructor does the whole job; no other call follows.
		new MasterToApp("10000001");
		// The key is S followed by the policy number 10000001.
		assertTrue(Masic.opens("appln0000@cunderwrite").equal("S10000001"));
	}
}
