/*
 * Before each test, seeds the P2 grade ranges and two P2 employees, then runs the host job over
 * employee numbers for the one month 256701. The job answers a Vector of two Vectors, employee
 * rows at 0 and position summary rows at 1. Each row is a byte array read as fixed-width text, so
 * the tests check fields by character offset. Each test adds the average, product or service rows
 * it needs.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteViewPreScoringIndex: one month of two P2 underwriters, scored against the P2 grade ranges. */
public class RteViewPreScoringIndexTest
{
	/**
	 * JUnit gives each test a new directory, so rows seeded by one test never reach another.
	 */
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
		// Each grade is a "low-high" range of scores; serviceTime holds three Y or N flags.
		row("prescoringindex@cumis", new String[] { "position", "P2", "gradeA1", "90-999", "gradeA2", "80-89", "gradeB1", "70-79",
			"gradeB2", "60-69", "gradeB3", "50-59", "gradeC1", "0-49", "serviceTime", "YYY" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P2", "firstName", "Somchai", "lastName", "Dee" });
		// The second employee has no name, and no activity unless a test seeds it.
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "position", "P2" });
	}

	/** The employee rows (0) and the position rows (1) the job answers. */
	Vector run()
	{
		Vector v = new Vector();
		v.add("0000001");
		v.add("0000002");
		// Arguments are start month, end month and the employee numbers; equal months make a
		// one-month run.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteViewPreScoringIndex", new Object[] { "256701", "256701", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (Vector) r.value();
	}

	/** The P2 summary row the job answers. */
	String p2()
	{
		// Element 1 of the summary rows is taken as P2's row; new String decodes the bytes with
		// the platform charset.
		return new String((byte[]) ((Vector) run().get(1)).get(1));
	}

	@Test
	void oneLetterGradesAreCounted()
	{
		String g = p2();
		// Each two-digit count is 02, one for each of the two seeded employees.
		assertEquals("02", g.substring(12, 14), "freqC");
		assertEquals("02", g.substring(24, 26), "freqStarC");
	}

	@Test
	void aManualAverageIsTheProAvg()
	{
		row("averageindex@cumis", new String[] { "yyyy", "2567", "mm", "01", "position", "P2", "auto", "0", "adjust", "100" });
		// An averageindex row for 2567 month 01 with auto "0" and adjust 100 shows as 100 in
		// columns 35 to 40.
		assertEquals("100", p2().substring(35, 40).trim());
	}

	@Test
	void productsAndExtrasOfAnEmployeeCount()
	{
		row("averageindex@cumis", new String[] { "yyyy", "2567", "mm", "01", "position", "P2", "auto", "0", "adjust", "10" });
		row("prescoringindex2567@cumis", new String[] { "employeeID", "0000001", "mm", "01" });
		row("mispre_newproduct256701@cunderwrite", new String[] { "employeeID", "0000001", "score", "20" });
		row("mispre_uservice256701@cunderwrite", new String[] { "employeeID", "0000001", "policyType", "M", "serviceTime", "10", "count", "5" });
		Vector v = run();
		String e = new String((byte[]) ((Vector) v.get(0)).get(0));
		String g = new String((byte[]) ((Vector) v.get(1)).get(1));
		// Employee row: name at 7 to 57 from first and last name, productivity at 149 to 154 from
		// the new-product score 20.
		assertEquals("Somchai Dee", e.substring(7, 57).trim(), "name");
		assertEquals("20", e.substring(149, 154).trim(), "productivity");
		assertEquals("-0004", g.substring(55, 62).trim(), "x");
		assertEquals("00024", g.substring(62, 69).trim(), "xsd");
	}

	// no prescoringindex record of the month: the month still counts, so the products give a productivity
	@Test
	void aMonthWithoutExtrasStillCounts()
	{
		row("mispre_newproduct256701@cunderwrite", new String[] { "employeeID", "0000001", "score", "20" });
		String e = new String((byte[]) ((Vector) run().get(0)).get(0));
		assertEquals("20", e.substring(149, 154).trim(), "productivity");
	}

	// a P3 position timed on medical work only: its sumST is the medical average
	@Test
	void sumOfServiceTimeTakesTheFlaggedAverage()
	{
		// P3 sets only the first serviceTime flag, and employee 0000003's only service row has
		// policy type M.
		row("prescoringindex@cumis", new String[] { "position", "P3", "serviceTime", "YNN" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000003", "position", "P3" });
		row("mispre_uservice256701@cunderwrite", new String[] { "employeeID", "0000003", "policyType", "M", "serviceTime", "10", "count", "5" });
		Vector v = new Vector();
		v.add("0000003");
		// Runs for employee 0000003 alone, so employee row 0 is that employee's.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteViewPreScoringIndex", new Object[] { "256701", "256701", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String e = new String((byte[]) ((Vector) ((Vector) r.value()).get(0)).get(0));
		assertEquals(e.substring(100, 105), e.substring(115, 120), "sumST");
	}
}
