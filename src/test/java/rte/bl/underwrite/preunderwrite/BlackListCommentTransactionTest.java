/*
 * Seeds two sale codes with one comment each, runs the transaction through the host with a vector
 * of sale code then comment text, and reads the stored row back by its key.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** BlackListCommentTransaction appends a sale's comment under its next sequence. */
public class BlackListCommentTransactionTest
{
	@TempDir
	File data;

	// the sale code that sorts last in the file still gets its comment (:79-94)
	@Test
	void lastSaleCodeGetsItsNextComment()
	{
		System.setProperty("masic.data", data.getPath());
		// S0000001 sorts before S0000002, so the target sale code holds the last row in the file.
		row("blacklistcomment@cunderwrite", new String[] { "saleCode", "S0000001", "sequence", "01", "comment", "first" });
		row("blacklistcomment@cunderwrite", new String[] { "saleCode", "S0000002", "sequence", "01", "comment", "old" });
		Vector v = new Vector();
		v.add("S0000002");
		v.add("new");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.BlackListCommentTransaction", new Object[] { v });
		assertEquals(Boolean.TRUE, r.value());
		Mrecord bc = Masic.opens("blacklistcomment@cunderwrite");
		// The key is the sale code followed by a two-digit sequence: the existing 01 makes the new
		// row S0000002 plus 02.
		assertEquals(true, bc.equal("S000000202"));
		assertEquals("new", bc.get("comment").trim());
	}
}
