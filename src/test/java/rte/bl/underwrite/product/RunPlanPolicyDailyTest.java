/*
 * Seeds two master policies of different plans approved on the same date, runs RunPlanPolicyDaily
 * over that one-day range, and checks that newdailycurrent holds a separate row for each plan,
 * each with its own premium.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The daily totals of new policies, one newdailycurrent row a date, plan and channel. */
public class RunPlanPolicyDailyTest
{
	@TempDir
	File data;

	@Test
	void everyPlanOfADayKeepsItsOwnTotals()
	{
		System.setProperty("masic.data", data.getPath());
		String[] plan = { "DM01", "DM02" };
		for (int i = 0; i < plan.length; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "7100000" + i, "approveDate", "25671205", "planCode", plan[i],
				"referenceNo", "671200000" + i, "mode", "9" });
			// Index i links master row i to application 00000i with premium (i+1)000, so DM01
			// expects 1000 and DM02 expects 2000.
			row("dmapplication6712@cunderwrite", new String[] { "applicationNo", "00000" + i, "lifePremium", (i + 1) + "000",
				"lifeSum", "100000" });
		}
		// main runs the job this way and then exits
		new RunPlanPolicyDaily("25671205", "25671205");
		Mrecord dc = Masic.opens("newdailycurrent@cunderwrite");
		// Each successful equal positions dc on that key's row, so the get that follows reads that
		// plan's premium.
		assertTrue(dc.equal("25671205DM02999"));
		assertEquals(2000, Integer.parseInt(dc.get("premium")));
		assertTrue(dc.equal("25671205DM01999"));
		assertEquals(1000, Integer.parseInt(dc.get("premium")));
	}
}
