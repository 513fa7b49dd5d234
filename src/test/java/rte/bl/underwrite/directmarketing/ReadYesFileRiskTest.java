package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.*;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadYesFile stops an applicant whose plan has no premium row, or on the AML/CFT risk assessment: a freeze list, or a total score over 100. */
public class ReadYesFileRiskTest
{
	@TempDir
	File data;

	@BeforeEach
	void applicant()
	{
		System.setProperty("masic.data", data.getPath());
		// Born 25200101, sum 0000100000, mode 9 and premium 10000; the premium row written later
		// is matched against these.
		row("dmapplicationload@dmapp", new String[] { "agent", "TLM01", "appRefNo", "R1", "planCode", "DM01", "idNo", "1234567890123",
			"firstName", "JOHN", "lastName", "DOE", "birthDate", "25200101", "sum", "0000100000", "mode", "9", "premium", "10000",
			"applicationNo", "0001", "nationality", M.stou("ไทย") });
		// amountTL 10000 is the ncpay amount the plan premium has to equal.
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "appRefNo", "R1", "status", "A",
			"amountTL", "10000", "periodOfPayment", "1", "backDate", "00000000", "birthDateGuardian", "00000000" });
		row("planspec@insure", new String[] { "planCode", "DM01" });
		insure.PlanSpec.resetPlan();
	}

	// the plan's premium for the applicant's age today and sum
	static void premium(String premium)
	{
		// Age comes from the same getAge on the birth date and today, so the row matches whatever
		// day the test runs.
		row("dmplanpremium@cunderwrite", new String[] { "planCode", "DM01", "typeOfPlan", "2", "mode", "9", "premium", premium,
			"age", insure.Insure.getAge("25200101", utility.support.DateInfo.sysDate()), "sum", "000100000" });
	}

	static String error()
	{
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile", new String[] { "O", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the result holds the stopped rows and element 0 the accepted ones; cell 1
		// of the first stopped row is its message.
		return ((String[]) ((Vector) ((Vector) r.value()).get(1)).get(0))[1];
	}

	@Test
	void nameOnAFreezeListFreezes()
	{
		premium("9000");
		// First and last name joined by one space, as the freeze list holds them.
		row("freezeunalk@amlo", new String[] { "singleName", "JOHN DOE" });
		assertEquals(M.stou("ติด Freeze ตามปัจจัยเสี่ยงลูกค้า AML/CFT"), error());
	}

	// the ID and birth date on checklaunder's N list with source 1: "N1" and the source's blanks (T 20) freeze
	@Test
	void idOnTheNListFreezes()
	{
		premium("9000");
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "1234567890123", "birthDate", "25200101", "source", "1" });
		assertEquals(M.stou("ติด Freeze ตามปัจจัยเสี่ยงลูกค้า AML/CFT"), error());
	}

	@Test
	void sumAndPremiumScoresOver100Stop()
	{
		// a plan with no premium row stops before the risk assessment
		assertTrue(error().endsWith(M.stou("คำนวณเบี้ยไม่ได้")));
		// no score rows: the case goes on to the premium check (9000 against 10000)
		premium("9000");
		assertTrue(error().endsWith(M.stou("เบี้ยไม่ตรงกับกับ ncpay")));
		// life sum 100000 scores 60 and premium 10000 a year 50: 110
		row("riskassessment@cunderwrite", new String[] { "riskTitle", "06", "value", "100000", "score", "60" });
		row("riskassessment@cunderwrite", new String[] { "riskTitle", "07", "value", "10000", "score", "50" });
		assertEquals(M.stou("ผลรวมคะแนนปัจจัยเสี่ยงลูกค้า AML/CFT เกินกว่าที่กำหนด"), error());
	}

	// each applicant takes the next number of dmapplicationno; every new master waits for its policy
	// number as 00000000: the second applicant gets its master too
	@Test
	void twoApplicantsEachGetAMaster()
	{
		// Premium 10000 equals amountTL, so both applicants get past every check.
		premium("10000");
		row("dmapplicationload@dmapp", new String[] { "agent", "TLM01", "appRefNo", "R2", "planCode", "DM01", "idNo", "1234567890124",
			"firstName", "JANE", "lastName", "DOE", "birthDate", "25200101", "sum", "0000100000", "mode", "9", "premium", "10000",
			"applicationNo", "0002", "nationality", M.stou("ไทย") });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "2", "appRefNo", "R2", "status", "A",
			"amountTL", "10000", "periodOfPayment", "1", "backDate", "00000000", "birthDateGuardian", "00000000" });
		// Running is at 00000001, so the two applicants take 00000002 and 00000003.
		row("dmapplicationno@cunderwrite", new String[] { "code", "O", "running", "00000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile", new String[] { "O", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector ok = (Vector) ((Vector) r.value()).get(0);
		assertEquals(2, ok.size());
		assertEquals("00000002", ((String[]) ok.get(0))[0]);
		assertFalse(((String[]) ok.get(1))[1].endsWith("Fail"), ((String[]) ok.get(1))[1]);
		manit.Mrecord mast = manit.Masic.opens("dmmaster@cunderwrite");
		// On key 1 the master's key is today's yymm plus six digits; with sysDate 25680105 the
		// second applicant's is 6801000003.
		mast.start(1);
		assertTrue(mast.equal(utility.support.DateInfo.sysDate().substring(2, 6) + "000003"));
	}

	@Test
	void counterServicePaymentKeepsItsAmount()
	{
		premium("10000");
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "C1", "appRefNo", "R1", "paymentType", "2" });
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "C1", "payStatus", "B", "amountReceive", "10000" });
		row("dmapplicationno@cunderwrite", new String[] { "code", "O", "running", "006700000001" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile", new String[] { "O", "0000001" }).status());
		// The payment file is named after today's yymm: sysDate 25680105 gives dmnbpayment6801.
		manit.Mrecord pay = manit.Masic.opens("dmnbpayment" + utility.support.DateInfo.sysDate().substring(2, 6) + "@cunderwrite");
		assertTrue(pay.first());
		// The amount received is kept as nine digits: 10000 becomes 000010000.
		assertEquals("000010000", pay.get("amount"));
	}

	// an address row whose province, amphur and district are in the masters: its dmaddress row (load
	// type 1 is stored as 2) gets the district's tambon code and the tambon's zip
	@Test
	void addressRowGetsItsTambonCode()
	{
		premium("10000");
		row("dmapplicationno@cunderwrite", new String[] { "code", "O", "running", "00000001" });
		row("province@address", new String[] { "id", "10", "name", M.stou("กรุงเทพมหานคร") });
		row("amphur@address", new String[] { "province", "10", "id", "1004", "name", M.stou("บางรัก") });
		row("tambon@address", new String[] { "amphur", "1004", "id", "10042", "name", M.stou("สีลม") });
		row("tambonzip@address", new String[] { "tambon", "10042", "zip", "10500" });
		// The load's zip 10509 differs from the tambonzip row, so the expected 10500 can only come
		// from the tambon.
		row("dmaddressload@dmapp", new String[] { "applicationNo", "0001", "zipCode", "10509", "addressType", "1",
			"number", "12", "district", M.stou("สีลม"), "amphur", M.stou("บางรัก"), "province", M.stou("กรุงเทพมหานคร") });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile", new String[] { "O", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		manit.Mrecord adr = manit.Masic.opens("dmaddress" + utility.support.DateInfo.sysDate().substring(2, 6) + "@cunderwrite");
		assertTrue(adr.first());
		assertEquals("2", adr.get("addressType").trim());
		assertEquals("10042", adr.get("tumbon"));
		assertEquals("10500", adr.get("zipCode"));
		// Number 12 is stored at the start of the address as N12.
		assertEquals("N12", adr.get("address").trim());
	}
}
