/*
 * Builds the conclude, concludeconfirm and postcomment files with CFile.build, then runs
 * InsertApproveReturnAllJob. Its arguments are a flag array, the bytes of a conclude and a
 * concludeconfirm record, an eighteen-field string array and three empty string arrays. Policy
 * P0000044 has no conclude row beforehand. It must end with a conclude row whose returnStatus is Y
 * and a concludeconfirm row whose sendLetterStatus is Y, the values set in the passed records.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.CFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The approval of a return of all premium, run from its start on data written here. */
public class InsertApproveReturnAllJobTest
{
	@TempDir
	File data;

	// a correction of a policy without a conclude row writes its conclude and concludeconfirm rows
	@Test
	void correctionWithoutConcludeWritesItsRows() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] files = { "conclude", "concludeconfirm", "postcomment" };
		for (int i = 0; i < files.length; i++)
			assertTrue(CFile.build(files[i] + "@cunderwrite"));
		Record con = new Record(Masic.layout("conclude@cunderwrite"));
		con.set(' ');
		con.set("returnStatus", "Y");
		Record conc = new Record(Masic.layout("concludeconfirm@cunderwrite"));
		conc.set(' ');
		conc.set("sendLetterStatus", "Y");
		// Eighteen job fields. The second, P0000044, is the policy the assertions look up.
		String[] s = { "00000099", "P0000044", "25670110", "05", "", "", "", "", "0", "0", "0", "", "", "001", "11", "", "", "" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertApproveReturnAllJob",
			new Object[] { new boolean[] { true, false, false, false }, con.getBytes(), conc.getBytes(), s, new String[0],
				new String[0], new String[0] });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("conclude@cunderwrite");
		// equal must find the row by policy number, showing the job inserted it rather than
		// relying on an existing row.
		assertTrue(c.equal("P0000044"), "no conclude row");
		assertEquals("Y", c.get("returnStatus").trim());
		Mrecord cc = Masic.opens("concludeconfirm@cunderwrite");
		assertTrue(cc.equal("P0000044"), "no concludeconfirm row");
		assertEquals("Y", cc.get("sendLetterStatus").trim());
	}
}
