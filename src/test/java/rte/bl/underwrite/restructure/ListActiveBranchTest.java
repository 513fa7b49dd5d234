/*
 * Runs ListActiveBranch in a child Java process whose working folder is the data folder, and reads
 * the branch.list it writes there. Two branches are open and neither has any structure data. The
 * list should still have three lines, and branch 102 should appear after the start of the file.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** branch.list, written in the working folder: one line for each open branch. */
public class ListActiveBranchTest
{
	@TempDir
	File data;

	@Test
	void aBranchWithoutStructureLeavesTheNextListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "101", "opened", "Y", "branchName", "Branch A" });
		row("brafile@commontable", new String[] { "branch", "102", "opened", "Y", "branchName", "Branch B" });
		// A child process is used for this main, as in the other restructure tests; it shares the
		// class path and the data folder.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.restructure.ListActiveBranch");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String list = new String(Files.readAllBytes(new File(data, "branch.list").toPath()), "UTF-8");
		// The expected count of 3 covers both open branches.
		assertEquals(3, list.split("\n").length, list);
		// indexOf greater than 0 means "R;102;" is found but is not at the very start of the file.
		assertTrue(list.indexOf("R;102;") > 0, list);
	}
}
