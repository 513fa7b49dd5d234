/*
 * Runs OrdChecker.main twice on seeded underwriting and branch data, capturing System.out each
 * time. The first run shows that SR riders of the person's other open application and open branch
 * case count against the SR limit. The second run shows that the parent payer rider's life-sum
 * threshold sees the checked application's sum once. Both seed the plan OL01 and then reset the
 * plan and rider specs before writing their application rows.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * OrdChecker adds the SR riders of the person's other application (UnwDpdUnit) and branch case
 * (DpdUnit, nbrider contract), both still open with policy number all zeros, to the SR limit.
 */
public class OrdCheckerTest
{
	@TempDir
	File data;

	@Test
	void srOfOpenApplicationAndCaseCounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// yymm names the current month's appln and hrid tables; sr holds the rider code used both
		// as riderType in hrid and as the branch rider's contract.
		String yymm = DateInfo.sysDate().substring(2, 6), sr = "\u0e2a\u0e23";
		row("planspec@insure", new String[] { "planCode", "OL01", "policyType", "O", "minAge", "0", "maxAge", "99", "maxSum", "9999999999" });
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		row("unwlimit@insure", new String[] { "rule", "maxSrSum", "planCode", "OL01", "value", "100000" });
		String[] app = { "A00000001", "A00000002" };
		// Both applications share the ID number and names, so they are one person; they differ
		// only in number and SR sum (50,000 and 30,000).
		for (int i = 0; i < app.length; i++) {
			row("appln" + yymm + "@cunderwrite", new String[] { "applicationNo", app[i], "planCode", "OL01", "status", "P", "firstName", "Somchai",
				"lastName", "Jaidee", "idNo", "3100500012346", "lifeSum", "300000", "policyNo", "00000000", "insureAge", "35", "sex", "M" });
			row("hrid" + yymm + "@cunderwrite", new String[] { "applicationNo", app[i], "riderType", sr, "sum", i == 0 ? "50000" : "30000" });
		}
		// The branch case has an all-zero policy number, so it counts as still open, and it is
		// tied to the same person by its nbinsured row.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000003", "policyNo", "00000000", "planCode", "OL01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000003", "firstName", "Somchai", "lastName", "Jaidee", "idNo", "3100500012346" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000003", "contract", sr, "sum", "30000" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			// The arguments are the month of the tables and the application to check.
			OrdChecker.main(new String[] { yymm, "A00000001" });
		} finally {
			System.setOut(out);
		}
		String s = b.toString("UTF-8");
		// Worked limit: 100,000 less the other application's 30,000 and the branch case's 30,000
		// leaves 40,000. The checked application's own 50,000 does not reduce its limit.
		assertTrue(s.contains("H:MISCONDITION_RIDER:" + sr + " max=40,000"), s);
	}

	/** The parent payer rider asks for parent medical only above 1,000,000 of life sum, this application's counted once. */
	@Test
	void parentPayerCountsTheApplicationSumOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String yymm = DateInfo.sysDate().substring(2, 6);
		row("planspec@insure", new String[] { "planCode", "OL01", "policyType", "O", "minAge", "0", "maxAge", "99", "maxSum", "9999999999" });
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		row("appln" + yymm + "@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "OL01", "status", "P", "firstName", "Somchai",
			"lastName", "Jaidee", "idNo", "3100500012346", "lifeSum", "600000", "policyNo", "00000000", "insureAge", "35", "sex", "M" });
		// Only the checked application is seeded, with life sum 600,000 and a rider of the same
		// sum. Counted once, this stays under the 1,000,000 threshold; counted twice it would
		// reach 1,200,000 and ask for parent medical.
		row("hrid" + yymm + "@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", "\u0e04\u0e1a2", "sum", "600000" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			OrdChecker.main(new String[] { yymm, "A00000001" });
		} finally {
			System.setOut(out);
		}
		String s = b.toString("UTF-8");
		// The run must reach the condition 15 message while printing no PARENT_MEDICAL line.
		assertTrue(s.contains("condition -- 15"), s);
		assertFalse(s.contains("PARENT_MEDICAL"), s);
	}
}
