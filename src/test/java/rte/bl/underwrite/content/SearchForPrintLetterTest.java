/*
 * Each test seeds post letters in letterpool with matching ubook2568 rows, sets the
 * letter.printAtCenter.S property to 14 (the letter type of every seeded letter), and runs
 * SearchForPrintLetter with the characters S and G. It then inspects the XTempList that comes
 * back. The property, and in one test the static bank plan list, are restored in finally blocks so
 * that later tests don't inherit them.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** SearchForPrintLetter (through the host) lists the first 100 unprinted post letters of the centre. */
public class SearchForPrintLetterTest
{
	@TempDir
	File data;

	@Test
	void aListOfMoreThanAHundredLettersKeepsTheFirstHundred()
	{
		System.setProperty("masic.data", data.getPath());
		// The property's suffix S is the same as the first Character argument, and its value 14
		// equals the seeded letterType.
		System.setProperty("letter.printAtCenter.S", "14");
		try {
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000001", "policyStatus1", "A" });
			row("name@mstperson", new String[] { "nameID", "N000001", "firstName", "SOMCHAI" });
			for (int i = 1; i <= 101; i++) {
				String no = M.setlen(M.itoc(i), 6);
				// Each letter has a ubook2568 row whose bookNo and letterNo both equal the letter
				// number, all on policy 10000001 and branch 001.
				row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", no, "referenceNo", "10000001", "letterType", "14", "printStatus", "N" });
				row("ubook2568@cunderwrite", new String[] { "bookNo", no, "letterNo", no, "referenceNo", "10000001", "section", "1200", "branch", "001" });
			}
			XTempList l = (XTempList) RteHost.run("rte.bl.underwrite.content.SearchForPrintLetter", new Object[] { new Character('S'), new Character('G') }).value();
			// 101 letters are seeded, and the list stops at 100.
			assertEquals(100, l.fileSize());
		} finally {
			// The property is a JVM-wide system property, so it is cleared even when an assertion
			// fails.
			System.clearProperty("letter.printAtCenter.S");
		}
	}

	// a post letter names its underwriter, first and last name
	@Test
	void letterNamesItsUnderwriter()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("letter.printAtCenter.S", "14");
		try {
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000001", "policyStatus1", "A" });
			row("name@mstperson", new String[] { "nameID", "N000001", "firstName", "SOMCHAI" });
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000001", "referenceNo", "10000001", "letterType", "14", "printStatus", "N" });
			// The book's employeeID 0000001 matches the employee row's employeeNo, not its
			// employeeID, which is left unset.
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "10000001", "branch", "001", "employeeID", "0000001" });
			row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
			XTempList l = (XTempList) RteHost.run("rte.bl.underwrite.content.SearchForPrintLetter", new Object[] { new Character('S'), new Character('G') }).value();
			assertTrue(l.first());
			// The underwriter field is the first and last name joined by one space, padded, hence
			// the trim.
			assertEquals("Somchai Jaidee", l.get("underwriter").trim());
		} finally {
			System.clearProperty("letter.printAtCenter.S");
		}
	}

	// a post letter whose policy has no name record is left out; the other letters are still listed
	@Test
	void aLetterWithoutNameDoesNotStopTheList()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("letter.printAtCenter.S", "14");
		try {
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000001", "policyStatus1", "A" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N000002", "policyStatus1", "A" });
			row("name@mstperson", new String[] { "nameID", "N000001", "firstName", "SOMCHAI" });
			// Letter 000001 refers to policy 10000002, whose nameID N000002 has no name row.
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000001", "referenceNo", "10000002", "letterType", "14", "printStatus", "N" });
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "10000002", "branch", "001" });
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000002", "referenceNo", "10000001", "letterType", "14", "printStatus", "N" });
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000002", "letterNo", "000002", "referenceNo", "10000001", "branch", "001" });
			Object v = RteHost.run("rte.bl.underwrite.content.SearchForPrintLetter", new Object[] { new Character('S'), new Character('G') }).value();
			// The instanceof check fails with the answer's text when the task returns something
			// other than a list.
			assertTrue(v instanceof XTempList, String.valueOf(v));
			// Only letter 000002, on policy 10000001, is listed.
			assertEquals(1, ((XTempList) v).fileSize());
		} finally {
			System.clearProperty("letter.printAtCenter.S");
		}
	}

	// a post letter whose policy is only a mortgage certificate takes the certificate holder's name
	@Test
	void aCertificateLetterIsListedWithItsHoldersName()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("letter.printAtCenter.S", "14");
		// BANK_MRTA_PLAN is a static field shared by every test, so the old array is kept and
		// restored in finally.
		String[] bank = insure.PlanType.BANK_MRTA_PLAN;
		// M001 is made the only bank plan, which matches the cert row's policyNo below.
		insure.PlanType.BANK_MRTA_PLAN = new String[] { "M001" };
		try {
			// There is no ordmast row for reference 20000001. The name comes through this
			// certificate's nameID N000003.
			row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "20000001", "nameID", "N000003" });
			row("name@mstperson", new String[] { "nameID", "N000003", "firstName", "MALEE" });
			row("letterpool@cunderwrite", new String[] { "yyyy", "2568", "letterNo", "000001", "referenceNo", "20000001", "letterType", "14", "printStatus", "N" });
			row("ubook2568@cunderwrite", new String[] { "bookNo", "000001", "letterNo", "000001", "referenceNo", "20000001", "branch", "001" });
			Object v = RteHost.run("rte.bl.underwrite.content.SearchForPrintLetter", new Object[] { new Character('S'), new Character('G') }).value();
			assertTrue(v instanceof XTempList, String.valueOf(v));
			assertTrue(((XTempList) v).first());
			// The first list entry carries the holder's first name, MALEE, trimmed of padding.
			assertEquals("MALEE", ((XTempList) v).get("firstName").trim());
		} finally {
			insure.PlanType.BANK_MRTA_PLAN = bank;
			System.clearProperty("letter.printAtCenter.S");
		}
	}
}
