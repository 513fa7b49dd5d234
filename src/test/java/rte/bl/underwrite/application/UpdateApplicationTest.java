/*
 * Calls UpdateApplication.main directly, not through the host, on rows seeded for period 6912,
 * then opens the written files to check what was written back. The BeforeEach writes the appln and
 * nbapplication rows and a two-level sales chain with its name, which every test loads. Each test
 * then adds the rows of the part it checks. The checks count rows with fileSize or find one key
 * with equal, so a duplicated or misplaced write shows up as a wrong count or a missing key.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateApplication (main: LoadApplication, then the update of the set it sends) writes the application's rows back from the set. */
public class UpdateApplicationTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		// insureAge 30 is the value the balloon test later expects on the balloon application's
		// row.
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
			"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
			"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
	}

	// each beneficiary of the set is written once
	@Test
	void eachBeneficiaryIsWrittenOnce() throws Exception
	{
		// This is one bnf row with its person row of type B and sequence 1, so a second write of
		// the same beneficiary would make fileSize 2.
		row("bnf6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "1", "bnfType", "P", "percentShare", "100" });
		row("person6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "B", "sequence", "1", "firstName", "Dang" });
		UpdateApplication.main(new String[] { "6912", "A00000001" });
		assertEquals(1, Masic.opens("bnf6912@cunderwrite").fileSize());
	}

	// an application with its contact address only has no foreign address rows
	@Test
	void noForeignRowsWithoutTheAddresses() throws Exception
	{
		row("adr6912@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "address", "1 Silom" });
		UpdateApplication.main(new String[] { "6912", "A00000001" });
		// adr is keyed by application number, address type and sequence, so A00000001I1 finds the
		// contact address.
		assertEquals(true, Masic.opens("adr6912@cunderwrite").equal("A00000001I1"));
		assertEquals(0, Masic.opens("foreignadr6912@cunderwrite").fileSize());
	}

	// a Thai second address is written back to adr (sequence 2), not to foreignadr
	@Test
	void aThaiSecondAddressStaysInAdr() throws Exception
	{
		row("adr6912@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "address", "1 Silom" });
		row("adr6912@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "2", "address", "2 Sathorn" });
		UpdateApplication.main(new String[] { "6912", "A00000001" });
		assertEquals(true, Masic.opens("adr6912@cunderwrite").equal("A00000001I2"));
		assertEquals(0, Masic.opens("foreignadr6912@cunderwrite").fileSize());
	}

	// each payer of the set is written once
	@Test
	void eachPayerIsWrittenOnce() throws Exception
	{
		row("payer6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "1", "payerType", "P", "percentShare", "100" });
		// In person, type P with sequence 1 is the payer's row, just as the beneficiary test uses
		// type B.
		row("person6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "1", "firstName", "Dang" });
		UpdateApplication.main(new String[] { "6912", "A00000001" });
		assertEquals(1, Masic.opens("payer6912@cunderwrite").fileSize());
	}

	// the balloon pass writes the balloon application's appln row under its own number
	@Test
	void theBalloonPassKeepsTheBalloonApplicationNo() throws Exception
	{
		// branch.ADC matches the appln branch 001. It is cleared in finally so the setting does
		// not reach other tests.
		System.setProperty("branch.ADC", "001");
		try {
			row("planspec@insure", new String[] { "planCode", "AB" });
			// resetPlan comes after the planspec row is written, so the run reads this row.
			insure.PlanSpec.resetPlan();
			// applinker ties the main temp policy T0000001 to T0000002, whose nbapplication and
			// appln rows name A00000002.
			row("applinker@adc", new String[] { "tempPolicyNoHP", "T0000001", "tempPolicyNoCP", "T0000002" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "planCode", "AB", "applicationNo", "A00000002", "yymm", "6912" });
			row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000002", "tempPolicyNo", "T0000002", "planCode", "AB", "policyNo", "00000000", "branch", "001" });
			UpdateApplication.main(new String[] { "6912", "A00000001" });
			Mrecord a = Masic.opens("appln6912@cunderwrite");
			assertEquals(true, a.equal("A00000002"));
			// A00000002's seeded row had no insureAge, so 30 shows the pass wrote that row from
			// the main application's data under A00000002.
			assertEquals("30", a.get("insureAge").trim());
		} finally {
			System.clearProperty("branch.ADC");
		}
	}
}
