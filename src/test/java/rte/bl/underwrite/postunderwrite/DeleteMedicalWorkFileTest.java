/*
 * Runs several post-underwriting jobs, through RteHost or their own main methods, on tables
 * written into a fresh temporary folder. The BeforeEach step always seeds two medical work rows.
 * The rows helper counts a table by walking it from first to last. Each test writes or builds the
 * other tables it needs, runs the job, and reads the files back to check what was written, moved
 * or deleted. Tables that CFile.build creates empty let a job find a file it writes to even when
 * no test row exists.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import layout.receipt.Rpremforunw;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.CFile;
import utility.support.DateInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Post-underwriting jobs run from their start on data written here: removing one medical work row
 * (a Task), the rider-offer search, the PA face sheet, the cheque approval and the premium lines.
 */
public class DeleteMedicalWorkFileTest
{
	@TempDir
	File data;

	/**
	 * The job number shared by both seeded rows and the delete requests. A request with another
	 * job number would match nothing.
	 */
	static final String JOB = "01";

	/**
	 * Runs before every test, so each test starts with exactly two medicalhistory rows, sequences
	 * 001 and 002 with hospitals H01 and H02, in a new folder.
	 */
	@BeforeEach
	void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// rowInOrder fills the layout's fields by position. The 7th value is the sequence and the
		// last two are the insured ID and hospital code.
		for (int i = 1; i <= 2; i++)
			rowInOrder("medicalhistory@unwinvestigation", new String[] { "25670110", "A00000001", "Somchai", "Jaidee",
				"25670105", JOB, "00" + i, "", "", "", "", "3100100000001", "H0" + i });
	}

	/**
	 * Counts rows by stepping with first() and then next() until one returns false. An empty table
	 * gives 0 because first() fails at once.
	 */
	static int rows(String table) throws Exception
	{
		int n = 0;
		Mrecord m = Masic.opens(table);
		for (boolean ok = m.first(); ok; ok = m.next())
			n++;
		return n;
	}

	@Test
	void deletesOnlyTheRowOfTheSequence() throws Exception
	{
		// The parameters are request date, reference number, receive date, job number and
		// sequence. Only the row with sequence 001 should match.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile",
			new String[] { "25670110", "A00000001", "25670105", JOB, "001" });
		assertEquals(0, r.status());
		assertEquals(1, rows("medicalhistory@unwinvestigation"));
		Mrecord m = Masic.opens("medicalhistory@unwinvestigation");
		assertTrue(m.first());
		// The survivor must be the other sequence, which shows the delete did not simply take the
		// first row it met.
		assertEquals("002", m.get("seqNo"));
	}

	@Test
	void deletesTheHospitalContactOfTheRow() throws Exception
	{
		for (int i = 1; i <= 2; i++)
			rowInOrder("contacthospital@unwinvestigation", new String[] { "25670110", "A00000001", "3100100000001", "H0" + i });
		// The contact rows carry no sequence, so the job can only remove H01's row through the
		// hospital code of the medical row it deletes.
		RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile",
			new String[] { "25670110", "A00000001", "25670105", JOB, "001" });
		assertEquals(1, rows("contacthospital@unwinvestigation"));
		Mrecord c = Masic.opens("contacthospital@unwinvestigation");
		assertTrue(c.first());
		assertEquals("H02", c.get("hospitalCode").trim());
	}

	@Test
	void otherJobIsLeftAndBadParameterFails() throws Exception
	{
		// A receive date of 25670106 differs from the seeded 25670105. The job still succeeds with
		// status 0 but deletes nothing.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile",
			new String[] { "25670110", "A00000001", "25670106", JOB, "001" });
		assertEquals(0, r.status());
		assertEquals(2, rows("medicalhistory@unwinvestigation"));
		// Passing a single String instead of the five-element array must end in status -1 with an
		// error value, not an empty success.
		r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile", "25670110");
		assertEquals(-1, r.status());
		assertFalse(r.value() == null);
	}

	@Test
	void riderOfferListsEveryWarnedRider() throws Exception
	{
		// an ordinary receipt (pay period 0201, yearly) due 25670115; two riders offered in its warn file
		row("dsubmit_rideroffer@receipt", new String[] { "sysDate", "25670110", "rpNo", "R00000000001", "printEndorse", "N" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "P0000001", "mode", "1", "currentStatus", "B",
			"payPeriod", "0201", "effectiveDate", "25660115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "mode", "1", "effectiveDate", "25660115", "payPeriod", "0201" });
		String[] riders = { "AC02", "HS01" };
		for (int i = 0; i < riders.length; i++) {
			// Each rider is both warned and already endorsed under endorsement 000001, so the
			// search can report each one against that endorsement.
			row("warn_rideroffer256701@receipt", new String[] { "policyNo", "P0000001", "payPeriod", "0201", "riderType", riders[i] });
			row("endorsedrider@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "000001", "riderType", riders[i] });
		}
		row("endorsed@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "000001", "seqNo", "00" });
		// The job's value is a Vector whose first element is itself the Vector of rider rows.
		// Element 2 of each row is the rider type, in warning order.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchRiderOffer", "0");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) ((Vector) r.value()).elementAt(0);
		assertEquals(2, v.size());
		assertEquals("AC02", ((String[]) v.elementAt(0))[2]);
		assertEquals("HS01", ((String[]) v.elementAt(1))[2]);
	}

	@Test
	void paFaceSheetKeepsEveryBeneficiary() throws Exception
	{
		// the application of the policy names two beneficiary organisations; a second run rewrites them
		String[] t = { "appln", "applicationNo", "000000456", "policyNo", "P0000002", "planCode", "PA01" };
		row(t[0] + "6701@cunderwrite", new String[] { t[1], t[2], t[3], t[4], t[5], t[6] });
		for (int i = 1; i <= 2; i++) {
			row("organize6701@cunderwrite", new String[] { "applicationNo", "000000456", "type", "B", "sequence", "0" + i,
				"organizationName", "Org " + i });
			row("bnf6701@cunderwrite", new String[] { "applicationNo", "000000456", "sequence", "0" + i, "percentShare", "50" });
		}
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000002", "planCode", "PA01", "rpNo", "000000000002" });
		// Running the job twice must leave two beneficiaries, not four. The second run rewrites
		// rather than appends.
		UpdatePAFaceSheet.main(new String[] { "P0000002" });
		UpdatePAFaceSheet.main(new String[] { "P0000002" });
		assertEquals(2, rows("beneficiary@mstperson"));
		Mrecord b = Masic.opens("beneficiary@mstperson");
		assertTrue(b.last());
		// An organisation beneficiary keeps its name in preName. The last row belongs to sequence
		// 02, Org 2.
		assertEquals("Org 2", b.get("preName").trim());
	}

	@Test
	void paFaceSheetNamesThePayerAndBlanksACompanyBeneficiary() throws Exception
	{
		// a person beneficiary (type B), the payer (type P, payer 01) and a company beneficiary
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000456", "policyNo", "P0000002", "planCode", "PA01" });
		row("person6701@cunderwrite", new String[] { "applicationNo", "000000456", "type", "B", "sequence", "01", "firstName", "BEN", "lastName", "ONE" });
		row("person6701@cunderwrite", new String[] { "applicationNo", "000000456", "type", "P", "sequence", "01", "firstName", "PAY", "lastName", "ER" });
		// Payer sequence 01 with payerType P points to the type P person row, whose name PAY ER is
		// expected to open employerName.
		row("payer6701@cunderwrite", new String[] { "applicationNo", "000000456", "sequence", "01", "payerType", "P" });
		row("organize6701@cunderwrite", new String[] { "applicationNo", "000000456", "type", "B", "sequence", "02", "organizationName", "FOUNDATION-X" });
		for (int i = 1; i <= 2; i++)
			row("bnf6701@cunderwrite", new String[] { "applicationNo", "000000456", "sequence", "0" + i, "percentShare", "50" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000002", "planCode", "PA01", "rpNo", "000000000002" });
		UpdatePAFaceSheet.main(new String[] { "P0000002" });
		Mrecord e = Masic.opens("employer@mstperson");
		assertTrue(e.equal("P0000002"));
		assertTrue(e.get("employerName").startsWith("PAY"), e.get("employerName"));
		Mrecord b = Masic.opens("beneficiary@mstperson");
		assertTrue(b.last());
		// For a company beneficiary the name sits in preName while firstName and lastName are
		// blank. Joined with slashes this reads FOUNDATION-X//.
		assertEquals("FOUNDATION-X//", b.get("preName").trim() + "/" + b.get("firstName").trim() + "/" + b.get("lastName").trim());
	}

	@Test
	void approveChequeWritesEveryCommentLine() throws Exception
	{
		String today = DateInfo.sysDate();
		// Builds the aatrans file suffix by converting the Buddhist year to the Common Era. For a
		// sysDate of 25670110, 2567 - 543 = 2024, giving aatrans202401.
		String ad = String.valueOf(Integer.parseInt(today.substring(0, 4)) - 543) + today.substring(4, 6);
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P0000021", "receiveDate", "25670110",
			"jobNo", "05", "typeOfPolicy", "O" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000120" });
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "policyNo", "P0000021" });
		String[] files = { "unwjobprocess", "postcomment", "cancelbook", "refuse", "ubook" + today.substring(0, 4), "bookpool",
			"aatrans" + ad };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		String[] v = { "00000099", "P0000021", "25670110", "05", "R0001", "25660115", "AB01", "1", "35", "S1", "001", "12000",
			"12000", "1820" };
		// The middle comment line is only spaces. The test expects it to be skipped, since only
		// two text lines are numbered.
		Object[] param = { Boolean.FALSE, v, new String[] { "line one", "   ", "line two" }, new String[] { "1" } };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveChequeJob", param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// the two lines and the reinsurance note, numbered 0001 to 0003
		assertEquals(3, rows("postcomment@cunderwrite"));
		Mrecord c = Masic.opens("postcomment@cunderwrite");
		assertTrue(c.last());
		assertEquals("0003", c.get("sequenceNo"));
		// Exactly one transaction row is expected in this month's aatrans file.
		assertEquals(1, rows("aatrans" + ad + "@cunderwrite"));
	}

	@Test
	void premiumLinesOfEveryPayPeriodAreKept() throws Exception
	{
		// one rider paid in two periods: a line of rider text for each period
		Vector rows = new Vector();
		// Each row is rider type, amount, a 0 field and a period code. Here 010100 and 010200 are
		// two pay periods of the same rider.
		rows.addElement(new String[] { "AC0", "27", "0", "010100" });
		rows.addElement(new String[] { "AC0", "27", "0", "010200" });
		Record head = new Rpremforunw().copy();
		head.set(' ');
		head.set("premType", "U2");
		head.set("policyType", "O");
		head.set("policyNo", "99999999");
		Vector p = new Vector();
		p.addElement(rows);
		// The job takes a Vector of two elements: the rider rows first, then the header record's
		// bytes with premType, policyType and policyNo set.
		p.addElement(head.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteInsertPremForUNW", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, rows("premforunw@receipt"));
		Mrecord m = Masic.opens("premforunw@receipt");
		assertTrue(m.last());
		// The last line belongs to the second period, stored as its first four characters, 0102.
		assertEquals("0102", m.get("payPeriod").trim());
		// The rider text holds the rider code and its amount in fixed-width, zero-padded slots.
		// AC0 with 27 appears as the digits shown.
		assertEquals("000000000000000AC0000000027000000", m.get("riderText").trim());
	}

	@Test
	void fullLineBeforeTheNextPeriodAddsNoBlankLine() throws Exception
	{
		// an industrial policy: three riders fill the first period's line, then the next period's main line
		String main = M.stou("\u00aa\u00c7");
		Vector rows = new Vector();
		rows.addElement(new String[] { main, "100", "0", "256701" });
		rows.addElement(new String[] { "AC0", "10", "0", "256701" });
		rows.addElement(new String[] { "AC1", "10", "0", "256701" });
		rows.addElement(new String[] { "AC2", "10", "0", "256701" });
		// The three AC riders fill the first period's line. The next period's main row must then
		// open the second line directly, not after a blank one.
		rows.addElement(new String[] { main, "100", "0", "256702" });
		Record head = new Rpremforunw().copy();
		head.set(' ');
		head.set("premType", "U2");
		head.set("policyType", "I");
		head.set("policyNo", "99999999");
		Vector p = new Vector();
		p.addElement(rows);
		p.addElement(head.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteInsertPremForUNW", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Two lines in total prove no empty line was inserted between the full line and the next
		// period.
		assertEquals(2, rows("premforunw@receipt"));
	}

	@Test
	void premiumLinesOfOneYearAreAllKept() throws Exception
	{
		// its main: two life lines of an ordinary policy, 255309 and 255310, both stored under 2553 and seqNo 1
		RteInsertPremForUNW.main(new String[0]);
		assertEquals(2, rows("premforunw@receipt"));
	}

	@Test
	void riderOfferAndCancerOfferBothGetAHeader() throws Exception
	{
		// its main: a receipt due 25670115 with a rider offer and a cancer offer writes headers seqNo 00 and 99
		row("dsubmit_rideroffer@receipt", new String[] { "sysDate", "25670110", "rpNo", "R00000000001", "printEndorse", "N" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "P0000001", "mode", "1", "currentStatus", "B",
			"payPeriod", "0201", "effectiveDate", "25660115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001" });
		row("warn_rideroffer256701@receipt", new String[] { "policyNo", "P0000001", "payPeriod", "0201", "riderType", "AC02" });
		// The cancer warning file has the same month suffix as the rider warning file, so one
		// receipt gets both offers.
		row("warn_giocancer256701@receipt", new String[] { "policyNo", "P0000001", "payPeriod", "0201", "riderType", "C01", "cancerplan", "A" });
		row("rprider@receipt", new String[] { "rpNo", "R00000000001", "seqNo", "001", "riderText", "C01A 200000" });
		InsertEndorsedFromRiderOffer.main(new String[0]);
		Mrecord e = Masic.opens("endorsed@cunderwrite");
		assertTrue(e.last());
		assertEquals("99", e.get("seqNo"));
		// Two endorsed rows are expected: the rider offer's header under seqNo 00 and the cancer
		// offer's under seqNo 99, the last row read.
		assertEquals(2, rows("endorsed@cunderwrite"));
	}

	@Test
	void cancerOfferJoinsRiderTypeAndPlanOfTheWarning() throws Exception
	{
		// warning rider "C01" plan "A" names rider C01A of the receipt text and of the endorsement
		row("dsubmit_rideroffer@receipt", new String[] { "sysDate", "25670115", "rpNo", "R00000000001" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "P0000001", "payPeriod", "0201",
			"mode", "1", "currentStatus", "B", "effectiveDate", "25650301" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "A001", "mode", "1",
			"effectiveDate", "25650301", "payPeriod", "0201", "branch", "101" });
		// The cancer warning file is named for month 256603, which follows the receipt's effective
		// date 25650301 rather than the requested date 25670115.
		row("warn_giocancer256603@receipt", new String[] { "policyNo", "P0000001", "payPeriod", "0201",
			"riderType", "C01", "cancerplan", "A" });
		row("rprider@receipt", new String[] { "rpNo", "R00000000001", "seqNo", "001", "riderText", "C01A 200000" });
		row("endorsed@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "E00001", "seqNo", "99" });
		// Rider type C01A is the warning's riderType C01 followed by its cancerplan A. The same
		// joined code appears in the receipt text and the endorsement.
		row("endorsedrider@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "E00001",
			"riderType", "C01A", "newSum", "200000" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchGIOCancerByDate",
			new String[] { "P0000001", "25670115" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) ((Vector) r.value()).elementAt(0);
		assertEquals(1, v.size());
		// One row is expected, reporting the joined rider type C01A.
		assertEquals("C01A", ((String[]) v.elementAt(0))[2]);
	}

	@Test
	void approveRepeatCorrectionNumbersEveryRiderLine() throws Exception
	{
		// a correction writes the conclusion line, then one line per rider and the other text
		String[] files = { "conclude", "concludehealth", "concludeaddprem", "postcomment" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		// Records from Masic.layout are detached from any file. Only their bytes are passed to the
		// job.
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set(' ');
		Record health = new Record(Masic.layout("concludehealth@cunderwrite"));
		health.set(' ');
		Record add = new Record(Masic.layout("concludeaddprem@cunderwrite"));
		add.set(' ');
		add.set("policyNo", "P0000031");
		add.set("riderType", "R01");
		add.set("addPremAmount", "1200");
		Vector v = new Vector();
		v.addElement(add.getBytes());
		// The seventh element, R01:R02, lists two riders separated by a colon. Together with the
		// conclusion line and the other text, this gives four postcomment rows.
		String[] s = { "00000099", "P0000031", "25670110", "05", "0000009", "Boss", "R01:R02", "other", "200000", "001", "11", "" };
		// The job takes a boolean flag array, then the conclusion and health record bytes, the
		// string fields, and a Vector of add-premium record bytes.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveRepeatJob2",
			new Object[] { new boolean[] { true, false }, con.getBytes(), health.getBytes(), s, v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(4, rows("postcomment@cunderwrite"));
		Mrecord a = Masic.opens("concludeaddprem@cunderwrite");
		assertTrue(a.first());
		// The add premium 1200 is written into concludeaddprem zero-padded to 00001200.
		assertEquals("00001200", a.get("addPremAmount"));
	}

	@Test
	void cancelFreeLookMovesTheWholeConclusion() throws Exception
	{
		// concluding copies every conclude field, the cause among them, into postconclude
		String today = DateInfo.sysDate();
		String ad = String.valueOf(Integer.parseInt(today.substring(0, 4)) - 543) + today.substring(4, 6);
		String[] files = { "unwjobprocess", "consult", "conclude", "concludefreelook", "postcomment", "postconclude",
			"postconcludefreelook", "canconsult", "pch21", "refuse", "ubook" + today.substring(0, 4), "bookpool", "letterpool",
			"freelook", "postdebt", "reinsure", "aatrans" + ad };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P0000032", "receiveDate", "25670110",
			"jobNo", "05", "typeOfPolicy", "O" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000120" });
		row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000300" });
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set(' ');
		con.set("concludeType", "37");
		con.set("cause", "late delivery");
		con.set("returnAmount", "0");
		Record free = new Record(Masic.layout("concludefreelook@cunderwrite"));
		free.set(' ');
		free.set("debtStatus", "N");
		String[] s = { "00000099", "P0000032", "25670110", "05", "", "", "cause", "", "place", "0", "100000", "R1", "25660115",
			"AB01", "1", "35", "S1", "001", "branch", "0", "0", "11", "plan", "0201", "RP1", "story" };
		// The second flag is the only true one. The two trailing String arrays and the nine-slot
		// array, all empty or null, stand in for optional text.
		Object[] p = { new boolean[] { false, true, false, false, false }, con.getBytes(), free.getBytes(), s,
			new String[] { "", "", "" }, new String[9], new String[] { "", "" } };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertCancelPolFreeLookJob", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord pc = Masic.opens("postconclude@cunderwrite");
		assertTrue(pc.first());
		assertEquals("late delivery", pc.get("cause").trim());
		// Concluding moves the row out of conclude, leaving it empty, while its cause text goes
		// into postconclude unchanged.
		assertEquals(0, rows("conclude@cunderwrite"));
		assertEquals(1, rows("postconcludefreelook@cunderwrite"));
	}

	@Test
	void confirmResultStartsANewConclusionAndMovesItsConfirmation() throws Exception
	{
		// no conclude row yet: the job makes one, then moves it and its confirmation to the post files
		String today = DateInfo.sysDate();
		String[] files = { "unwjobprocess", "consult", "conclude", "concludeconfirm", "postcomment", "postconclude",
			"postconcludeconfirm", "canconsult", "ubook" + today.substring(0, 4), "bookpool", "letterpool" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P0000033", "receiveDate", "25670110",
			"jobNo", "05", "typeOfPolicy", "O" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000120" });
		row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000300" });
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set(' ');
		con.set("concludeType", "27");
		con.set("returnAmount", "0");
		Record conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		conc.set(' ');
		conc.set("causeConfirm", "C1");
		String[] s = { "00000099", "P0000033", "25670110", "05", "27", "story", "", "", "300000", "001", "11", "remark" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertConfirmResultJob",
			new Object[] { new boolean[] { false, true }, con.getBytes(), conc.getBytes(), s, new String[] { "a1", "a2" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// An empty conclude afterwards shows the new conclusion was written and then moved, not
		// left behind.
		assertEquals(0, rows("conclude@cunderwrite"));
		Mrecord pc = Masic.opens("postconcludeconfirm@cunderwrite");
		assertTrue(pc.first());
		assertEquals("P0000033", pc.get("policyNo"));
		// The confirmation record's cause C1 reaches postconcludeconfirm under the job's policy
		// number.
		assertEquals("C1", pc.get("causeConfirm").trim());
	}

	// InsertRecoverJob (a proposal) updates the stored conclusion and confirmation of a policy, and makes them for another
	@Test
	void recoverProposalUpdatesOrMakesTheConclusion() throws Exception
	{
		String[] files = { "unwjobprocess", "consult", "postcomment", "postconclude", "postconcludeconfirm",
			"ubook" + DateInfo.sysDate().substring(0, 4), "bookpool", "letterpool" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		// P0000034 starts with a stored conclusion of type 10 and confirmation C0. P0000035 has
		// none.
		row("conclude@cunderwrite", new String[] { "policyNo", "P0000034", "concludeType", "10" });
		row("concludeconfirm@cunderwrite", new String[] { "policyNo", "P0000034", "causeConfirm", "C0" });
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set("concludeType", "21");
		Record conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		conc.set("causeConfirm", "C1");
		// The same records run twice, first for P0000034 (update) and then for P0000035 (new
		// rows). The test reads both files in step afterwards.
		for (int i = 4; i <= 5; i++) {
			row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P000003" + i, "receiveDate", "25670110",
				"jobNo", "05", "typeOfPolicy", "O" });
			String[] s = { "00000099", "P000003" + i, "25670110", "05", "C1", "Chief", "300000", "001", "11", "remark" };
			Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertRecoverJob",
				new Object[] { new boolean[] { false, false }, con.getBytes(), conc.getBytes(), s, new String[0] });
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		Mrecord c = Masic.opens("conclude@cunderwrite"), f = Masic.opens("concludeconfirm@cunderwrite");
		String got = "";
		for (boolean ok = c.first() && f.first(); ok; ok = c.next() && f.next())
			got += c.get("policyNo") + c.get("concludeType") + f.get("policyNo") + f.get("causeConfirm").trim() + ";";
		// Both policies end up with concludeType 21 and causeConfirm C1. The first policy's old
		// values 10 and C0 are overwritten, not duplicated.
		assertEquals("P000003421P0000034C1;P000003521P0000035C1;", got);
	}

	// InsertRecoverJob (concluded) puts a refused policy back: its refuse row keeps its fields and gets the cancel date
	@Test
	void recoverKeepsTheRefuseRowAndReturnsTheFreeLook() throws Exception
	{
		String[] files = { "unwjobprocess", "consult", "conclude", "concludeconfirm", "postcomment", "postconclude",
			"postconcludeconfirm", "ubook" + DateInfo.sysDate().substring(0, 4), "bookpool", "letterpool" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000120" });
		row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000300" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000099", "policyNo", "P0000036", "receiveDate", "25670110",
			"jobNo", "05", "typeOfPolicy", "O" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000036", "policyStatus1", "#", "oldPolicyStatus1", "B" });
		// The refused policy's refuse row has flag R, id 0000007 and status #. The master's status
		// is # with old status B.
		row("refuse@cunderwrite", new String[] { "flag", "R", "refuseId", "0000007", "referenceNo", "P0000036", "status", "#" });
		row("freelook@cunderwrite", new String[] { "policyNo", "P0000036", "status", "A" });
		Record con = new Record(Masic.layout("conclude@cunderwrite")), conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		String[] s = { "00000099", "P0000036", "25670110", "05", "C1", "Chief", "300000", "001", "11", "remark" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertRecoverJob",
			new Object[] { new boolean[] { false, true }, con.getBytes(), conc.getBytes(), s, new String[] { "a1", "a2" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord f = Masic.opens("refuse@cunderwrite"), l = Masic.opens("freelook@cunderwrite");
		assertTrue(f.first() && l.first());
		// Expected string: flag, id, reference and status unchanged, then today's date as the
		// cancel date, then the free-look status R. For example, R0000007P0000036 # followed by
		// 25670110 and R.
		assertEquals("R0000007P0000036 #" + DateInfo.sysDate() + "R", f.get("flag") + f.get("refuseId") + f.get("referenceNo")
			+ f.get("status") + f.get("cancelDate") + l.get("status"));
	}
}
