/*
 * Each test seeds open branches and their cases, then runs SummaryPlanCode in a child JVM inside
 * the temp directory with the pay date as its argument. It expects exit code 0 and reads
 * ord_<date>.txt from that directory. The first line of the file is a plan code followed by a
 * zero-padded case count, a twelve-digit field and the premium total. The child's output goes to
 * out.txt so it never mixes with the test's own.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SummaryPlanCode counts the open branch's cases of the pay date asked for, and no other date (:53-55). */
public class SummaryPlanCodeTest
{
	@TempDir
	File data;

	@Test
	void aCaseOfTheNextDayIsNotCounted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25671201", "planCode", "WL20", "totalPremium", "1000" });
		// Same branch and plan, but the next day's pay date; counting it would give a case count
		// of 2 and a premium of 3000.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "001", "payDate", "25671202", "planCode", "WL20", "totalPremium", "2000" });
		// main ends with System.exit and writes ord_<date>.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SummaryPlanCode", "25671201");
		// Both streams go to one file in the data directory, so the child never waits on an unread
		// pipe.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// A non-zero exit fails the test before the output file is read.
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "ord_25671201.txt").toPath()), "UTF-8");
		// Worked example: one case with premium 1000 gives count 000000001 and total 0000001000;
		// the line is cut at its CR.
		assertEquals("WL20:000000001:000000000000:0000001000:", out.substring(0, out.indexOf('\r')));
	}

	@Test
	void theCasesOfEveryOpenBranchAreCounted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		row("brafile@commontable", new String[] { "branch", "002", "opened", "Y" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25671201", "planCode", "WL20", "totalPremium", "1000" });
		// Worked example: 1000 from branch 001 plus 2000 from branch 002 make 0000003000, with a
		// count of 000000002.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "002", "payDate", "25671201", "planCode", "WL20", "totalPremium", "2000" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SummaryPlanCode", "25671201");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "ord_25671201.txt").toPath()), "UTF-8");
		// both branches' cases, under their plan code
		assertEquals("WL20:000000002:000000000000:0000003000:", out.substring(0, out.indexOf('\r')));
	}
}
