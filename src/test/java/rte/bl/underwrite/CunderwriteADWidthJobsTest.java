/*
 * Runs cunderwrite jobs through RteHost against a per-test temp folder and checks the rows they
 * leave. The seeded values are sized to the field widths the jobs use. It covers DM address edits,
 * pay-code search and refresh, X-ray numbering, consult jobs and beneficiary phones. The before
 * hook points masic.data at the folder, tables are seeded with row(), and results are read back
 * with Masic.opens. The address helper scans a dmaddress table for one application's address of
 * one type.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

/** Jobs on cunderwrite tables a.. to dm.. whose field widths come from the code that reads them. */
public class CunderwriteADWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the address of an application's address type in dmaddressYYMM
	static String address(String table, String appNo, String type)
	{
		Mrecord a = Masic.opens(table);
		// A full scan rather than a key lookup: it compares the application number exactly and the
		// padded type after trimming, and returns null when no row matches.
		for (boolean st = a.first(); st; st = a.next())
			if (a.get("applicationNo").equals(appNo) && a.get("addressType").trim().equals(type))
				return a.get("address").trim();
		return null;
	}

	@Test
	void deliverAddressEditGoesToTheHomeAddressOfAnHApplication()
	{
		// The application's addrDelivery is H, and the test expects the edit to reach address type
		// 1 as well as type 5.
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000123", "policyNo", "D0000001", "addrDelivery", "H" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "000000123", "addressType", "1", "address", "old home" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "000000123", "addressType", "5", "address", "old dm" });
		Vector p = new Vector();
		p.add("2");
		p.add("D0000001");
		// The reference joins the table's year-month with the application number: 6701 followed by
		// 000000123.
		p.add("6701000000123");
		p.add(new String[] { "new home", "10100", "10110" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteDeliverEditAdr", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("new home", address("dmaddress6701@cunderwrite", "000000123", "1"));
		assertEquals("new home", address("dmaddress6701@cunderwrite", "000000123", "5"));
	}

	@Test
	void payCodeSearchListsTheDaysPaymentsOfTheCode()
	{
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670105", "channelCode", "905", "payCode", "10703010567001112",
			"status", "N", "amountPay", "000001500" });
		Vector p = new Vector();
		// Mode 0 searches; the refresh test below uses mode 1 with the same code.
		p.add("0");
		p.add("10703010567001112");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteManagePayCode", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Element 3 of the found row is the daily row's payDate.
		assertEquals("25670105", ((String[]) v.elementAt(0))[3]);
	}

	// the pay code copied into payCodePay is 17 wide (ProcessCounterService:366-404)
	@Test
	void payCodeRefreshRemovesTheCounterServiceAndPaymentRows()
	{
		String code = "10703010567001112";
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670105", "channelCode", "905", "payCode", code,
			"status", "Y", "amountPay", "000001500" });
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "R0000001", "referenceNo2", "00000001",
			"payCode", code, "payCodePay", code });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "R0000001", "referenceNo2", "00000001" });
		Vector p = new Vector();
		p.add("1");
		p.add(code);
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteManagePayCode", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// fileSize counts rows, so zero means the matching row is gone from each table.
		assertEquals(0, Masic.opens("dmcounterservice@cunderwrite").fileSize());
		assertEquals(0, Masic.opens("dmnewcasepayment@cunderwrite").fileSize());
	}

	// the case paid with the code (key 2 payCodePay, not its own sent payCode) is refunded: the search refuses
	@Test
	void payCodeSearchRefusesACaseAlreadyRefunded()
	{
		String code = "10703010567001112";
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670105", "channelCode", "905", "payCode", code });
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "R0000001", "referenceNo2", "00000001",
			"payCode", "10703010567009999", "payCodePay", code });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "R0000001", "referenceNo2", "00000001" });
		// The refund reference is channel code, referenceNo1 and referenceNo2 run together: 905,
		// R0000001 and 00000001.
		row("dmrefundmain@cunderwrite", new String[] { "refundID", "00000001", "referenceNo", "905R000000100000001" });
		Vector p = new Vector();
		p.add("0");
		p.add(code);
		// Status -1 is the refusal; the returned value is not checked.
		assertEquals(-1, RteHost.run("rte.bl.underwrite.directmarketing.RteManagePayCode", p).status());
	}

	@Test
	void newXrayNumbersAreYearAndFourDigitRunning()
	{
		// The two-digit year is taken from the system date at run time, so the expected numbers
		// hold in any year.
		String yy = utility.support.DateInfo.sysDate().substring(2, 4);
		// Each call passes one comma-separated string; in an empty folder the running part starts
		// at 0001 and rises by one per call.
		assertEquals(yy + "0001", RteHost.run("rte.bl.underwrite.clinic.InsertNewXray", "6700001,2,Chest,PA").value());
		assertEquals(yy + "0002", RteHost.run("rte.bl.underwrite.clinic.InsertNewXray", "6700002,2,Chest,PA").value());
	}

	@Test
	void consultJobKeepsEveryCommentLine() throws Exception
	{
		// Empty data files are created for the tables the job writes, before it runs.
		String[] empty = { "unwjobprocess", "consult", "commentconsult", "postcomment" };
		for (int i = 0; i < empty.length; i++)
			manit.TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25670105",
			"jobNo", "01", "postStatus", "00" });
		// The contentrun row of type C holds the running number the job draws from.
		row("contentrun@cunderwrite", new String[] { "type", "C", "running", "000001" });
		Vector lines = new Vector();
		lines.add("first line");
		lines.add("second line");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertConsultJob", new Object[] {
			new String[] { "0000001", "P0000001", "25670105", "01", "40", "", "N" }, lines });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("commentconsult@cunderwrite");
		String s = "";
		for (boolean st = c.first(); st; st = c.next())
			s += c.get("lineNo") + " " + c.get("detail").trim() + ";";
		// Line numbers are two digits starting at 01, one per element of lines, in order.
		assertEquals("01 first line;02 second line;", s);
	}

	// consult bookNo and commentconsult consultNo hold the whole "C" + 5-digit book (BookNumber:129-132)
	@Test
	void aPolicysNextConsultHasItsOwnBook() throws Exception
	{
		String[] empty = { "unwjobprocess", "consult", "commentconsult", "postcomment" };
		for (int i = 0; i < empty.length; i++)
			manit.TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		// Here the running number lives in contentrun@unwunderwrt and carries the C prefix, unlike
		// the plain number in the previous test.
		row("contentrun@unwunderwrt", new String[] { "type", "C", "running", "C00010" });
		Vector lines = new Vector();
		lines.add("a line");
		// Two consult jobs for the same policy, 01 and 02, each with a queue row and one comment
		// line.
		for (int j = 1; j <= 2; j++) {
			row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25670105",
				"jobNo", "0" + j, "postStatus", "00" });
			Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertConsultJob", new Object[] {
				new String[] { "0000001", "P0000001", "25670105", "0" + j, "4" + j, "", "N" }, lines });
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		// Two comment rows mean the second job wrote under its own book and did not overwrite the
		// first.
		assertEquals(2, Masic.opens("commentconsult@cunderwrite").fileSize());
	}

	@Test
	void beneficiaryKeepsEachOfItsPhonesAndItsWholeEmail()
	{
		// Rtemp lays out a fixed-width record from field names and widths; getBytes gives the
		// bytes SaveBenefitDetail reads, so each width here must match what it reads.
		utility.cfile.Rtemp b = new utility.cfile.Rtemp(new String[] { "appNo", "seq", "address", "tumbon", "zipCode", "email",
			"mobilePhone", "homePhone", "officePhone", "extension", "name" }, new int[] { 6, 1, 128, 5, 5, 35, 30, 30, 30, 30, 100 });
		b.set("appNo", "000123");
		b.set("seq", "1");
		// The email fills 34 of its 35 characters, so reading it with a narrower width would cut
		// it.
		b.set("email", "somchai.jaidee@mailbox.example.com");
		b.set("mobilePhone", "0811111111");
		b.set("homePhone", "021111111");
		Vector rows = new Vector();
		rows.add(b.getBytes());
		Vector p = new Vector();
		p.add("6701");
		// The first element is the year-month that picks the tables, giving dmbenefitphone6701 and
		// dmbenefitaddress6701.
		p.add(rows);
		assertEquals("1", RteHost.run("rte.bl.underwrite.directmarketing.SaveBenefitDetail", p).value());
		Mrecord ph = Masic.opens("dmbenefitphone6701@cunderwrite");
		String s = "";
		for (boolean st = ph.first(); st; st = ph.next())
			s += ph.get("type") + ph.get("phoneNo").trim() + ";";
		// Each phone row carries a type letter and comes back in key order, H before M; the empty
		// office phone adds no row.
		assertEquals("H021111111;M0811111111;", s);
		Mrecord ad = Masic.opens("dmbenefitaddress6701@cunderwrite");
		ad.first();
		assertEquals("somchai.jaidee@mailbox.example.com", ad.get("email").trim());
		// a second save replaces the phones of the 6-character application number
		b.set("mobilePhone", "0822222222");
		// Clearing the home phone must remove its old row, which the final check confirms.
		b.set("homePhone", "");
		rows.set(0, b.getBytes());
		assertEquals("1", RteHost.run("rte.bl.underwrite.directmarketing.SaveBenefitDetail", p).value());
		ph = Masic.opens("dmbenefitphone6701@cunderwrite");
		s = "";
		for (boolean st = ph.first(); st; st = ph.next())
			s += ph.get("type") + ph.get("phoneNo").trim() + ";";
		assertEquals("M0822222222;", s);
	}
}
