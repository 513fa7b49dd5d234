/*
 * Seeds two registers of one user, each with a letter row, gives only the first a receiving-branch
 * row, then runs the report maker and reads the file it writes under unwapp.
 */
package rte.bl.underwrite.duplicatepolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchRejectPassByFile as FileMaker runs it (makeReport): owner, report name, passReject, userNo. */
public class SearchRejectPassByFileTest
{
	@TempDir
	File data;

	// a letter with no receiving-branch row shows no receiving branch, not the previous letter's
	@Test
	void letterWithoutReceivingBranchShowsNone() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("duppolicy@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "policyNo", "10000001", "userNo", "9000001" });
		row("duppolicy@unwduplicatedpolicy", new String[] { "registerNo", "R00000002", "policyNo", "10000002", "userNo", "9000001" });
		row("duppolicyletter@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "dupPolicyStatus", "8", "policyPrint", "Y", "dupPolicyStatusDate", "25670101" });
		row("duppolicyletter@unwduplicatedpolicy", new String[] { "registerNo", "R00000002", "dupPolicyStatus", "8", "policyPrint", "Y", "dupPolicyStatusDate", "25670102" });
		row("duppolicyrbranch@unwduplicatedpolicy", new String[] { "registerNo", "R00000001", "receivedBranch", "081" });
		new SearchRejectPassByFile().makeReport(new String[] { "unwapp", "rpt001@unwapp", "false", "9000001" });
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt001").toPath());
		// 314 bytes make two rows of 157; offsets 154 and 311 are the last three bytes of each
		// row, where the receiving branch sits.
		assertEquals(314, b.length);
		assertEquals("081", new String(b, 154, 3, "ISO-8859-1"));
		// Blanks here show that the second register did not take its branch field over from the
		// first.
		assertEquals("   ", new String(b, 311, 3, "ISO-8859-1"));
	}
}
