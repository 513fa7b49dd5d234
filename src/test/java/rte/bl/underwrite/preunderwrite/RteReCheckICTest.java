/*
 * Runs RteReCheckIC through RteHost for one underwriter, with the run date fixed by the rundate
 * property, over daily and application rows of the previous month. It then checks which cases are
 * listed.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteReCheckICTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@AfterEach
	void tearDown()
	{
		// Cleared after each test, so a fixed run date does not carry into later tests in the same
		// JVM.
		System.clearProperty("rundate");
	}

	// A Monday run checks the 15th to the 17th of last month: the case issued on the 16th is found too, not only the 15th's.
	@Test
	void everyDayOfTheSpanIsChecked()
	{
		// 25670318 fixes the run date. The rows below are filed in month 6702, the month before.
		System.setProperty("rundate", "25670318");
		for (int d = 15; d <= 16; d++) {
			// policyDate holds the day of the month, 15 and 16. Each case has its own policy and
			// application number, and both name underwriter 9003242.
			row("daily256702@cunderwrite", new String[] { "policyDate", "" + d, "policyNo", "000000" + d, "yymm", "6702",
				"applicationNo", "A000000" + d, "insuredName", "SOM", "attachment", "X" });
			row("appln6702@cunderwrite", new String[] { "applicationNo", "A000000" + d, "class", "S", "underwriter", "9003242" });
		}
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteReCheckIC", "9003242");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Two entries come back for the two cases. Entry 1 is the 16th's application, which shows
		// the second day was not skipped.
		assertEquals(2, v.size());
		assertEquals("A00000016", ((String[]) v.get(1))[0]);
	}
}
