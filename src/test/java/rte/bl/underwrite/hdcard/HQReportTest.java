/*
 * Seeds the stat tables for February and March 2024 and asks HQReport for 202403. The one returned
 * row is for the branch brafile knows; the checks show how the months are totalled.
 */
package rte.bl.underwrite.hdcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HQ report reads the yyyymm stat tables of the year and skips a branch that brafile lacks. */
public class HQReportTest
{
	@TempDir
	File data;

	@Test
	void monthTablesAreTotalledAndUnknownBranchSkipped()
	{
		System.setProperty("masic.data", data.getPath());
		// Only branch 002 is known, so the March row for 999 has no name to report under.
		row("brafile@commontable", new String[] { "branch", "002", "branchName", "Chiang Mai" });
		row("hdcard_stat202402@cunderwrite", new String[] { "branch", "002", "newcase", "5", "fee", "10", "free", "0" });
		row("hdcard_stat202403@cunderwrite", new String[] { "branch", "002", "newcase", "3", "fee", "6", "free", "1" });
		row("hdcard_stat202403@cunderwrite", new String[] { "branch", "999", "newcase", "7", "fee", "7", "free", "7" });
		// A single String, not an array, is the parameter here.
		Result r = RteHost.run("rte.bl.underwrite.hdcard.HQReport", "202403");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// One row only: branch 999's stat row adds no row of its own.
		assertEquals(1, v.size());
		String[] f = (String[]) v.get(0);
		// 8 is February's 5 plus March's 3, so both month tables are read; the 7 from branch 999
		// is not in it.
		assertEquals(8, Integer.parseInt(f[2].trim()));
		assertEquals(3, Integer.parseInt(f[5].trim()));
	}
}
