/*
 * Checks that DMSSearchTaxMinus, asked for month 256712, branch 001 and plan DA01, counts the one
 * application effective 25671215. The first row of the returned int table must hold the count 1,
 * then the application's life sum 100000, life premium 500 and rider premium 100.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DMSSearchTaxMinus counts an application whose effective month (yyyymm, :111) is the month asked for. */
public class DMSSearchTaxMinusTest
{
	@TempDir
	File data;

	@Test
	void anApplicationOfTheMonthIsCounted()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "DA01", "policyType", "O" });
		// Called after the planspec row is written, so DA01 with policy type O is the plan the job
		// reads.
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DA01", "branch", "001" });
		row("dmapplication6712@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "90000001", "planCode", "DA01",
				"effectiveDate", "25671215", "dueDate", "25680115", "mode", "0", "sex", "M", "insuredAge", "30",
				"lifeSum", "100000", "lifePremium", "500", "riderPremium", "100", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.DMSSearchTaxMinus", new String[] { "256712", "001", "DA01" });
		// Resets again before the asserts, so the plan seeded here is not left behind for later
		// tests even when an assertion fails.
		insure.PlanSpec.resetPlan();
		assertEquals(0, r.status(), String.valueOf(r.value()));
		int[][] mode = (int[][]) ((Vector) r.value()).elementAt(0);
		assertEquals("1 100000 500 100", mode[0][0] + " " + mode[0][1] + " " + mode[0][2] + " " + mode[0][3]);
	}
}
