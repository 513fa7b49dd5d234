/*
 * Runs cunderwrite jobs on a per-test temp data folder and checks the rows and values they leave.
 * It covers approval queues, reverted rider offers, expense refunds, debt texts, the backlog
 * report, clinic stock, branch endorsements, physician consults, renewal forms, freelook data and
 * medical informs. Tables are seeded with row() from field-value pairs and read back through
 * Masic.opens. Most jobs are run by class name through RteHost; the backlog report is started
 * through its main method by reflection.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Jobs on cunderwrite tables a to e: BD/DM queues, cancelled and branch endorsements, expense refund, debts, backlog, clinic stock. */
public class CunderwriteAtoEJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void approvingABDOrDMApplicationMarksItsQueueRowProcessed() throws Exception
	{
		row("appln6701@cunderwrite", new String[][] { { "applicationNo", "A00000001" }, { "planCode", "M002" }, { "branch", "799" } });
		row("appln6701@cunderwrite", new String[][] { { "applicationNo", "A00000002" }, { "planCode", "PA01" }, { "branch", "801" } });
		// One application sits in the bdunderwrite queue and the other in dmunderwrite, both for
		// the same employee with job status 01.
		row("bdunderwrite@cunderwrite", new String[][] { { "employeeID", "0000001" }, { "applicationNo", "A00000001" }, { "jobStatus", "01" } });
		row("dmunderwrite@cunderwrite", new String[][] { { "employeeID", "0000001" }, { "applicationNo", "A00000002" }, { "jobStatus", "01" } });
		for (int i = 1; i <= 2; i++) {
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteApproveApplication",
					new String[] { "6701", "A0000000" + i, "N", "0", "0", "00" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			assertEquals(Boolean.TRUE, r.value());
		}
		Mrecord bd = Masic.opens("bdunderwrite@cunderwrite");
		// The queue key is the employee id, a space, then the application number.
		assertTrue(bd.equal("0000001" + " A00000001"));
		// 06 replaces the seeded 01 once approval has run.
		assertEquals("06", bd.get("jobStatus"));
		Mrecord dm = Masic.opens("dmunderwrite@cunderwrite");
		assertTrue(dm.equal("0000001" + " A00000002"));
		assertEquals("06", dm.get("jobStatus"));
	}

	@Test
	void revertedRiderOfferKeepsTheEndorsementAndRiderWithTheCancelDate() throws Exception
	{
		row("endorsed@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000123" }, { "jobNo", "MS" },
				{ "endorseDate", "25670101" }, { "endorsedNo", "E1" } });
		row("rider@mstpolicy", new String[][] { { "policyNo", "P0000001" }, { "riderType", "CC01" }, { "riderStatus", "N" },
				{ "riderSum", "200000" }, { "riderPremium", "900" }, { "effectiveDate", "25660101" } });
		row("endorsedrider@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000123" }, { "riderType", "CC01" },
				{ "oldSum", "100000" }, { "newSum", "200000" }, { "oldPrem", "450" }, { "newPrem", "900" } });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteRevertRiderOffer", new String[] { "P0000001", "256701000001", "001", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord ce = Masic.opens("cancelendorsed@cunderwrite");
		assertTrue(ce.equal("P0000001"));
		assertEquals("000123", ce.get("endorseNo"));
		// The cancel date is the system date of the run.
		assertEquals(DateInfo.sysDate(), ce.get("cancelDate"));
		Mrecord cr = Masic.opens("cancelendorsedrider@cunderwrite");
		assertTrue(cr.equal("P0000001" + "000123" + "CC01"));
		// Sums come back zero-padded to nine digits: 100000 is stored as 000100000.
		assertEquals("000100000", cr.get("oldSum"));
		// Exactly one cancelled rider row for the single endorsed rider.
		assertEquals(1, Masic.opens("cancelendorsedrider@cunderwrite").fileSize());
	}
	@Test
	void expenseRefundOfTwoCompaniesInOneYearIsKeptApartWithItsDecimals() throws Exception
	{
		String task = "rte.bl.underwrite.mrtareinsurance.RteFrmExpRefund";
		// Each array holds a year, a company code and nine amounts; SR uses decimals to show they
		// survive the save.
		String[] sr = { "2567", "SR", "1000.50", "0", "0", "0", "150.25", "400.20", "0", "0", "0" };
		String[] sc = { "2567", "SC", "2000", "0", "0", "0", "300", "800", "0", "0", "0" };
		assertEquals(0, RteHost.run(task, new Object[] { "save", "insert", sr }).status());
		assertEquals(0, RteHost.run(task, new Object[] { "save", "insert", sc }).status());
		Result r = RteHost.run(task, new Object[] { "search", "2567", "SR" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals("SR", v.get(1).toString().trim());
		// Element 2 is the first amount (1000.50) and element 6 the fifth (150.25), read back for
		// SR alone although SC shares the year.
		assertEquals(1000.50, Double.parseDouble(v.get(2).toString()), 0.001);
		assertEquals(150.25, Double.parseDouble(v.get(6).toString()), 0.001);
		v = (Vector) RteHost.run(task, new Object[] { "search", "2567", "SC" }).value();
		assertEquals(2000, Double.parseDouble(v.get(2).toString()), 0.001);
	}
	@Test
	void debtTextsOfAnApplicationAreFoundByItsNumberAndSequence() throws Exception
	{
		row("debtsaleandaps@cunderwrite", new String[][] { { "pehoNo", "A00000001" }, { "sequenceNo", "02" }, { "text", "aps owed" } });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetDebtSalesAps", "A00000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A single text with sequence 02 lands in element 1, and element 0 stays empty.
		assertEquals("", ((String[]) r.value())[0]);
		assertEquals("aps owed", ((String[]) r.value())[1].trim());
	}

	@Test
	void backlogReportCountsTheMonthsApplicationsOneRowPerType() throws Exception
	{
		String[] types = { "O", "O", "I" };
		for (int i = 0; i < types.length; i++)
			row("daily256701@cunderwrite", new String[][] { { "policyType", types[i] }, { "policyNo", "P000000" + i } });
		// Opening the month's preunderwrt table and creating its empty data file makes sure it
		// exists before the report runs.
		Masic.opens("preunderwrt6701@cunderwrite");
		new File(data, "cunderwrite/preunderwrt6701.dat").createNewFile();
		// a batch program of a package-private class, started as the java launcher does
		java.lang.reflect.Method main = Class.forName("rte.bl.underwrite.report.InsertBacklogReport").getMethod("main", String[].class);
		// setAccessible lets invoke call main on a class that is not public.
		main.setAccessible(true);
		// The argument is the year-month the report covers; its rows go to the table of that year,
		// backlogreport2567.
		main.invoke(null, (Object) new String[] { "256701" });
		Mrecord b = Masic.opens("backlogreport2567@cunderwrite");
		assertEquals(2, b.fileSize());
		assertTrue(b.equal("01O"));
		assertEquals(2, Integer.parseInt(b.get("consider").trim()));
	}

	@Test
	void stockOfOneMedicineIsUpdatedOnTheDateNamed() throws Exception
	{
		String task = "rte.bl.underwrite.clinic.RteMainTainStock";
		// Mode 1 adds a stock entry; the same medicine gets two entries under different dates.
		assertEquals(0, RteHost.run(task, new String[] { "1", "Paracetamol 500 mg tablets", "25670101", "25690101", "10", "100" }).status());
		assertEquals(0, RteHost.run(task, new String[] { "1", "Paracetamol 500 mg tablets", "25670201", "25690201", "10", "50" }).status());
		// Mode 2 updates only the entry of the named date: the second entry gets price 12 while
		// the first keeps 10.
		Result r = RteHost.run(task, new String[] { "2", "Paracetamol 500 mg tablets", "25670201", "25690201", "12", "60" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord st = Masic.opens("clinic_stock@cunderwrite");
		assertTrue(st.first());
		assertEquals("10", st.get("price").trim());
		assertTrue(st.next());
		assertEquals("Paracetamol 500 mg tablets", st.get("medicine").trim());
		assertEquals("12", st.get("price").trim());
	}

	@Test
	void endorsementSavedAtABranchIsTheOnlyOneItPrints() throws Exception
	{
		row("endorsed@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000001" }, { "endorseType", "B" } });
		row("endorsed@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "endorseNo", "000002" }, { "endorseType", "B" } });
		// Only endorsement 000001 is saved at branch 001; 000002 exists but is never saved there.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSaveEndorsed", new String[] { "001", "P0000001", "000001", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String check = "rte.bl.underwrite.postunderwrite.RteCheckPrintEndorsedAtBranch";
		assertEquals(Boolean.TRUE, RteHost.run(check, new String[] { "001", "P0000001", "000001" }).value());
		assertEquals(Boolean.FALSE, RteHost.run(check, new String[] { "001", "P0000001", "000002" }).value());
		// saving the same endorsement again at the branch is refused
		assertEquals(-1, RteHost.run("rte.bl.underwrite.postunderwrite.RteSaveEndorsed", new String[] { "001", "P0000001", "000001", "0000001" }).status());
	}
	@Test
	void aPhysicianConsultStillOpenIsSeenByItsZeroDates() throws Exception
	{
		row("consultphysician@cunderwrite", new String[][] { { "referenceNo", "050882415" }, { "processNo", "04" },
				{ "fromConsultant", "25670102" }, { "returnDate", "25670105" } });
		row("consultphysician@cunderwrite", new String[][] { { "referenceNo", "050882416" }, { "processNo", "04" },
				{ "fromConsultant", "00000000" }, { "returnDate", "00000000" } });
		String task = "rte.bl.underwrite.preunderwrite.CheckConsultPhysician";
		Result r = RteHost.run(task, new String[] { "050882415", "04" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.FALSE, r.value());
		// The consult with filled dates reads as closed (FALSE), and the one whose dates are all
		// zeros reads as still open (TRUE).
		assertEquals(Boolean.TRUE, RteHost.run(task, new String[] { "050882416", "04" }).value());
	}
	@Test
	void aRenewalFormIsSentFromAStoreOfItsTypeIssuedToday() throws Exception
	{
		String today = DateInfo.sysDate();
		// A store of renew type 2, issued today, with a balance of 5; sending one form takes it to
		// 4.
		row("dmrenewstore@cunderwrite", new String[][] { { "storeID", "S1" }, { "renewType", "2" }, { "issueDate", today },
				{ "endDate", "99991231" }, { "balance", "5" }, { "status", "U" } });
		// History row 001 has not been sent yet, as its zero send date shows.
		row("dmrenewhistory@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "seq", "001" }, { "sendDate", "00000000" },
				{ "returnDate", "00000000" }, { "remark", "01 first notice" } });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveRenewHistory", new String[] { "1", "P0000001", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord h = Masic.opens("dmrenewhistory@cunderwrite");
		assertTrue(h.equal("P0000001" + "001"));
		// The send date becomes today and the history row records which store the form came from.
		assertEquals(today, h.get("sendDate"));
		assertEquals("S1", h.get("storeID").trim());
		Mrecord st = Masic.opens("dmrenewstore@cunderwrite");
		assertTrue(st.equal("S1"));
		assertEquals(4, Integer.parseInt(st.get("balance")));
	}
	@Test
	void freelookDataOfAPolicyIsItsLatestRow() throws Exception
	{
		// P0000001 has two rows, and the one with the later send date holds payment mode 2, which
		// the search must return.
		row("dmfreelook@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "sendDate", "25670105" }, { "paymentMode", "1" } });
		row("dmfreelook@cunderwrite", new String[][] { { "policyNo", "P0000001" }, { "sendDate", "25670110" }, { "paymentMode", "2" } });
		row("dmfreelook@cunderwrite", new String[][] { { "policyNo", "P0000002" }, { "sendDate", "25670120" }, { "paymentMode", "3" } });
		Vector p = new Vector();
		p.add("1");
		p.add("P0000001");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDataPolicyNo", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals("2", v.get(0).toString().trim());
		// Element 0 is the payment mode and element 3 the send date.
		assertEquals("25670110", v.get(3));
	}
	@Test
	void medicalInformOfAnApplicationBookIsWrittenUnderTheBook() throws Exception
	{
		// CFile.createTemp builds temp tables from the Rmedperson and Rmedinform layouts; only
		// their names are passed to MdUpdate.
		Mrecord per = utility.cfile.CFile.createTemp("md", new layout.underwrite.Rmedperson());
		per.set(' ');
		per.set("personType", "I");
		per.set("NPO", "N");
		per.set("PHO", "Y");
		per.set("MA", "N");
		per.set("death", "N");
		assertTrue(per.insert());
		Mrecord inf = utility.cfile.CFile.createTemp("md", new layout.underwrite.Rmedinform());
		inf.set(' ');
		inf.set("personType", "I");
		inf.set("testNo", "01");
		inf.set("detail", "blood");
		inf.set("rate", "150");
		inf.set("status", "N");
		assertTrue(inf.insert());
		Result r = RteHost.run("rte.bl.underwrite.medinform.MdUpdate",
			new Object[] { "6701", "B00123", per.name(), inf.name(), "G1", Boolean.FALSE });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("appbookdetail6701@cunderwrite");
		// The detail key starts with the book number without its B, 00123; equalGreat lands at or
		// after sequence 05 and next moves one row past it.
		assertTrue(d.equalGreat("00123" + "05"));
		assertTrue(d.next());
		// The message code is the insured MedID followed by the NPO, PHO, MA and death flags: N,
		// Y, N, N.
		assertEquals(utility.underwrite.MedID.INSURED + "NYNN", d.get("messageCode").trim());
		// An inform row must exist under book 00123 for the blood test numbered 01.
		assertTrue(Masic.opens("appinformhealth6701@cunderwrite").equal("00123" + "01" + "01"));
	}
}
