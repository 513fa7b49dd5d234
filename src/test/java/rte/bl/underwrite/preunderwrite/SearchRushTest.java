/*
 * Both tests seed an underwriter's pre-underwrite row, the application of month 6801, rush rows
 * and ubook2568 rows, then search through the host by employee ID. The answer is a Vector of
 * String arrays, one per rush book.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An underwriter's rush books, through the host: the ubook of the rush row's send year. */
public class SearchRushTest
{
	@TempDir
	File data;

	@Test
	void rushBookOfTheSendYearIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A00000001", "inYYMM", "256801" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("rushinfo@cunderwrite", new String[] { "applicationNo", "A00000001", "yyyy", "2568", "bookNo", "000123", "sendDate", "25680110" });
		// The book file is ubook2568 because the rush row's yyyy is 2568.
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000123", "rushBook", "000000" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchRush", "0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] s = (String[]) ((Vector) r.value()).get(0);
		// Field 1 is the book number, field 2 the send date and field 5 the month, which matches
		// the last four digits of inYYMM 256801.
		assertEquals("000123 25680110 6801", s[1] + " " + s[2] + " " + s[5]);
	}

	@Test
	void eachRushRowOfTheApplicationIsListedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A00000001", "inYYMM", "256801" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("rushinfo@cunderwrite", new String[] { "applicationNo", "A00000001", "yyyy", "2568", "bookNo", "000123", "sendDate", "25680110" });
		// This second rush row of the same application has its own book and send date, so it must
		// get its own entry.
		row("rushinfo@cunderwrite", new String[] { "applicationNo", "A00000001", "yyyy", "2568", "bookNo", "000124", "sendDate", "25680111" });
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000123", "rushBook", "000000" });
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000124", "rushBook", "000000" });
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.preunderwrite.SearchRush", "0000001").value();
		assertEquals(2, v.size());
		// The entries come in book-number order, 000123 then 000124, with neither repeated.
		assertEquals("000123 000124", ((String[]) v.get(0))[1] + " " + ((String[]) v.get(1))[1]);
	}
}
