/*
 * Runs TskCancelRp with branch, month and application number. It checks that the application's
 * receipt number becomes the current number of the range row for branch 001, and that the range
 * row's current number is left unchanged.
 */
package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskCancelRp gives the application the current number of receipt range 001, which it only looks up. */
public class TskCancelRpTest
{
	@TempDir
	File data;

	@Test
	void newReceiptIsTheRangesCurrentNumber()
	{
		System.setProperty("masic.data", data.getPath());
		// The range row's key is portBranch plus useFlag, which is why it is looked up as "001*".
		row("takafulrp@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "current", "000000000010", "max", "000000000099" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "rpNo", "R00000000001" });
		// Branch 001 selects the range, and "6801" selects the appln6801 table.
		Result r = RteHost.run("rte.bl.underwrite.laser.TskCancelRp", new String[] { "001", "6801", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord a = Masic.opens("appln6801@cunderwrite");
		assertTrue(a.equal("A00000001"));
		// The old receipt number R00000000001 has been replaced by the range's current number.
		assertEquals("000000000010", a.get("rpNo"));
		Mrecord t = Masic.opens("takafulrp@cunderwrite");
		assertTrue(t.equal("001*"));
		// Still 10, not 11: the task reads the current number but does not advance it.
		assertEquals("000000000010", t.get("current"));
	}
}
