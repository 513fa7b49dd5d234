/*
 * Runs RteIndexStatistic through the host with a month, and reads the first row of the TempFile it
 * returns. For level P1 the grades are A (40 to 100) and B (20 to 39). Each test writes one P1
 * employee with a productivity score of 90 for the month. The row is expected to count the
 * employee under the grade its index reaches, and nobody under C.
 */
package rte.bl.underwrite.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** RteIndexStatistic gives each employee the grade of its level (position "P1") that its index reaches. */
public class GradeTest
{
	@TempDir
	File data;

	@Test
	void employeeGetsTheGradeOfItsLevel()
	{
		System.setProperty("masic.data", data.getPath());
		// The min and max of each grade are inclusive-looking bands that do not overlap: A from 40
		// to 100, B from 20 to 39.
		row("grade@cunderwrite", new String[] { "position", "P1", "grade", "A", "min", "40", "max", "100" });
		row("grade@cunderwrite", new String[] { "position", "P1", "grade", "B", "min", "20", "max", "39" });
		// an underwriter of level P1 with 90 points in February: index 90 / 2 months = 45, grade A
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P1", "firstName", "Anan" });
		// The productivity file's employee field is written as eight characters, while employeeNo
		// is seven.
		row("mispre_productivity256802@cunderwrite", new String[] { "employee", "00000001", "score", "90" });
		Result r = RteHost.run("rte.bl.underwrite.scoring.RteIndexStatistic", "256802");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		TempFile t = (TempFile) r.value();
		t.first();
		// Grade columns are read through parseInt, which ignores the padding zeros; "P1 1 0" means
		// one employee in A and none in C.
		assertEquals("P1 1 0", t.get("level") + " " + Integer.parseInt(t.get("A")) + " " + Integer.parseInt(t.get("C")));
	}

	@Test
	void leaveOfTheYearIsAddedUpRowByRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("grade@cunderwrite", new String[] { "position", "P1", "grade", "A", "min", "40", "max", "100" });
		row("grade@cunderwrite", new String[] { "position", "P1", "grade", "B", "min", "20", "max", "39" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P1", "firstName", "Anan" });
		row("mispre_productivity256803@cunderwrite", new String[] { "employee", "00000001", "score", "90" });
		// two leaves of 4 days make 8: half a month off the 2 counted, index 90 / 3 months / 1.5 = 20, grade B
		row("leave2568@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25680110", "ddhhmm", "040000" });
		row("leave2568@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25680210", "ddhhmm", "040000" });
		Result r = RteHost.run("rte.bl.underwrite.scoring.RteIndexStatistic", "256803");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		TempFile t = (TempFile) r.value();
		t.first();
		// Here the one employee is counted under B rather than A, since the index of 20 falls in
		// the B band.
		assertEquals("P1 1 0", t.get("level") + " " + Integer.parseInt(t.get("B")) + " " + Integer.parseInt(t.get("C")));
	}
}
