/*
 * Seeds two ubook2568 books and their pool rows, where book 000002 names 000001 as its rush book.
 * It runs RteUpdateBookDialog with a list of book-and-date pairs, a flag string and a list of
 * dates, then reads back the pool row of the naming book.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateBookDialog stamps the receive date on a book and on the book that names it as its rush book. */
public class RteUpdateBookDialogTest
{
	@TempDir
	File data;

	@Test
	void theBookThatNamesItAsRushBookIsReceivedToo()
	{
		System.setProperty("masic.data", data.getPath());
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "yyyy", "2568", "bookType", "01" });
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000002", "yyyy", "2568", "bookType", "04", "rushBook", "000001", "rushyyyy", "2568" });
		// Both pool rows start with 00000000 as the receive date, so a changed value shows that
		// the task wrote it.
		row("bookpool@cunderwrite", new String[] { "yyyy", "2568", "bookNo", "000001", "receiveDocDate", "00000000" });
		row("bookpool@cunderwrite", new String[] { "yyyy", "2568", "bookNo", "000002", "receiveDocDate", "00000000" });
		Vector v = new Vector();
		// Each element is a two-string array holding a book number and a date.
		v.addElement(new String[] { "000001", "25680301" });
		Vector d = new Vector();
		d.addElement("25680315");
		// The arguments are the pairs, the flag as the string "false", and the date list.
		Result r = RteHost.run("rte.bl.underwrite.content.RteUpdateBookDialog", new Object[] { v, "false", d });
		// Status 1 is the expected answer for this run.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("bookpool@cunderwrite");
		// The pool key is the year followed by the book number: 2568 and 000002 give 2568000002.
		assertTrue(b.equal("2568000002"));
		// The naming book gets 25680315 from the date list, not 25680301 from the pair.
		assertEquals("25680315", b.get("receiveDocDate"));
	}
}
