/*
 * Each test seeds an underwriting application in yymm 6912 with its branch application and a sales
 * chain. It adds the child rows under test (dependants, extras, impairments, beneficiaries,
 * payers, or a linked balloon application) and runs UpdateRgApplication.main with the yymm and
 * application number. It then reopens the files and checks that the rows came back under the
 * expected keys. A row in region_checkqueueo shows the update ran to its end instead of stopping
 * after a save.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * UpdateRgApplication (main: LoadApplication, then the update of the set it sends) rewrites the application's
 * dependant (hdpd) and extra rows from the set's TmpDpd and TmpRider rows: the set keeps its yymm, and the
 * rows keep the fields the update reads.
 */
public class UpdateRgApplicationDependantTest
{
	/**
	 * A fresh folder per test keeps each test's rows apart.
	 */
	@TempDir
	File data;

	@Test
	void dependantAndExtraRowsAreWrittenBackWhole() throws Exception
	{
		// Points storage at this test's folder before any row exists.
		System.setProperty("masic.data", data.getPath());
		// The same application row opens every test here. Its branch 001 is what portbook maps to
		// a region.
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
			"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
		// yymm 6912 matches the 6912 files the update rewrites. The branch row's payDate is zeros
		// while the appln row carries a real date.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
			"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		// Maps branch 001 to region 001, which becomes the prefix of the queue key checked at the
		// end.
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001" });
		// RiderType.LIFE is the second part of the extra row's key, read back below.
		row("extra6912@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", insure.RiderType.LIFE, "EpUnderwrt", "0002.0" });
		// Every field the assertion later joins is set here, so losing any one of them on the way
		// back changes the compared string.
		row("hdpd6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "C", "sequence", "01", "idNo", "1234567890123",
			"preName", "Mr", "firstName", "Dang", "lastName", "Dee", "birthDate", "25600101", "age", "08", "sex", "M", "cardType", "I", "status", "N" });
		// The arguments are the yymm, then the applicationNo.
		UpdateRgApplication.main(new String[] { "6912", "A00000001" });
		Mrecord h = Masic.opens("hdpd6912@cunderwrite");
		// The key is applicationNo + type C + sequence 01.
		assertEquals(true, h.equal("A00000001C01"));
		// The expected string joins the trimmed name parts, birth date, sex and trimmed card type
		// with single spaces.
		assertEquals("Mr Dang Dee 25600101 M I", h.get("preName").trim() + " " + h.get("firstName").trim() + " " + h.get("lastName").trim()
			+ " " + h.get("birthDate") + " " + h.get("sex") + " " + h.get("cardType").trim());
		h.close();
		Mrecord x = Masic.opens("extra6912@cunderwrite");
		assertEquals(true, x.equal("A00000001" + insure.RiderType.LIFE));
		assertEquals("0002.0", x.get("EpUnderwrt").trim());
		x.close();
		// the update runs to its end: the application is queued for its region's check
		Mrecord q = Masic.opens("region_checkqueueo@cunderwrite");
		// The queue key is region 001 followed by A00000001.
		assertEquals(true, q.equal("001A00000001"));
		q.close();
	}

	// a stored impairment row is written back in its place: the second save runs to its end
	@Test
	void impairmentRowsAreWrittenBackInTheirPlace() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
			"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
			"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001" });
		// The only child row. Its key is applicationNo + riderSequence 01.
		row("imp6912@cunderwrite", new String[] { "applicationNo", "A00000001", "riderSequence", "01", "messageLine1", "ASTHMA" });
		UpdateRgApplication.main(new String[] { "6912", "A00000001" });
		Mrecord i = Masic.opens("imp6912@cunderwrite");
		// Found under the key it was written with, so the rewrite left it in place.
		assertEquals(true, i.equal("A0000000101"));
		assertEquals("ASTHMA", i.get("messageLine1").trim());
		i.close();
		// The queue row shows the second save completed.
		Mrecord q = Masic.opens("region_checkqueueo@cunderwrite");
		assertEquals(true, q.equal("001A00000001"));
		q.close();
	}

	// the beneficiaries are written back, renumbered, by their kind (bnfType): a person to person, an organisation to organize
	@Test
	void beneficiariesAreWrittenBackByTheirKind() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
			"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
			"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		// Sequences 3 and 5 leave gaps, and the update renumbers them in order to 1 and 2.
		row("bnf6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "3", "bnfType", "P", "percentShare", "50" });
		// The person details for beneficiary sequence 3 are linked by type B and the same
		// sequence.
		row("person6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "B", "sequence", "3", "firstName", "Dang" });
		row("bnf6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "5", "bnfType", "O", "percentShare", "50" });
		row("organize6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "B", "sequence", "5", "organizationName", "Wat Pho" });
		UpdateRgApplication.main(new String[] { "6912", "A00000001" });
		Mrecord b = Masic.opens("bnf6912@cunderwrite");
		// applicationNo + sequence 2 holds the old sequence 5 after renumbering, and it keeps
		// bnfType O.
		assertEquals(true, b.equal("A000000012"));
		assertEquals("O", b.get("bnfType"));
		Mrecord p = Masic.opens("person6912@cunderwrite");
		// The person beneficiary, old sequence 3, is now under applicationNo + B + 1.
		assertEquals(true, p.equal("A00000001B1"));
		assertEquals("Dang", p.get("firstName").trim());
		Mrecord o = Masic.opens("organize6912@cunderwrite");
		// The organisation beneficiary lands in organize under applicationNo + B + 2.
		assertEquals(true, o.equal("A00000001B2"));
		assertEquals("Wat Pho", o.get("organizationName").trim());
	}

	// the payers are written back by their kind (payerType), a person payer with an ID keeping its reserve
	@Test
	void payersAreWrittenBackByTheirKind() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
			"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
			"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		// These payers are already numbered 1 and 2, and type P links each one to its organize or
		// person row.
		row("payer6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "1", "payerType", "O", "percentShare", "50" });
		row("organize6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "1", "organizationName", "Wat Pho" });
		row("payer6912@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "2", "payerType", "P", "percentShare", "50" });
		// idNo together with reserve makes this the case of a person payer with an ID.
		row("person6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "2", "firstName", "Dang",
			"idNo", "1234567890123", "birthDate", "25300101", "reserve", "01" });
		UpdateRgApplication.main(new String[] { "6912", "A00000001" });
		Mrecord o = Masic.opens("organize6912@cunderwrite");
		// The organisation payer is under applicationNo + P + 1.
		assertEquals(true, o.equal("A00000001P1"));
		assertEquals("Wat Pho", o.get("organizationName").trim());
		Mrecord p = Masic.opens("person6912@cunderwrite");
		assertEquals(true, p.equal("A00000001P2"));
		// reserve is compared untrimmed, so it must come back exactly as 01.
		assertEquals("01", p.get("reserve"));
	}

	// the balloon pass writes the balloon application's appln row under its own number
	@Test
	void theBalloonPassKeepsTheBalloonApplicationNo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// branch.ADC holds only for this run and is cleared in finally.
		System.setProperty("branch.ADC", "001");
		try {
			row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001", "payDate", "25691201",
				"planCode", "AB", "policyNo", "00000000", "insureAge", "30", "branch", "001", "lifeSum", "100000" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "00000000",
				"applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
			row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
			row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
			row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
			row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
			row("planspec@insure", new String[] { "planCode", "AB" });
			insure.PlanSpec.resetPlan();
			// Links T0000001 in tempPolicyNoHP to T0000002 in tempPolicyNoCP, which brings the
			// second application into the update.
			row("applinker@adc", new String[] { "tempPolicyNoHP", "T0000001", "tempPolicyNoCP", "T0000002" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "planCode", "AB", "applicationNo", "A00000002", "yymm", "6912" });
			// This row has no insureAge, so the 30 read back below can only have been written by
			// the run.
			row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000002", "tempPolicyNo", "T0000002", "planCode", "AB", "policyNo", "00000000", "branch", "001" });
			UpdateRgApplication.main(new String[] { "6912", "A00000001" });
			Mrecord a = Masic.opens("appln6912@cunderwrite");
			// The linked application's row is still found under its own number, A00000002.
			assertEquals(true, a.equal("A00000002"));
			assertEquals("30", a.get("insureAge").trim());
		} finally {
			System.clearProperty("branch.ADC");
		}
	}
}
