/*
 * Both tests call SearchLetter through RteHost with the characters S and G after setting
 * letter.printAtCenter.S to 14, the letterType of every seeded letter. The property is cleared in
 * finally so that it does not carry into other tests in the same JVM. The host returns the name of
 * a table, which the test opens to read the listed letters in key order. One test seeds one full
 * letter and checks its underwriter; the other puts a letter without a master first and checks
 * that only the second letter is listed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchLetter (through the host) lists the unprinted letters of a print page. */
public class SearchLetterTest
{
	@TempDir
	File data;

	// a post letter names its underwriter, first and last name
	@Test
	void letterNamesItsUnderwriter()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("letter.printAtCenter.S", "14");
		try {
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000001", "policyStatus1", "A" });
			row("name@mstperson", new String[] { "nameID", "N000001", "firstName", "SOMCHAI" });
			// Year 2568 of the letter pool matches the ubook2568 table that holds the book entry.
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000001", "referenceNo", "10000001", "letterType", "14",
				"printStatus", "N" });
			// The book row's employeeID 0000001 matches employeeNo on the employee row whose names
			// make the underwriter.
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "10000001", "branch", "001",
				"employeeID", "0000001" });
			row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
			Result r = RteHost.run("SearchLetter", new Object[] { new Character('S'), new Character('G') });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord t = Masic.opens((String) r.value());
			assertTrue(t.first());
			// First and last name are joined with one space, and trim drops the field's padding.
			assertEquals("Somchai Jaidee", t.get("underwriter").trim());
		} finally {
			System.clearProperty("letter.printAtCenter.S");
		}
	}

	// a post letter whose policy is in no master is left out; the letters after it are still listed
	@Test
	void letterWithoutMasterIsSkipped()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("letter.printAtCenter.S", "14");
		try {
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N000002", "policyStatus1", "A" });
			row("name@mstperson", new String[] { "nameID", "N000002", "firstName", "MALEE" });
			// Policy 10000009 has no ordmast row, so this first letter has no master.
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000001", "referenceNo", "10000009", "letterType", "14",
				"printStatus", "N" });
			// The second letter, for 10000002, has a master, name and book row and must still be
			// listed after the skipped one.
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000002", "referenceNo", "10000002", "letterType", "14",
				"printStatus", "N" });
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "10000009", "branch", "001",
				"employeeID", "0000001" });
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000002", "letterNo", "000002", "referenceNo", "10000002", "branch", "001",
				"employeeID", "0000001" });
			row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
			Result r = RteHost.run("SearchLetter", new Object[] { new Character('S'), new Character('G') });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord t = Masic.opens((String) r.value());
			assertTrue(t.first());
			assertEquals("10000002", t.get("referenceNo").trim());
			// next returning false shows that the table holds just the one letter.
			assertFalse(t.next());
		} finally {
			System.clearProperty("letter.printAtCenter.S");
		}
	}
}
