package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import insure.PlanSpec;
import insure.RiderSpec;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The medical-inform header (an Mrte) on rider groups of the catalog: the yearly premium is the
 * life premium plus the riders in force, a KB rider (RiderType.isKb, catalog group "Kb") left out
 * to be priced apart. The plan is a PA plan by the catalog (PlanType.isPAPlan), so no medical
 * sums are gathered for it. Also other pre-underwriting jobs: the history search, taking a case
 * from the queue, the open jobs of an application.
 */
public class MedInformHeaderTest
{
	@TempDir
	static File data;

	static final String KB = "\u0e04\u0e1a1";
	static final String TP = "\u0e17\u0e1e";

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		row("riderspec@insure", new String[] { "riderType", KB, "groups", "Kb" });
		row("riderspec@insure", new String[] { "riderType", TP, "groups", "Tp" });
		row("appln6701@underwrite", new String[] { "applicationNo", "000000001", "planCode", "PA01", "mode", "4",
			"lifePremium", "500", "payDate", "25670115" });
		row("hrid6701@underwrite", new String[] { "applicationNo", "000000001", "riderType", TP, "status", "N", "premium", "100" });
		row("hrid6701@underwrite", new String[] { "applicationNo", "000000001", "riderType", KB, "status", "N", "premium", "300" });
		PlanSpec.resetPlan();
		RiderSpec.resetRider();
	}

	@Test
	void kbRiderLeftOutOfTheYearlyPremium()
	{
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.MedInformHeader", new String[] { "6701", "000000001", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] head = (String[]) r.value();
		// (500 + 100) a quarter, four quarters; the KB rider's 300 is not in it
		assertEquals(2400, Long.parseLong(head[3].trim()));
	}

	@Test
	void searchAppGivesTheInsuredIDs()
	{
		row("his6701@cunderwrite", new String[] { "applicationNo", "000000777", "infoType", "O", "sequence", "01", "index", "P0000003Y" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000003", "nameID", "N3" });
		row("name@mstperson", new String[] { "nameID", "N3", "personID", "00000003" });
		row("person@mstperson", new String[] { "personID", "00000003", "referenceID", "3100100012345", "birthDate", "25200101" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchApp", new String[] { "000000777", "6701" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals("3100100012345", ((String) v.elementAt(0)).trim());
		assertEquals("25200101", v.elementAt(2));
	}

	@Test
	void caseTakenFromTheQueueIsKeptAsOld()
	{
		// the queue date is the PS receive date of the application's "02" job; a case no one
		// holds yet (underwriter 0000000, 7 wide) may be taken
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000888" });
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000888", "underwriter", "0000000", "status", "P" });
		row("job6701@unwmainapplication", new String[] { "applicationNo", "000000888", "seqNo", "01", "processNo", "01" });
		row("job6701@unwmainapplication", new String[] { "applicationNo", "000000888", "seqNo", "02", "processNo", "02",
			"psReceiveDate", "25670105" });
		row("preunderwrt@unwpreunderwrite", new String[] { "applicationNo", "000000888", "employeeID", "0000077" });
		Vector p = new Vector();
		p.addElement("I");
		p.addElement("000000888");
		p.addElement("0000099");
		p.addElement("");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteCasePre", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord q = Masic.opens("preunderwrt@unwpreunderwrite");
		assertTrue(q.first());
		assertEquals("0000099", q.get("employeeID").trim());
		assertEquals("25670105", q.get("queueDate"));
		Mrecord old = Masic.opens("oldpreunderwrt@unwunderwrt");
		assertTrue(old.equal("0000099 000000888"));
	}

	// InsertOrDeleteCasePre: an application without a process-02 job takes no queue date of the next application
	@Test
	void caseWithoutQueueJobTakesNoOtherApplicationsDate()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000889" });
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000889", "underwriter", "0000000", "status", "P" });
		row("job6701@unwmainapplication", new String[] { "applicationNo", "000000889", "seqNo", "01", "processNo", "01" });
		row("job6701@unwmainapplication", new String[] { "applicationNo", "000000890", "seqNo", "01", "processNo", "02", "psReceiveDate", "25671111" });
		row("preunderwrt@unwpreunderwrite", new String[] { "applicationNo", "000000889", "employeeID", "0000077" });
		Vector p = new Vector();
		p.addElement("I");
		p.addElement("000000889");
		p.addElement("0000098");
		p.addElement("");
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteCasePre", p).status());
		Mrecord q = Masic.opens("preunderwrt@unwpreunderwrite");
		q.start(1);
		assertTrue(q.equal("000000889"));
		assertEquals("00000000", q.get("queueDate"));
	}

	// InsertOrDeleteCasePre: a case taken from the queue can be given back, its old-case row removed
	@Test
	void caseTakenFromTheQueueCanBeDeletedAgain()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000891" });
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000891", "underwriter", "0000000", "status", "P" });
		row("job6701@unwmainapplication", new String[] { "applicationNo", "000000891", "seqNo", "01", "processNo", "02" });
		Vector p = new Vector();
		p.addElement("I");
		p.addElement("000000891");
		p.addElement("0000097");
		p.addElement("");
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteCasePre", p).status());
		p.setElementAt("D", 0);
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteCasePre", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord old = Masic.opens("oldpreunderwrt@unwunderwrt");
		old.start(1);
		assertTrue(!old.equal("000000891"), "old-case row left");
	}

	// InsertOrDeleteBODCase: a bank case added by hand can be deleted again
	@Test
	void bankCaseAddedByHandCanBeDeletedAgain()
	{
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000892" });
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000892", "status", "C" });
		Vector p = new Vector();
		p.addElement("I");
		p.addElement("000000892");
		p.addElement("0000096");
		p.addElement("");
		assertEquals(0, RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteBODCase", p).status());
		p.setElementAt("D", 0);
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.InsertOrDeleteBODCase", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord bank = Masic.opens("bankunderwrt@adc");
		bank.start(1);
		assertTrue(!bank.equal("000000892"), "bank case row left");
	}

	@Test
	void openInformJobsOfTheApplicationAreListed() throws Exception
	{
		row("job6702@cunderwrite", new String[] { "applicationNo", "000000555", "seqNo", "01", "processNo", "02" });
		row("job6702@unwapplication", new String[] { "applicationNo", "000000555", "seqNo", "01", "processNo", "02",
			"psReceiveDate", "25670105" });
		row("job6702@unwapplication", new String[] { "applicationNo", "000000555", "seqNo", "02", "processNo", "03",
			"psReceiveDate", "00000000", "sendDate", "25670110" });
		Vector v = SearchJob.allProcessAlready("000000555", "", "6702");
		assertEquals(2, v.size());
		assertEquals("25670110", ((String[]) v.elementAt(1))[2]);
	}

	@Test
	void salesStructureListsEveryChildOfAParent()
	{
		// two sales under the same parent strid, and one under the first of them
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001", "highStrid", "A01" });
		row("struct@sales", new String[] { "strid", "A01B01", "parentStrid", "A01", "salesID", "S000000002" });
		row("struct@sales", new String[] { "strid", "A01B02", "parentStrid", "A01", "salesID", "S000000003" });
		row("struct@sales", new String[] { "strid", "A01B01C01", "parentStrid", "A01B01", "salesID", "S000000004" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchSaleStruct", "P0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		java.util.List v = (java.util.List) r.value();
		assertEquals(3, v.size());
		assertEquals("S000000004", ((String[]) v.get(1))[0]);
	}

	@Test
	void confirmTempBookMovesTheBookAndStampsTheAmountDue() throws Exception
	{
		// temp book X00123 of application 000000456: a C0031 message gets the amount still due
		// (5000 - 3000) before it, and its text and rider extra go to this year's book
		String yyyy = utility.support.DateInfo.sysDate().substring(0, 4);
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		row("contentrun@unwunderwrt", new String[] { "type", "M", "running", "000300" });
		row("appbook6702@cunderwrite", new String[] { "bookNo", "00123", "bookType", "01", "applicationNo", "000000456" });
		row("appln6702@cunderwrite", new String[] { "applicationNo", "000000456", "branch", "001", "planCode", "OA1",
			"totalPrem", "5000", "totalPaid", "3000" });
		row("appbookdetail6702@cunderwrite", new String[] { "bookNo", "00123", "messageType", "05", "sequence", "01",
			"messageCode", "C0031" });
		row("appothertext6702@cunderwrite", new String[] { "bookNo", "00123", "messageType", "05", "sequence", "01",
			"message", "pay the rest" });
		row("appxdetail6702@cunderwrite", new String[] { "bookNo", "00123", "riderType", "R01", "extraPremium", "500" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ConfirmTempBook",
			new Object[] { "00000001", "6702", "X00123", Boolean.FALSE, Boolean.TRUE });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] v = (String[]) r.value();
		assertEquals("000100", v[1]);
		assertEquals("000300", v[2]);
		Mrecord t = Masic.opens("othertext" + yyyy + "@cunderwrite");
		assertTrue(t.equal("000100" + "05" + "01"));
		assertEquals("2000@pay the rest", t.get("message").trim().replaceFirst("^0+", ""));
		assertTrue(Masic.opens("extradetail" + yyyy + "@cunderwrite").equal("000100"));
		Mrecord l = Masic.opens("letterpool@cunderwrite");
		assertTrue(l.equal(yyyy + "000300"));
	}

	/** The riders of a branch case end in a total row whose label is Thai text, as the rider names. */
	@Test
	void riderListEndsInAThaiTotalRow()
	{
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", TP, "sum", "100000", "premium", "120" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchRiderCa", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		java.util.ArrayList v = (java.util.ArrayList) r.value();
		String[] total = (String[]) v.get(v.size() - 1);
		assertEquals("total", total[0]);
		assertTrue(Character.UnicodeBlock.of(total[1].charAt(0)) == Character.UnicodeBlock.THAI, total[1]);
	}
}
