/*
 * Calls TestReportBank799ByDay.main with a date, then reads the CSV it writes into the working
 * directory under that date's name, decodes it as TIS-620 and deletes it before asserting.
 * Applications are seeded in nbapplication with their insured in nbinsured; fields in the file are
 * separated by colons. The tests check the joined insured name, that a branch other than 799 stays
 * out, and that a missing distributor row leaves the branch field blank rather than reusing the
 * one before.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestReportBank799ByDay (its main): the day's bank plan applications into a CSV named after the date. */
public class TestReportBank799ByDayTest
{
	@TempDir
	File data;

	@Test
	void insuredJoinsTrimmedNames() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		TestReportBank799ByDay.main(new String[] { "25570508" });
		// The file name is the date argument plus .csv, resolved against the working directory,
		// not the temp directory.
		File f = new File("25570508.csv");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		// Deleted before the assertion, so a failing test does not leave the file for the next
		// one.
		f.delete();
		// The name is preceded by a space and followed by the field separator.
		assertTrue(s.contains(" Malee Dee:"), s);
	}

	// an application of a branch after 799 with the same date and plan stays out of the report
	@Test
	void otherBranchIsLeftOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01" });
		// Branch 800 with the same record date and plan, so only the branch tells it apart.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "800", "recordDate", "25570508",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "Other", "lastName", "Branch" });
		TestReportBank799ByDay.main(new String[] { "25570508" });
		File f = new File("25570508.csv");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		assertTrue(s.contains(" Malee Dee:") && !s.contains("Other Branch"), s);
	}

	// an application whose sales ID has no distributor row shows no branch, not the one before it
	@Test
	void branchNameIsNotCarriedOver() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01", "payDate", "25570501", "salesID", "S1" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01", "payDate", "25570502", "salesID", "S2" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000002", "firstName", "Somchai", "lastName", "Jaidee" });
		// S1's distributor row points through parentStrID to the strID of B1, whose first name is
		// the branch shown; S2 has no distributor row.
		row("distributor@cunderwrite", new String[] { "salesID", "S1", "parentStrID", "XXXXXX001B" });
		row("distributor@cunderwrite", new String[] { "salesID", "B1", "strID", "XXXXXX001B", "firstName", "BranchOne" });
		TestReportBank799ByDay.main(new String[] { "25570508" });
		File f = new File("25570508.csv");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// The file must begin with S1's branch name, and the line for S2 must carry a blank,
		// padded branch field before the insured name.
		assertTrue(s.startsWith("BranchOne") && s.contains("\n:             : Somchai Jaidee:"), s);
	}
}
