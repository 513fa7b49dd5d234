/*
 * Fixes the run date at 25680105 through the rundate property and seeds an application of month
 * 6712 with one job and a running number. It then inserts the book through the host and checks the
 * year it reports.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A single-document book of an application made in the year before is written and read back in the current year. */
public class InsertUbookTest
{
	@TempDir
	File data;

	/**
	 * Clears rundate after each test so later tests run on the real date.
	 */
	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	@Test
	void anApplicationOfLastYearGetsItsBook() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680105");
		// The year's book file and the other files the insert uses exist as empty files before the
		// run.
		for (String t : new String[] { "ubook2568", "hbotobr", "doctrack", "bookpool" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		row("appln6712@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "underwriter", "0000001" });
		row("job6712@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "01", "processNo", "01" });
		row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.InsertUbook", new String[] { "000000001", "6712", "0000001" });
		assertEquals(0, r.status(), "" + r.value());
		// Element 1 of the result is 2568, the run date's year, not the year of the application's
		// month 6712.
		assertEquals("2568", ((String[]) r.value())[1]);
	}
}
