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
		row("doctrack@underwrite", new String[] { "yymm", "appno", "bookNo" }, new String[] { "5403", "R00000001", "B000111" });
		row("ubook2554@underwrite", new String[] { "bookNo", "preName", "firstName", "lastName" }, new String[] { "B000111", "1", "Somchai", "Jaidee" });
		row("prenamecode@underwrite", new String[] { "preName", "fullName" }, new String[] { "1", "Mr." });
		Result r = RteHost.run("rte.bl.underwrite.book.SearchName", "R00000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("Mr. Somchai Jaidee", ((String) r.value()).replaceAll(" +", " ").trim());
	}

	/** A branch's underwriting section: "11" + the branch's underwriter group + "0", group 5 being section 1160. */
	@Test
	void sectionOfABranch() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "whichUnderwrt" }, new String[] { "011", "2" });
		row("portbook@cunderwrite", new String[] { "branch", "whichUnderwrt" }, new String[] { "022", "5" });
		assertEquals("1120", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "011").value());
		assertEquals("1160", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "022").value());
		assertEquals("1100", RteHost.run("rte.bl.underwrite.book.GetSectionCode", "099").value());
	}
}
