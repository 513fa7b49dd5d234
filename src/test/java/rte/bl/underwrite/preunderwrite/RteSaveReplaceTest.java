/*
 * Seeds two replace-benefit rows of month 6701 for different refuse IDs and applications, deletes
 * one through the host, and checks by refuse ID which rows remain.
 */
package rte.bl.underwrite.preunderwrite;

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

/** RteSaveReplace keeps the replace-benefit records of refused applications. */
public class RteSaveReplaceTest
{
	@TempDir
	File data;

	// "D" deletes the record of the refuse ID and application asked for, and leaves the other
	@Test
	void deleteRemovesTheRequestedRecord()
	{
		System.setProperty("masic.data", data.getPath());
		// Only the application being deleted has an appln6701 row.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000001" });
		row("replacebenefit@cunderwrite", new String[] { "refuseID", "R000001", "applicationNo", "A67000009", "yymm", "6701" });
		row("replacebenefit@cunderwrite", new String[] { "refuseID", "R000002", "applicationNo", "A67000001", "yymm", "6701" });
		// The arguments are the action D, a pair of refuse ID and application number, and an empty
		// array; the delete reports status 1.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteSaveReplace", new Object[] { "D", new String[] { "R000002", "A67000001" }, new String[0] });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord rb = Masic.opens("replacebenefit@cunderwrite");
		assertFalse(rb.equal("R000002"));
		// R000001 belongs to another application, A67000009, so it must survive.
		assertTrue(rb.equal("R000001"));
	}
}
