/*
 * Runs CInsertApplication through RteHost for one temp policy and checks what lands in the yymm
 * 2401 underwriting files. Each test points masic.data at its own temp folder, seeds branch, sales
 * and plan rows, resets the plan specs, runs the program, then reads records back by key. One case
 * covers an organization beneficiary. The other covers an organization payer that must not also
 * appear as a beneficiary.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An ADC application paid before 25520415 goes into underwriting with its beneficiary and payer kept as organizations. */
public class CInsertApplicationTest
{
	/**
	 * JUnit gives each test a new empty folder, so rows seeded in one test never reach the other.
	 */
	@TempDir
	File data;

	@Test
	void oldBeneficiaryNameIsKeptAsAnOrganization() throws Exception
	{
		// Set before the first row is written, so both the seeded rows and the run's output go
		// under the temp folder.
		System.setProperty("masic.data", data.getPath());
		// yymm 2401 selects the underwriting files read back below (bnf2401, organize2401,
		// payer2401), and applicationNo A00000001 is the key they are read by.
		TestData.row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001",
			"salesID", "S000000001", "tempRpNo", "RP0000000001", "payDate", "25520101", "planCode", "AA",
			"applicationNo", "A00000001", "applicationStatus", "D", "yymm", "2401", "firstPay", "1", "mode", "0",
			"effectiveDate", "25520101" });
		TestData.row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		// The only beneficiary has personFlag B. Its name sits in nborganization under type B,
		// sequence 1, and the run must turn this into an organization beneficiary.
		TestData.row("nbbeneficiary@cbranch", new String[] { "tempPolicyNo", "T0000001", "sequence", "1",
			"relationshipCode", "00", "personFlag", "B", "percentShare", "100.00" });
		TestData.row("nborganization@cbranch", new String[] { "tempPolicyNo", "T0000001", "type", "B", "sequence", "1",
			"organizationName", "CHILDREN FOUNDATION" });
		TestData.row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "001", "depositNo", "00001" });
		TestData.row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		TestData.row("str5201@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		TestData.row("planspec@insure", new String[] { "planCode", "AA" });
		// Reset after the AA planspec row is written, so the run sees this test's plan.
		insure.PlanSpec.resetPlan();
		// The arguments are the branch ADC and the temp policy number seeded above.
		Result r = RteHost.run("rte.bl.underwrite.application.CInsertApplication", new String[] { "ADC", "T0000001" });
		// A non-zero status fails the test with the run's returned value as the message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("bnf2401@cunderwrite");
		assertTrue(b.equal("A00000001"));
		// bnfType C marks the beneficiary as an organization, although the source row's flag was
		// B.
		assertEquals("C", b.get("bnfType"));
		Mrecord o = Masic.opens("organize2401@cunderwrite");
		// The key is applicationNo + type B + sequence 1.
		assertTrue(o.equal("A00000001B1"));
		assertEquals("CHILDREN FOUNDATION", o.get("organizationName").trim());
	}

	@Test
	void oldPayerGoesToThePayerTable() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001",
			"salesID", "S000000001", "tempRpNo", "RP0000000001", "payDate", "25520101", "planCode", "AA",
			"applicationNo", "A00000001", "applicationStatus", "D", "yymm", "2401", "firstPay", "1", "mode", "0",
			"effectiveDate", "25520101" });
		TestData.row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		// A payer with personFlag C, and no beneficiary row in the source at all.
		TestData.row("nbpayer@cbranch", new String[] { "tempPolicyNo", "T0000001", "sequence", "1",
			"relationshipCode", "00", "personFlag", "C", "percentShare", "100.00" });
		TestData.row("nborganization@cbranch", new String[] { "tempPolicyNo", "T0000001", "type", "P", "sequence", "1",
			"organizationName", "CHILDREN FOUNDATION" });
		TestData.row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "001", "depositNo", "00001" });
		TestData.row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		TestData.row("str5201@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		TestData.row("planspec@insure", new String[] { "planCode", "AA" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.application.CInsertApplication", new String[] { "ADC", "T0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("payer2401@cunderwrite");
		assertTrue(p.equal("A00000001"));
		assertEquals("C", p.get("payerType"));
		// The payer must not also be written as a beneficiary of the application.
		assertFalse(Masic.opens("bnf2401@cunderwrite").equal("A00000001"));
		Mrecord o = Masic.opens("organize2401@cunderwrite");
		// The key takes type P from the nborganization row: applicationNo + P + 1.
		assertTrue(o.equal("A00000001P1"));
		assertEquals("CHILDREN FOUNDATION", o.get("organizationName").trim());
	}
}
