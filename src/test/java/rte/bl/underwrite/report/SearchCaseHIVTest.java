/*
 * Calls SearchCaseHIV.main and TestSearchCaseHIV.main in-process for year 2567 and reads the
 * per-branch counts they store. Each test seeds applications of month 6701 with an attachment in
 * two branches, then looks up hivquantity2567 by branch. The two programs are read back from
 * different databases, cunderwrite and rptcunw.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The yearly count of applications with an attachment, by branch (a batch program). */
public class SearchCaseHIVTest
{
	@TempDir
	File data;

	@Test
	void eachBranchCountsItsOwnApplications()
	{
		System.setProperty("masic.data", data.getPath());
		// Branch 001 has three applications and branch 002 has two, so the two counts differ.
		String[] branch = { "001", "001", "001", "002", "002" };
		for (int i = 0; i < branch.length; i++)
			row("appln6701@cunderwrite", new String[] { "applicationNo", "00000000" + i, "branch", branch[i], "attachment", "HIV" });
		SearchCaseHIV.main(new String[] { "2567" });
		// The text file lands in the working directory, outside the temp directory, so it is
		// removed right away.
		new File("fileHIV2567.txt").delete();
		Mrecord hiv = Masic.opens("hivquantity2567@cunderwrite");
		assertTrue(hiv.equal("001"));
		assertEquals(3, Integer.parseInt(hiv.get("app")));
		assertTrue(hiv.equal("002"));
		assertEquals(2, Integer.parseInt(hiv.get("app")));
	}

	@Test
	void theTestProgramStartsEachNewBranchFromZero()
	{
		System.setProperty("masic.data", data.getPath());
		// Two applications of 001 come before one of 002, so a count carried over from 001 would
		// show 3 for 002 instead of 1.
		String[] branch = { "001", "001", "002" };
		for (int i = 0; i < branch.length; i++)
			row("appln6701@cunderwrite", new String[] { "applicationNo", "00000000" + i, "branch", branch[i], "attachment", "HIV" });
		TestSearchCaseHIV.main(new String[] { "2567" });
		new File("fileHIV2567.txt").delete();
		Mrecord hiv = Masic.opens("hivquantity2567@rptcunw");
		assertTrue(hiv.equal("002"));
		assertEquals(1, Integer.parseInt(hiv.get("app")));
	}
}
