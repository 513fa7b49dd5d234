/*
 * Runs GetDocumentStatusForCancel on one seeded document whose borrower 1234567 has no employee
 * row, then on an unknown document. The answer is a String array. For D0001 the test expects N,
 * the borrower ID, the borrow date and an empty fourth field. For D0002 it expects Y first.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A borrowed document whose borrower has no employee row answers N with a blank name; an unknown document answers Y. */
public class GetDocumentStatusForCancelTest
{
	@TempDir
	File data;

	@Test
	void missingEmployeeAndMissingDocument() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("document@cunderwrite", new String[] { "documentNo", "D0001", "status", "S", "employeeID", "1234567", "borrowDate", "25670105",
				"preName", "P", "firstName", "F", "lastName", "L" });
		// The employee file is not empty, but its only row, 7654321, does not match the borrower.
		row("employee@cunderwrite", new String[] { "employeeID", "7654321", "employeeNo", "7654321" });
		Result rs = RteHost.run("rte.bl.underwrite.postunderwrite.GetDocumentStatusForCancel", new String[] { "D0001", "P", "F", "L" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		String[] r = (String[]) rs.value();
		// Only the ID is trimmed, so the other fields must match exactly, with the fourth empty.
		assertEquals("N|1234567|25670105|", r[0] + "|" + r[1].trim() + "|" + r[2] + "|" + r[3]);
		rs = RteHost.run("rte.bl.underwrite.postunderwrite.GetDocumentStatusForCancel", new String[] { "D0002", "P", "F", "L" });
		assertEquals("Y", ((String[]) rs.value())[0], String.valueOf(rs.value()));
	}
}
