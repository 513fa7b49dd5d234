/*
 * Seeds one postcomment row for another policy, runs InsertPostCommentFile with a five-entry
 * header and two text lines, then checks that the new policy's rows are numbered 0001 and 0002, in
 * the order the lines were given.
 */
package rte.bl.underwrite.postunderwrite;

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

/** InsertPostCommentFile writes a policy's first comment, one sequence number a line. */
public class InsertPostCommentFileTest
{
	@TempDir
	File data;

	@Test
	void firstCommentOfTwoLines()
	{
		System.setProperty("masic.data", data.getPath());
		// This row belongs to a different policy, so the new policy's numbering still starts at
		// 0001.
		row("postcomment@cunderwrite", new String[] { "policyNo", "20000001", "recordDate", "25670101", "sequenceNo", "0001" });
		Vector lines = new Vector();
		lines.add("line one");
		lines.add("line two");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertPostCommentFile",
			new Object[] { new String[] { "10000001", "25670301", "11", "01", "0000123" }, lines });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("postcomment@cunderwrite");
		// equal places the cursor on the policy's first row; next() then moves to the second
		// line's row.
		assertTrue(m.equal("10000001"));
		assertEquals("0001line one", m.get("sequenceNo") + m.get("detail").trim());
		assertTrue(m.next());
		assertEquals("0002line two", m.get("sequenceNo") + m.get("detail").trim());
	}
}
