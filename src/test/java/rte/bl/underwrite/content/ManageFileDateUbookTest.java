/*
 * Checks that ManageFileDateUbook, run through RteHost, finds a book in ubook2567 and returns its
 * job row's psReceiveDate in slot 2 of the String array it gives back.
 */
package rte.bl.underwrite.content;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ManageFileDateUbook reads the psReceiveDate of a book's job. */
public class ManageFileDateUbookTest
{
	@TempDir
	File data;

	@Test
	void aBookIsFoundWithItsFiveParameters()
	{
		System.setProperty("masic.data", data.getPath());
		// The book's referenceNo and seqNo equal the job row's applicationNo and seqNo, and its
		// yymm 6701 matches the job table job6701.
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "670100001", "yymm", "6701", "seqNo", "01",
			"firstName", "Somchai", "lastName", "Dee" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "670100001", "seqNo", "01", "psReceiveDate", "25670105" });
		// Year 2567 picks the ubook2567 table, followed by book number 000001, "1" and two empty
		// strings.
		Result r = RteHost.run("rte.bl.underwrite.content.ManageFileDateUbook", new String[] { "2567", "000001", "1", "", "" });
		// The value is the assertion message, so a failing status shows what came back.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("25670105", ((String[]) r.value())[2]);
	}
}
