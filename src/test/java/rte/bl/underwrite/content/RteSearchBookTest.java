/*
 * The test runs RteSearchBook through the host with mode A, the out-letter number and the policy
 * number. It checks four of the 13 elements in the Vector it answers.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An out-letter found by its number as typed (mode A): its policy, departments and in-letter. */
public class RteSearchBookTest
{
	@TempDir
	File data;

	@Test
	void outLetterIsFoundByItsNumberAsTyped()
	{
		System.setProperty("masic.data", data.getPath());
		// Sender 01 matches the depart row's code, and iLetterNo 000045 matches the inletter row,
		// so both lookups have a row to find.
		row("outletter@cunderwrite", new String[] { "oLetterNo", "000123", "sendDate", "25680105", "policyNo", "P0000001", "iLetterNo", "000045",
			"sender", "01", "receiver", "02", "subjectCode", "A01" });
		row("inletter@cunderwrite", new String[] { "iLetterNo", "000045", "receiveDate", "25680101", "sender", "01", "subjectCode", "B02" });
		row("depart@cunderwrite", new String[] { "code", "01", "departName", "Underwriting" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteSearchBook", new String[] { "A", "000123", "P0000001" });
		Vector v = (Vector) r.value();
		assertEquals(13, v.size(), v.toString());
		// Elements 0, 2, 4 and 9 are taken as the send date, the policy number, the department
		// name and the in-letter's receive date. Element 4 is trimmed because the name comes back
		// padded.
		assertEquals("25680105 P0000001 Underwriting 25680101", v.get(0) + " " + v.get(2) + " " + ((String) v.get(4)).trim() + " " + v.get(9));
	}
}
