/*
 * Runs PAChecker.main on an application whose person holds DD in three occupation classes and
 * checks that all three add up past a 2,000,000 total. Two applications of the same ID sit in the
 * current month's tables under classes 1 and 2. A branch case under class 3 adds a DD rider
 * through its nbrider contract. The printed output is captured from System.out.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * PAChecker adds the DD the person holds in other occupation classes (PAApplication, its other
 * application still open: policy number all zeros; PANewCase, its branch case, riders by contract)
 * to the total of all classes.
 */
public class PACheckerTest
{
	@TempDir
	File data;

	@Test
	void ddOfAnotherClassCountsInTheTotal() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String yymm = DateInfo.sysDate().substring(2, 6);
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan", "minAge", "0", "maxAge", "99", "maxSum", "9999999999" });
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// Each entry holds an application number, its occupation class and its DD sum.
		String[][] app = { { "A00000001", "1", "200000" }, { "A00000002", "2", "1000000" } };
		for (int i = 0; i < app.length; i++) {
			row("appln" + yymm + "@cunderwrite", new String[] { "applicationNo", app[i][0], "planCode", "PA01", "planPA", "1",
				"occupationType", app[i][1], "status", "P", "firstName", "Somchai", "lastName", "Jaidee", "idNo", "3100500012346",
				"policyNo", "00000000", "insureAge", "30", "sex", "M" });
			row("hrid" + yymm + "@cunderwrite", new String[] { "applicationNo", app[i][0], "riderType", "DD", "sum", app[i][2] });
		}
		// Class 3 on the branch case differs from both applications, so this DD too comes from
		// another class.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000003", "policyNo", "00000000", "planCode", "PA01", "planPA", "1", "occupationType", "3" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000003", "firstName", "Somchai", "lastName", "Jaidee", "idNo", "3100500012346" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000003", "contract", "DD", "sum", "900000" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			PAChecker.main(new String[] { yymm, "A00000001" });
		} finally {
			System.setOut(out);
		}
		// Worked total: 200,000 (class 1) plus 1,000,000 (class 2) plus 900,000 (branch, class 3)
		// gives 2,100,000, which passes 2,000,000.
		assertTrue(b.toString().contains("DD > 2,000,000"), b.toString());
	}
}
