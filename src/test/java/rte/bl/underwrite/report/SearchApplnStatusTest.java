package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchApplnStatus as its main runs: the status of the applications of six months and of the branches' new business. */
public class SearchApplnStatusTest
{
	@TempDir
	File data;

	// a closed branch's application paid on the six-months-back date is not taken into the open branch's scan
	@Test
	void openBranchScanEndsAtTheNextBranch() throws Exception
	{
		// Used by row here; the child process gets the same directory through its own -D option.
		System.setProperty("masic.data", data.getPath());
		row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "H", "yymm", "6707" });
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		row("brafile@commontable", new String[] { "branch", "002", "opened", "N" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "caseOwnerBranch", "001",
			"payDate", "25670120", "applicationStatus", "P" });
		// Paid on 25670115, six months before the run date 25670715, and owned by the closed
		// branch 002.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "applicationNo", "A00000002", "caseOwnerBranch", "002",
			"payDate", "25670115", "applicationStatus", "P" });
		// the program writes appstatus and sales in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Drundate=25670715", "-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.SearchApplnStatus");
		// Output and errors go to a file, so the child cannot block on a full pipe.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "appstatus").toPath()), "UTF-8");
		// One line means A00000002 was left out.
		assertEquals(1, out.split("\r\n").length, out);
		assertTrue(out.contains(":A00000001:"), out);
	}
}
