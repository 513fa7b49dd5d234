/*
 * Runs each post-underwrite job through RteHost on rows seeded in a fresh temporary directory,
 * then checks the one or two rows or fields the job must write. Most tests seed the job's
 * postunderwrt row and, through twoSteps, process steps 01 and 02, so a job that adds a step is
 * expected to write step 03. That step is found by equal on a key that runs together the policy
 * number and a space, the receive date, the job number and the sequence number. transferJob and
 * assertGotDocumentMarked hold the setup and the checks shared by the three transfer tests.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** The post-underwrite jobs on the records they read and write. */
public class PostJobRecordsTest
{
	/**
	 * A new empty directory for each test keeps the counters and process rows of one test from
	 * reaching the next.
	 */
	@TempDir
	File data;

	@Test
	void concludingWithAMissingPremiumBookWritesThePremiumRow()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		// A blank printord record is copied from the table's layout and given only a branch, plan
		// code and plan name; its bytes go to the job as the print record.
		Record ord = Masic.opens("printord@unwpostpolicy").copy();
		ord.set("branch", "001");
		ord.set("planCode", "AA");
		ord.set("planName", "PLAN AA");
		// Only the second flag is set; the empty byte array and empty Vectors fill the argument
		// places this path is given nothing in.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertUpdatePostUnderwrite", new Object[] {
			new boolean[] { false, true, false }, ord.getBytes(), new byte[0],
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "000001000", "2", "", "", "S01", "25670105" },
			new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		// The premmissing row, found by policy number, must exist and carry the plan name taken
		// from the print record.
		Mrecord m = Masic.opens("premmissing@unwpost");
		assertTrue(m.equal("P0000001"), "no premmissing row");
		assertEquals("PLAN AA", m.get("planName").trim());
	}

	@Test
	void updatingAJobWithTwoStepsWritesStepThreeAndItsConsult()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		// Steps 01 and 02 already exist, so the step the update adds must be 03.
		twoSteps("unwjobprocess@unwjobprocess");
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertUpdatePostUnderwrite", new Object[] {
			new boolean[] { false, false, false }, Masic.opens("printord@unwpostpolicy").copy().getBytes(), new byte[0],
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "000001000", "2", "", "", "S01", "25670105" },
			new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		assertTrue(Masic.opens("unwjobprocess@unwjobprocess").equal("P0000001 256701010103"), "no process 03");
		Mrecord c = Masic.opens("consult@unwunderwrt");
		assertTrue(c.first(), "no consult");
		// The consult row written with the new step must carry the same sequence number, 03.
		assertEquals("03", c.get("seqNo").trim());
	}

	@Test
	void pointsOfAJobOnlyInHistoryComeFromItsRow()
	{
		System.setProperty("masic.data", data.getPath());
		// The job exists only in the history table, with policy period 255111 and score 01; no
		// live postunderwrt row is seeded.
		TestData.row("hispostunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "11", "policyPeriod", "255111", "score", "01", "postStatusDate", "25670102" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.CalPoint", new Object[] { "P0000001", "25670101", "11" });
		assertEquals(0, r.status(), "" + r.value());
		// The first entry of the first returned array is the point value, expected as 00.33 from
		// the history row alone.
		assertEquals("00.33", ((String[])((Vector)r.value()).elementAt(0))[0]);
	}

	@Test
	void approvingAChequeJobNumbersItsRefuseAndItsNextProcess() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String day = DateInfo.sysDate();
		// These tables are written as empty files; the aatrans name is the system year less 543
		// followed by the two month digits of the system date.
		String[] empty = { "cancelbook", "refuse", "ubook" + day.substring(0, 4), "bookpool", "reinsure", "postcomment",
			"aatrans" + (Integer.parseInt(day.substring(0, 4)) - 543) + day.substring(4, 6) };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O", "preName", "MR" });
		twoSteps("unwjobprocess@cunderwrite");
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		// The type 2 refuse counter stands at 0000005, and the refuse row must take that number as
		// its refuseId.
		TestData.row("refuserun@unwhbo", new String[] { "type", "2", "running", "0000005" });
		TestData.row("planspec@insure", new String[] { "planCode", "AA" });
		insure.PlanSpec.resetPlan();
		// The last argument array carries 77 in its third entry, which the refuse row must hold as
		// spPremium.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveChequeJob", new Object[] { Boolean.TRUE,
			new String[] { "00000001", "P0000001", "25670101", "01", "", "25670101", "AA", "1", "30", "S1", "001", "1000", "1000", "A1" },
			new String[0], new String[] { "0", "0", "77", "0", "", "", "", "", "" } });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord p = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(p.equal("P0000001 2567010101" + "03"), "no process 03");
		Mrecord f = Masic.opens("refuse@cunderwrite");
		assertTrue(f.first(), "no refuse");
		assertEquals("0000005", f.get("refuseId"));
		// preName is seeded only in the postunderwrt row, so the refuse row must take it from
		// there.
		assertEquals("MR", f.get("preName").trim());
		assertEquals(77, Integer.parseInt(f.get("spPremium")));
	}

	@Test
	void aVoidableJobSentBackNumbersItsNextProcess()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		twoSteps("unwjobprocess@unwjobprocess");
		// A 31-entry array of zeros in which only the first four entries, the job's key, are set.
		String[] inp = new String[31];
		for (int i = 0; i < inp.length; i++)
			inp[i] = "0";
		inp[0] = "00000001";
		inp[1] = "P0000001";
		inp[2] = "25670101";
		inp[3] = "01";
		// new boolean[6] leaves every flag false, and the unfilled String arrays hold only nulls.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertVoidableJob2", new Object[] { new boolean[6],
			Masic.opens("conclude@unwpostconclude").copy().getBytes(), new byte[0], inp, new String[3], new String[9], new String[2] });
		assertEquals(0, r.status(), "" + r.value());
		assertTrue(Masic.opens("unwjobprocess@unwjobprocess").equal("P0000001 256701010103"), "no process 03");
	}

	@Test
	void rejectingAFreeLookForItsCauseThreeGivesTheCancelDate()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000200" });
		TestData.row("freelook@unwpost", new String[] { "policyNo", "P0000001" });
		Record c = Masic.opens("conclude@unwpostconclude").copy();
		// Cause 3 with a date in causeOther; the freelook row must end with status C and that date
		// as its cancelDate.
		c.set("cause", "3");
		c.set("causeOther", "25670110");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertRejectFreeLookJob", new Object[] { new boolean[] { false, true },
			c.getBytes(), new String[] { "00000001", "P0000001", "25670101", "01", "", "", "", "0", "001", "A1", "" }, new String[2] });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord f = Masic.opens("freelook@unwpost");
		assertTrue(f.equal("P0000001"));
		assertEquals("C", f.get("status"));
		assertEquals("25670110", f.get("cancelDate"));
	}

	@Test
	void sendingAnAddedPremiumOfAReinsuredPolicyWritesTheWholeCard()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000200" });
		// The reinsure row marks the policy as reinsured; the test expects the job to write a
		// reinsurance card for it.
		TestData.row("reinsure@unwreinsmaster", new String[] { "policyNo", "P0000001" });
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "insuredAge", "30", "payPeriod", "2020" });
		String[] text = new String[25];
		for (int i = 0; i < text.length; i++)
			text[i] = "0";
		text[0] = "00000001";
		text[1] = "P0000001";
		text[2] = "25670101";
		text[3] = "01";
		// The date in text[17] must reappear at the start of the card's dummy field, with 543
		// taken from its year.
		text[17] = "25670315";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertVoidableAddPremJob", new Object[] { new boolean[] { false, true, false, false },
			Masic.opens("conclude@unwpostconclude").copy().getBytes(), new Vector(), text, new String[3], new String[] { "", "", "" }, new String[] { "", "" } });
		assertEquals(0, r.status(), "" + r.value());
		// The card table name is built the same way: the system year less 543, then the system
		// month.
		Mrecord a = Masic.opens("aatrans" + (Integer.parseInt(DateInfo.sysDate().substring(0, 4)) - 543) + DateInfo.sysDate().substring(4, 6) + "@unwreinstrans");
		assertTrue(a.first(), "no card");
		assertEquals("2RE", a.get("cardCode"));
		assertTrue(a.get("dummy").startsWith("20240315"), a.get("dummy"));
	}

	@Test
	void movingAJobWithTwoStepsWritesStepThree() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		twoSteps("unwjobprocess@cunderwrite");
		// The tables MoveCaseJob writes to are created as empty files before it runs.
		String[] empty = { "consult", "postcomment", "duppolicy" };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		// MoveCaseJob takes one plain String array, led by the job's employee ID, policy number,
		// receive date and job number.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.MoveCaseJob", new String[] { "00000001", "P0000001", "25670101", "01",
			"N", "0", "out", "", "0000003", "0000002", "Boss" });
		assertEquals(0, r.status(), "" + r.value());
		assertTrue(Masic.opens("unwjobprocess@cunderwrite").equal("P0000001 256701010103"), "no process 03");
	}

	@Test
	void borrowingADocumentOfAJobWithTwoStepsWritesStepThree() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// postStatus is set on this job, where the earlier tests leave it unset.
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "postStatus", "01" });
		twoSteps("unwjobprocess@cunderwrite");
		TestData.write(new File(data, "cunderwrite/document.dat"), "");
		Vector v = new Vector();
		// One document entry with seven fields, the first being the document number.
		v.addElement(new String[] { "00011", "1", "MR", "A", "B", "N", "O" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertBorrowDocument", new Object[] {
			new String[] { "S", "00000001", "P0000001", "25670101", "01", "" }, v, "" });
		assertEquals(0, r.status(), "" + r.value());
		assertTrue(Masic.opens("unwjobprocess@cunderwrite").equal("P0000001 256701010103"), "no process 03");
	}

	@Test
	void borrowingForAPreJobStampsItsUCCStepAndWritesTheDocumentOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.write(new File(data, "cunderwrite/document.dat"), "");
		TestData.write(new File(data, "cunderwrite/preunderwrt.dat"), "");
		// Job rows 01 and 02, with process numbers 01 and U1 and zero-filled psReceiveDate; only
		// the U1 row, key 00000000102, is expected to take the system date.
		String[] process = { "01", "U1" };
		for (int i = 0; i < process.length; i++)
			TestData.row("job2567@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "0" + (i + 1),
				"processNo", process[i], "psReceiveDate", "00000000" });
		Vector v = new Vector();
		v.addElement(new String[] { "00011", "1", "MR", "A", "B", "N" });
		// The leading P and the nine-digit application number put this borrow on the pre-job path,
		// where the earlier borrow starts with S and uses a policy number.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertBorrowDocument", new Object[] {
			new String[] { "P", "00000001", "000000001", "25670101", "01", "" }, v, "" });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord j = Masic.opens("job2567@cunderwrite");
		assertTrue(j.equal("00000000102") && j.get("psReceiveDate").equals(DateInfo.sysDate()), "UCC step not stamped");
		// A file size of 1 shows the single document entry was written once.
		assertEquals(1, Masic.opens("document@cunderwrite").fileSize());
	}

	@Test
	void approvingATransferMarksTheGotDocumentStepAfterTheFirst() throws Exception
	{
		// The consult is set up with reserve N, and the transfer is approved through
		// NonApproveJob2.
		transferJob("N");
		String[] f = new String[28];
		java.util.Arrays.fill(f, "0");
		// f[3] is step 03, and f[8] names the target employee 0000003 in parentheses, matching the
		// employee row that transferJob seeds.
		f[0] = "P0000001"; f[1] = "25670101"; f[2] = "01"; f[3] = "03"; f[4] = "00000001"; f[5] = "10"; f[8] = "to (0000003)";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.NonApproveJob2", new Object[] { f, new String[0], new Vector() });
		assertGotDocumentMarked(r);
	}

	@Test
	void approvingACommentOnATransferMarksTheGotDocumentStep() throws Exception
	{
		// The same transfer with consult reserve Y, approved through ApproveCommentJob2.
		transferJob("Y");
		String[] f = new String[30];
		java.util.Arrays.fill(f, "0");
		// ApproveCommentJob2 takes process number 55 at index 4, so the employee, the 10 and the
		// target sit at indexes 5, 7 and 10.
		f[0] = "P0000001"; f[1] = "25670101"; f[2] = "01"; f[3] = "03"; f[4] = "55"; f[5] = "00000001"; f[7] = "10"; f[10] = "to (0000003)";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.ApproveCommentJob2", new Object[] { new boolean[3], f, new String[0], new Vector() });
		assertGotDocumentMarked(r);
	}

	@Test
	void rejectingACommentClosesTheStepAndReopensTheConsult() throws Exception
	{
		transferJob("N");
		// The consult first gets a return date, so the test can see the job clear it.
		Mrecord c = Masic.opens("consult@cunderwrite");
		c.first();
		c.set("returnDate", "25670105");
		c.update();
		String[] f = new String[30];
		java.util.Arrays.fill(f, "0");
		f[0] = "P0000001"; f[1] = "25670101"; f[2] = "01"; f[3] = "03"; f[4] = "55"; f[5] = "00000001"; f[7] = "10"; f[10] = "to (0000003)";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.ApproveCommentJob2", new Object[] { new boolean[3], f, new String[0], new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord p = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(p.equal("P0000001 256701010103"));
		// Step 03 must be closed with the system date as its returnDate.
		assertEquals(DateInfo.sysDate(), p.get("returnDate"));
		c = Masic.opens("consult@cunderwrite");
		c.first();
		// A blank returnDate shows the consult was reopened.
		assertEquals("", c.get("returnDate").trim());
	}

	/**
	 * The shared check for both transfer approvals: the job succeeded, and step 02 now carries a
	 * non-blank remark.
	 */
	void assertGotDocumentMarked(Result r)
	{
		assertEquals(0, r.status(), "" + r.value());
		Mrecord p = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(p.equal("P0000001 256701010102"), "no process 02");
		assertTrue(p.get("remark").trim().length() > 0, "got-document step not marked");
	}

	/** A job of steps 01, 02 (got document) and 03 (transfer to 0000003, consult reserve N or Y). */
	void transferJob(String reserve) throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		// The steps take seqNo 01 to 03 with process numbers 01, 02 and 55; the consult row below
		// points at step 03 and process 55.
		String[] process = { "01", "02", "55" };
		for (int i = 0; i < process.length; i++)
			TestData.row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101",
				"jobNo", "01", "seqNo", "0" + (i + 1), "processNo", process[i] });
		TestData.row("consult@cunderwrite", new String[] { "referenceNo", "P0000001", "processNo", "55", "receiveDate", "25670101",
			"jobNo", "01", "seqNo", "03", "reserve", reserve });
		// The transfer target, employee 0000003, whose employeeNo matches the number in
		// parentheses in the job arguments.
		TestData.row("employee@cunderwrite", new String[] { "employeeID", "0000003", "employeeNo", "0000003", "reserve", "S" });
		String[] empty = { "conclude", "postcomment", "duppolicy" };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
	}

	@Test
	void requestingAHistoryStampsTheUCCStep() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The tables the request writes to are created as empty files.
		String[] empty = { "medicalhistory", "contacthospital", "hospitalrequest", "consult", "preunderwrt" };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		// Step 02 holds process U1; only that step should be stamped, while step 01 keeps its zero
		// date.
		String[] process = { "01", "U1" };
		for (int i = 0; i < process.length; i++)
			TestData.row("job6701@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "0" + (i + 1),
				"processNo", process[i], "psReceiveDate", "00000000" });
		// Entries not set below stay blank; f[21] is N here and Y in the next test.
		String[] f = new String[22];
		java.util.Arrays.fill(f, "");
		f[0] = "A"; f[1] = "0000001"; f[2] = "000000001"; f[3] = "25670115"; f[8] = "450001 HOSP"; f[21] = "N";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertRequestHistoryJob", f);
		assertEquals(0, r.status(), "" + r.value());
		Mrecord j = Masic.opens("job6701@cunderwrite");
		// equal moves the cursor to each key in turn, so the two checks read rows 01 and 02
		// separately.
		assertTrue(j.equal("00000000101") && j.get("psReceiveDate").equals("00000000"), "step 01 stamped");
		assertTrue(j.equal("00000000102") && j.get("psReceiveDate").equals(DateInfo.sysDate()), "UCC step not stamped");
	}

	@Test
	void anApprovedHistoryRequestLinksItsConsultToTheNewStep() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] empty = { "medicalhistory", "contacthospital", "hospitalrequest", "consult", "preunderwrt" };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		for (int i = 1; i <= 2; i++)
			TestData.row("job6701@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "0" + i, "processNo", "01" });
		String[] f = new String[22];
		java.util.Arrays.fill(f, "");
		f[0] = "A"; f[1] = "0000001"; f[2] = "000000001"; f[3] = "25670115"; f[8] = "450001 HOSP"; f[21] = "Y";
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertRequestHistoryJob", f);
		assertEquals(0, r.status(), "" + r.value());
		Mrecord c = Masic.opens("consult@cunderwrite");
		assertTrue(c.first(), "no consult row");
		assertEquals("03", c.get("seqNo"));
	}

	@Test
	void aPolicyWithoutAPostJobHasNoUnderwriter()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000002", "policyNo", "P0000002",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "firstName", "NEXT" });
		// A policy with no postunderwrt row gives an empty string, not a failed run.
		assertEquals("", RteHost.run("rte.bl.underwrite.postunderwrite.RteGetUnderwriter", "P0000001").value());
		// The postunderwrt row's employeeID matches the employee row's employeeNo, so that
		// employee's first name leads the result.
		assertTrue(((String) RteHost.run("rte.bl.underwrite.postunderwrite.RteGetUnderwriter", "P0000002").value()).startsWith("NEXT"));
	}

	/** Process rows 01 and 02 of job 01 of policy P0000001 received 25670101. */
	private static void twoSteps(String table)
	{
		// Writes seqNo 01 and 02 with no processNo into whichever table is named.
		for (int i = 1; i <= 2; i++)
			TestData.row(table, new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "0" + i });
	}

	/** Cancelling a hospital request of an application stamps its job row in the job file of the receive date's yymm and adds (ยกเลิก) to its remark. */
	@Test
	void cancelledRequestStampsItsJobRow()
	{
		System.setProperty("masic.data", data.getPath());
		// key holds field-name and value pairs shared by both seeded rows, so the history and
		// contact rows match on the same four fields.
		String[] key = { "requestDate", "25671201", "referenceNo", "A00000001", "insuredIDNO", "3100500123456", "hospitalCode", "H01" };
		TestData.row("medicalhistory@cunderwrite", new String[] { key[0], key[1], key[2], key[3], key[4], key[5], key[6], key[7],
			"receiveDate", "25671115", "whoOrder", "U", "seqNo", "01" });
		TestData.row("contacthospital@cunderwrite", new String[] { key[0], key[1], key[2], key[3], key[4], key[5], key[6], key[7],
			"result", "W" });
		// The job row starts with remark HOSPITAL and no psReceiveDate.
		TestData.row("job6711@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "remark", "HOSPITAL" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.CancelRequestHistory",
			new String[] { "25671201", "A00000001", "3100500123456", "H01" });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord job = Masic.opens("job6711@cunderwrite");
		assertTrue(job.equal("A00000001"));
		assertEquals(DateInfo.sysDate(), job.get("psReceiveDate"));
		// The remark must keep its old text and gain a space and an escaped suffix in parentheses.
		assertEquals("HOSPITAL (\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01)", job.get("remark").trim());
	}

	/** Adding a premium of 1500 to a job writes the refund sentence of its book remark whole. */
	@Test
	void addedPremiumBookRemarkHoldsTheAmount() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// These tables are created as empty files; the ubook name ends with the first four
		// characters of the system date.
		String[] empty = { "unwjobprocess", "endorsed", "postcomment", "ubook" + DateInfo.sysDate().substring(0, 4), "bookpool", "bookremark" };
		for (int i = 0; i < empty.length; i++)
			TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		// The fifth entry, 1500, is the added premium whose amount the remark must state.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedAddPremJob",
			new String[] { "00000001", "P0000001", "25670101", "01", "1500", "25670101", "001", "S1" });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord b = Masic.opens("bookremark@cunderwrite");
		assertTrue(b.first());
		// The remark must end with 1,500 and its escaped words, then M.ntot of 1500 in parentheses
		// followed by more escaped text.
		assertTrue(b.get("text").trim().endsWith("1,500 \u0e1a\u0e32\u0e17 (" + manit.M.ntot("1500") + "\u0e1a\u0e32\u0e17\u0e16\u0e49\u0e27\u0e19)"), b.get("text"));
	}
}
