/*
 * Fixes the run date through the rundate system property, then seeds an application-number row,
 * one month's application, the branch application and the sales person. It runs SearchStatus.main
 * and reads test_sales. The property is cleared in finally, so later tests run on the real date.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchStatus (its main): the status of each application of the last months, and its sales person in test_sales. */
public class SearchStatusTest
{
	@TempDir
	File data;

	@Test
	void anApplicationCaseOfTheBranchListsItsSalesPerson() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680315");
		// yymm 6803 matches the month of the rundate and the appln6803 file name.
		row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "H", "yymm", "6803" });
		row("appln6803@cunderwrite", new String[] { "applicationNo", "680300001", "tempPolicyNo", "T0000001", "status", "P",
			"policyNo", "12345678", "payDate", "25680310" });
		// Linked to the application row by both tempPolicyNo and applicationNo.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "payDate", "25680310",
			"applicationNo", "680300001" });
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "00012345", "highStrid", "B0001" });
		File status = new File("test_appstatus"), sales = new File("test_sales");
		try {
			SearchStatus.main(new String[0]);
			String lines = new String(Files.readAllBytes(sales.toPath()), "UTF-8");
			// A test_sales line begins with the application number, then the seller's personID,
			// then the pay date.
			assertTrue(lines.startsWith("680300001:00012345:25680310:"), lines);
		}
		finally {
			System.clearProperty("rundate");
			status.delete();
			sales.delete();
		}
	}
}
