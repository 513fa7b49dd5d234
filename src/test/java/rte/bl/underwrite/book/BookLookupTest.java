/*
 * Runs book-area tasks through RteHost on rows seeded with row(file, fields, values) into a
 * per-test temporary directory. Each test checks only the task's returned value. The four tests
 * are independent of one another: an insured's name, a branch's section code, a pre-order flag,
 * and a day's mailing list. Each one sets masic.data before seeding its rows.
 */
package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Book-area lookups (Mrte/MrteUsr tasks) through the host, on rows written here. */
public class BookLookupTest
{
	@TempDir
	File data;

	/** The insured's name on a tracked document: its book in the year's ubook file, titled from prenamecode. */
	@Test
	void nameOfATrackedDocument() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The tracked row's yymm 5403 goes with the year file ubook2554 seeded next.
		row("doctrack@underwrite", new String[] { "yymm", "appno", "bookNo" }, new String[] { "5403", "R00000001", "B000111" });
		row("ubook2554@underwrite", new String[] { "bookNo", "preName", "firstName", "lastName" }, new String[] { "B000111", "1", "Somchai", "Jaidee" });
		// The book's preName code 1 is turned into its title through prenamecode.
		row("prenamecode@underwrite", new String[] { "preName", "fullName" }, new String[] { "1", "Mr." });
		Result r = RteHost.run("rte.bl.underwrite.book.SearchName", "R00000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Runs of spaces are collapsed before comparing, because the name parts come back padded
		// to their field widths.
		assertEquals("Mr. Somchai Jaidee", ((String) r.value()).replaceAll(" +", " ").trim());
	}

	/** A branch's underwriting section: "11" + the branch's underwriter group + "0", group 5 being section 1160. */
	@Test
	void sectionOfABranch() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The group 2 branch gives "1120", and the group 5 branch gives "1160", as asserted below.
		row("portbook@cunderwrite", new String[] { "branch", "whichUnderwrt" }, new String[] { "011", "2" });
		row("portbook@cunderwrite", new String[] { "branch", "whichUnderwrt" }, new String[] { "022", "5" });
		assertEquals("1120", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "011").value());
		assertEquals("1160", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "022").value());
		// A branch with no portbook row gives "1100".
		assertEquals("1100", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "099").value());
	}

	/** GetSendFlag: temporary book B00123 (the five digits in appbook@unwappbook) with a pre-order message is a pre-order. */
	@Test
	void temporaryBookWithAPreOrderIsFlagged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The appbook row holds the five digits of B00123, without the letter.
		row("appbook6701@unwappbook", new String[] { "bookNo", "bookType", "applicationNo" }, new String[] { "00123", "01", "A00000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "branch" }, new String[] { "A00000001", "001" });
		row("appbookdetail6701@unwappbook", new String[] { "bookNo", "messageType", "sequence", "messageCode" },
			new String[] { "00123", "03", "01", "P0001" });
		// The arguments are the year-month 6701, which selects the appbook6701 and appln6701
		// files, and the book number with its letter.
		Result r = RteHost.run("rte.bl.underwrite.book.GetSendFlag", new String[] { "6701", "B00123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is a Boolean array, and index 1 carries the pre-order flag.
		assertEquals(Boolean.TRUE, ((Boolean[]) r.value())[1]);
	}

	/** AutoSendMailBook: a CIMB inform book of the day is mailed to its branch contact's whole address. */
	@Test
	void cimbBookGoesToTheWholeEmail() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String mail = "somchai.jaidee@cimb.example";
		// The send date matches the task's argument, and the book type is 01, an inform book.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "sendDate", "branch", "bookType", "yymm", "referenceNo" },
			new String[] { "000101", "25670110", "804", "01", "6701", "A00000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "planCode", "tempPolicyNo" }, new String[] { "A00000001", "CB01", "T0000001" });
		row("planspec@insure", new String[] { "planCode", "groups" }, new String[] { "CB01", "Bank=CIMB" });
		// Cached plan specs are cleared so the planspec row just written is read.
		insure.PlanSpec.resetPlan();
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "policyNo", "salesID" }, new String[] { "T0000001", "00000000", "S1" });
		// The five characters of parentStrID after its first four match the scbranch branchCode
		// 12345, which leads to contact B1.
		row("distributor@cunderwrite", new String[] { "salesID", "parentStrID" }, new String[] { "S1", "XXXX12345X" });
		row("scbranch@salesco", new String[] { "bankFlag", "branchCode", "salesID" }, new String[] { "C", "12345", "B1" });
		row("scperson@salesco", new String[] { "bankFlag", "salesID", "email" }, new String[] { "C", "B1", mail });
		Result r = RteHost.run("rte.bl.underwrite.book.AutoSendMailBook", "25670110");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result line joins book number, send date, temp policy number, book type and address
		// with ':', with the padding removed.
		assertEquals("000101:25670110:T0000001:01:" + mail, ((java.util.Vector) r.value()).elementAt(0).toString().replaceAll(" +", ""));
	}
}
