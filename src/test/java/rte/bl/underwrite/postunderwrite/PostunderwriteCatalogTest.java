/*
 * Runs several post-underwrite jobs against a temporary data directory and checks the rows they
 * leave behind: the printed endorsement number and its advanced counter, warning, policy and text
 * rows, inform detail lines, enclose story rows and the book numbers a printed warning keeps. Each
 * test points masic.data at its own temp directory, seeds rows with TestData.row or empty .dat
 * files, then calls the job directly or through RteHost.run and reads the tables back with
 * Masic.opens. Tests that fix rundate rely on the AfterEach hook to clear it, because system
 * properties are shared by the whole JVM.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Post-underwrite jobs on their catalog: the endorsement number handed out, a warning's policies and a second warning of the day, the
 * documents of an enclose story. */
public class PostunderwriteCatalogTest
{
	/**
	 * A fresh directory for each test, so rows seeded by one test never reach another.
	 */
	@TempDir
	File data;

	@AfterEach
	void today()
	{
		// Only rundate is cleared; masic.data is set again at the start of every test.
		System.clearProperty("rundate");
	}

	@Test
	void endorsedNumberIsTheYearAndTheFourDigitRunning() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680105");
		row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0012" });
		// GetEndorsedNumber.main prints its number, so standard output is captured into this
		// buffer and put back in finally even if main throws.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			GetEndorsedNumber.main(new String[0]);
		}
		finally {
			System.setOut(old);
		}
		// the six characters that UpdateEndorseNumber takes off the front of a remark
		assertEquals("680012\n", b.toString("UTF-8").replace("\r", ""));
		// Handing out 0012 moves the counter row on by one, from 0012 to 0013.
		Mrecord run = Masic.opens("endorsedrun@cunderwrite");
		run.first();
		assertEquals("0013", run.get("running"));
	}

	/**
	 * Builds InsertWarn's six arguments: two flags, the warning header (number, employee, type 3,
	 * B), the policy with its receive date and job 11, two blank four-field arrays and one message
	 * line. Passing 000000 gets a new warning number, while passing a returned number adds the
	 * policy to that same warning.
	 */
	static Result warn(String warnNo, String employee, String policyNo)
	{
		Vector v = new Vector();
		// The test at the end expects this line to be stored as message code 0001 with the text
		// after it.
		v.add("C0001  call the branch before the month ends");
		String[] none = { "", "", "", "" };
		return RteHost.run("rte.bl.underwrite.postunderwrite.InsertWarn", new Object[] { new Boolean[] { Boolean.FALSE, Boolean.TRUE },
			new String[] { warnNo, employee, "3", "B" }, new String[] { policyNo, "25680102", "11" }, none, v, none });
	}

	@Test
	void warningKeepsEachPolicyAndEveryWarningOfTheDay()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680105");
		// With the W counter at P00012, the first new warning is expected as W0012 and the next as
		// W0013.
		row("contentrun@unwunderwrt", new String[] { "type", "W", "running", "P00012" });
		Result r = warn("000000", "0000001", "P0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String warnNo = (String) r.value();
		assertEquals("W0012", warnNo);
		// the same warning on a second policy, and a second warning of the day
		assertEquals(0, warn(warnNo, "0000001", "P0000002").status());
		r = warn("000000", "0000001", "P0000003");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("W0013", r.value());
		String s = "";
		Mrecord p = Masic.opens("warnpolicy@cunderwrite");
		for (boolean ok = p.first(); ok; ok = p.next())
			s += p.get("warnNo") + " " + p.get("policyNo") + " " + p.get("consult") + p.get("jobNo") + ";";
		assertEquals("W0012 P0000001 N11;W0012 P0000002 N11;W0013 P0000003 N11;", s);
		Mrecord w = Masic.opens("warn@cunderwrite");
		s = "";
		for (boolean ok = w.first(); ok; ok = w.next())
			s += w.get("employeeID").trim() + " " + w.get("warnNo") + ";";
		assertEquals("0000001 W0012;0000001 W0013;", s);
		Mrecord t = Masic.opens("warntext@cunderwrite");
		t.first();
		assertEquals("W0012 03 0001 call the branch before the month ends", t.get("warnNo") + " " + t.get("messageType") + " " + t.get("messageCode") + " " + t.get("message").trim());
	}
	@Test
	void informLetterKeepsEveryDetailLine() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680105");
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25680102", "jobNo", "11", "postStatus", "10" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000041" });
		// Empty files give the job existing tables to write into.
		for (String t : new String[] { "unwjobprocess", "informother", "informdetail", "ubook2568", "bookpool" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		// The first array carries the job key (employee, policy, receive date, job) followed by
		// further fields; the second holds the letter's detail lines in order.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertInformOtherJob", new Object[] {
			new String[] { "0000001", "P0000001", "25680102", "11", "2104", "001", "S", "", "", "", "", "", "", "" },
			new String[] { "first line", "second line" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String s = "";
		Mrecord d = Masic.opens("informdetail@cunderwrite");
		for (boolean ok = d.first(); ok; ok = d.next())
			s += d.get("bookNo") + " " + d.get("seqno").trim() + " " + d.get("detail").trim() + ";";
		// Both lines get book 000041 from the O counter, and they are numbered 1 and 2 in the
		// order given.
		assertEquals("000041 1 first line;000041 2 second line;", s);
	}

	@Test
	void encloseStoryKeepsEveryDocumentOfTheJob()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "00000001", "policyNo", "12345678",
			"receiveDate", "25680105", "jobNo", "11" });
		Vector scan = new Vector();
		scan.addElement("D1");
		scan.addElement("D2");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEncloseAppJob", new Object[] {
			new String[] { "00000001", "12345678", "25680105", "11" }, scan, new Vector() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The two scanned documents D1 and D2 give exactly two story rows.
		assertEquals(2, Masic.opens("enclosestory@unwpost").fileSize());
	}

	// PrintWarn: a type-3 warning over two policies gets a book for each, both listed again on a second print
	@Test
	void typeThreeWarningKeepsABookForEachPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680105");
		row("warn@cunderwrite", new String[] { "employeeID", "0000001", "warnDate", "25680105", "warnNo", "W0012", "warnType", "3", "sendTo", "2" });
		for (int i = 1; i <= 2; i++) {
			row("warnpolicy@cunderwrite", new String[] { "warnDate", "25680105", "warnNo", "W0012", "consult", "N", "policyNo", "P000000" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "P000000" + i, "branch", "00" + i });
		}
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000201" });
		for (String t : new String[] { "ubook2568", "bookpool" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		// The request is the warning date, the warning number and consult N, which match both
		// warnpolicy rows.
		Object[] p = { new String[] { "25680105", "W0012", "N" } };
		// Running twice shows the second print lists the same books, not new numbers 000203 and
		// 000204.
		for (int i = 0; i < 2; i++) {
			Result r = RteHost.run("rte.bl.underwrite.postunderwrite.PrintWarn", p);
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// Starting from counter 000201, the two policies are expected to get 000201 and
			// 000202, found in the fourth entry of the result.
			assertEquals("[000201, 000202]", String.valueOf(((Object[]) r.value())[3]));
		}
	}
}
