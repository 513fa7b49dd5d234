/*
 * Holds four independent tests. Each points masic.data at a fresh temporary directory, writes the
 * rows a bank-channel job reads, then checks what the job returns or leaves in the data files. Two
 * tests run tasks by class name through RteHost, one passing a String array and one a Vector. The
 * other two call Build.main and SaveBAAC.makeReport directly and then open the files those calls
 * wrote.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import layout.underwrite.Rbaacpayment;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Bank channel jobs on their catalog: a pay-in's header, the branch-server build, a branch report's status, a bank payment booked. */
public class ChannelCatalogTest
{
	@TempDir
	File data;

	@Test
	void baacHeaderNamesTheBankEmployeeOfThePayIn()
	{
		System.setProperty("masic.data", data.getPath());
		row("baacpayment@underwrite", new String[] { "payinNo", "12345678", "bankBranch", "123", "bkEmpID", "03400123" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "6000000001", "tempRpNo", "BAAC12345678" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("distributor@cunderwrite", new String[] { "salesID", "6000000001", "strID", "B00000123", "firstName", "Branch" });
		row("distributor@cunderwrite", new String[] { "salesID", "E000000001", "employeeID", "3400123", "preName", "Mrs", "firstName", "Sri", "lastName", "Suk" });
		// The rows are keyed so the task can reach them: the application's tempRpNo is the first
		// argument followed by the second, and the employee row's employeeID is bkEmpID without
		// its leading zero.
		Result r = RteHost.run("rte.bl.underwrite.channel.BAACHeader", new String[] { "BAAC", "12345678" });
		String[] f = (String[]) r.value();
		assertEquals("123", f[0]);
		assertEquals("T0000001", f[4]);
		assertEquals("03400123", f[5]);
		// The name fields come back padded, so they are trimmed before the comparison; fields 0, 4
		// and 5 are compared exactly as returned.
		assertArrayEquals(new String[] { "Mrs", "Sri", "Suk" }, new String[] { f[6].trim(), f[7].trim(), f[8].trim() });
	}

	@Test
	void buildMakesEveryServerFileAndSeedsTheSequences()
	{
		System.setProperty("masic.data", data.getPath());
		// Build.main gets no arguments; every file it makes is opened under the server name held
		// in Build.srv.
		Build.main(new String[0]);
		Mrecord seq = Masic.opens("msubseq799@" + Build.srv);
		assertTrue(seq.first());
		assertEquals("TX000001", seq.get("sequence"));
		Mrecord range = Masic.opens("subrange799@" + Build.srv);
		assertTrue(range.first());
		// The range row's key and submitNo are joined, so one comparison checks both seeded
		// fields.
		assertEquals("99000001", range.get("key") + range.get("submitNo"));
		// the last of the per-server files is there, empty
		assertEquals(2, Masic.fileStatus("orctrlx799@" + Build.srv));
		assertEquals(2, Masic.fileStatus("dsubmit799@" + Build.srv));
	}

	@Test
	void saveBAACMarksItsReportOnTheBranchAppServer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "regionCode", "799", "policyType", "O", "policyDate", "01", "yymm", "6701", "applicationNo", "WAP000001", "insuredName", "Somchai Jaidee" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "WAP000001", "policyNo", "10000001" });
		row("adr6701@cunderwrite", new String[] { "applicationNo", "WAP000001", "addressType", "I", "sequence", "1", "address", "1 Moo 2", "zipCode", "10400" });
		// as FileMaker runs it: owner (the branch's app server), file name, branch, dates
		new SaveBAAC().makeReport(new String[] { "bra799app", "rpt001@bra799app", "799", "25670101", "25670102" });
		// The status file lives on the owner given as the first argument and is keyed by the full
		// file name with its owner suffix; status 1 is the value expected once the report has been
		// made.
		Mrecord st = Masic.opens("reportstatus@bra799app");
		assertTrue(st.equal("rpt001@bra799app"));
		assertEquals("1", st.get("status"));
		// The report is read from the owner's subfolder of the data directory; it must begin with
		// the policy number from the appln row, the insured name from the daily row and the
		// address, separated by commas.
		String out = new String(Files.readAllBytes(new File(data, "bra799app/rpt001").toPath()), "UTF-8");
		assertTrue(out.startsWith("10000001,Somchai Jaidee,1 Moo 2,"), out);
	}

	@Test
	void insertBAACPaymentKeepsThePaymentAndBooksItsWholeAmount()
	{
		System.setProperty("masic.data", data.getPath());
		// rundate is cleared in the finally block, so later tests never inherit it, even when an
		// assertion fails.
		System.setProperty("rundate", "25670110");
		try {
			row("subrange@cbranch", new String[] { "branch", "799", "currentNo", "799670000041" });
			row("distributor@cunderwrite", new String[] { "salesID", "6000000001", "strID", "B03400123V" });
			Rbaacpayment p = new Rbaacpayment();
			p.set(' ');
			// Values fill the Rbaacpayment layout in order; the seventh, 1990, is the amount the
			// account row later shows.
			p.set(new String[] { "12345678", "00", "25670105", "123", "Somchai", "Jaidee", "1990", "101010", "03400123" });
			Vector v = new Vector();
			// The task takes a Vector: a seven-digit string first, then the raw bytes of the
			// payment record.
			v.addElement("0000001");
			v.addElement(p.getBytes());
			assertEquals(0, RteHost.run("rte.bl.underwrite.channel.InsertBAACPayment", v).status());
			Mrecord kept = Masic.opens("baacpayment@unwbaac");
			assertTrue(kept.equal("12345678"));
			// Three fields are checked in one string: the error code, the trimmed customer last
			// name and the untrimmed bank employee ID.
			assertEquals("00|Jaidee|03400123", kept.get("error").trim() + "|" + kept.get("custLastName").trim() + "|" + kept.get("bkEmpID"));
			// the account row of the period ending the 15th: the amount with its decimals
			Mrecord ac = Masic.opens("ac25670115@cbranch");
			assertTrue(ac.first());
			// 1990 comes out as 0000001990.00: the whole amount, zero-padded, with two decimal
			// places.
			assertEquals("0000001990.00", ac.get("amount"));
		} finally {
			System.clearProperty("rundate");
		}
	}
}
