/*
 * Seeds one duplicate-policy letter sent by branch 101 and two received-branch rows under the same
 * register number, runs RteUpdateOutBook, and checks that only branch 101's row gets the out-book
 * number. The result is read back by scanning the whole table from first to last.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Duplicate-policy jobs on unwduplicatedpolicy tables whose field widths come from the code that compares them. */
public class UnwduplicatedpolicyWidthJobsTest
{
	@TempDir
	File data;

	@Test
	void outBookNumberGoesToTheBranchThatSentTheLetter()
	{
		System.setProperty("masic.data", data.getPath());
		row("duppolicyletter@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "sender", "101" });
		row("duppolicyrbranch@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "receivedBranch", "102" });
		row("duppolicyrbranch@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "receivedBranch", "101" });
		// The arguments are the register number, the out-book number, a date and branch 101, the
		// same branch that sent the letter.
		Result r = RteHost.run("rte.bl.underwrite.duplicatepolicy.RteUpdateOutBook", new String[] { "R00000001", "OUT0001", "25670110", "101" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("duppolicyrbranch@unwduplicatedpolicy");
		String s = "";
		// Each row adds its branch and letter number; "102 ;" shows that branch 102's oletterNo
		// stayed empty, while 101 received OUT0001.
		for (boolean st = b.first(); st; st = b.next())
			s += b.get("receivedBranch").trim() + " " + b.get("oletterNo").trim() + ";";
		assertEquals("102 ;101 OUT0001;", s);
	}
}
