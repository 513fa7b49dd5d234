/*
 * Seeds a letter pool entry, its book row, application and employee, runs the host job with the
 * book keys and a mode character, and opens the table whose name the job answers.
 */
package rte.bl.underwrite.newmis;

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

/** RteSearchDataForLetter on the letter rows it lists. */
public class RteSearchDataForLetterTest
{
	@TempDir
	File data;

	// an inform letter names its underwriter, first and last name
	@Test
	void letterNamesItsUnderwriter()
	{
		System.setProperty("masic.data", data.getPath());
		row("letterpool@cunderwrite", new String[] { "yyyy", "2567", "letterNo", "000001", "letterType", "01", "referenceNo", "A00000001" });
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "A00000001", "employeeID", "0000001", "yymm", "6701",
			"letterNo", "000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		Vector books = new Vector();
		books.add(new String[] { "000001", "2567" });
		Vector in = new Vector();
		// The job's input is a two-element Vector: the list of {letterNo, yyyy} pairs, then a
		// Character.
		in.add(books);
		in.add(Character.valueOf('P'));
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchDataForLetter", in);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The answer is a table name, not rows, so the rows are read back through Masic.opens.
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// The underwriter column is the employee's first and last name joined by one space,
		// trimmed before comparing.
		assertEquals("Somchai Jaidee", t.get("underwriter").trim());
	}
}
