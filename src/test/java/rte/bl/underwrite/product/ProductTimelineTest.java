/*
 * Drives the control-tower jobs through the host on a temporary data directory. One check saves a
 * plan and then sends a timeline update whose first row names the plan and whose later rows carry
 * dd/mm/yyyy dates. productcontrol is then read by its composite key. Others check the daily
 * warning list, the period report of plan timelines, and the login lookup against a securable file
 * written byte by byte.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The control tower's plan timeline: a new plan gets its steps, a new due date closes a step and opens the next. */
public class ProductTimelineTest
{
	@TempDir
	File data;

	@Test
	void newDueDateClosesTheStepAndAddsTheNext()
	{
		System.setProperty("masic.data", data.getPath());
		Vector plan = new Vector();
		plan.add("PA01"); plan.add("Plan A"); plan.add("1"); plan.add("25670101");
		// saveProduct writes PA01's initial productcontrol rows, which the timeline update below
		// edits; step 000 starts with status 0.
		Result r = RteHost.run("rte.bl.underwrite.product.RteControlTowerForAdmin", new Object[] { "saveProduct", Integer.valueOf(1), plan });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = new Vector();
		v.add(new String[] { "PA01", "0", "0001234" });
		// Dates go in as dd/mm/yyyy and are stored as yyyymmdd. 01/02/2567 becomes 25670201, and
		// the third date 05/02/2567 becomes the next step's dueExpect 25670205.
		v.add(new String[] { "01/02/2567", "00/00/0000", "05/02/2567", "1740", "late" });
		v.add(new String[] { "01/03/2567", "00/00/0000", "00/00/0000", "1740", "" });
		r = RteHost.run("rte.bl.underwrite.product.RteSaveDetailProductTimeline", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord pct = Masic.opens("productcontrol@cunderwrite");
		// step 0 is found by planCode+type+process+sequence, closed (status 2) and followed by sequence 1
		assertTrue(pct.equal("PA01000"));
		assertEquals("25670201", pct.get("dueExpect"));
		assertEquals("2", pct.get("status"));
		assertTrue(pct.equal("PA01001"));
		assertEquals("25670205", pct.get("dueExpect"));
		assertEquals("0", pct.get("status"));	// the new step opens with the status the closed one had (0, as saveProduct wrote it)
		// The second date row lands on key PA01020, process 2 under the key order planCode, type,
		// process, sequence, with dueExpect 25670301.
		assertTrue(pct.equal("PA01020"));
		assertEquals("25670301", pct.get("dueExpect"));
	}

	@Test
	void everyProcessOfAPlanDueTodayIsWarned()
	{
		System.setProperty("masic.data", data.getPath());
		// Both steps are due on the system date and have no actual date (00000000), so each should
		// raise a warning.
		String today = manit.M.sysdate();
		manit.TestData.row("product@cunderwrite", new String[] { "planCode", "PA01", "planName", "Plan A" });
		manit.TestData.row("productcontrol@cunderwrite", new String[] { "planCode", "PA01", "type", "0", "process", "0", "sequence", "0",
			"dueExpect", today, "dueActual", "00000000", "owner", "1740" });
		manit.TestData.row("productcontrol@cunderwrite", new String[] { "planCode", "PA01", "type", "0", "process", "2", "sequence", "0",
			"dueExpect", today, "dueActual", "00000000", "owner", "1740" });
		// Ties owner section 1740 of both steps to an employee with access 1.
		manit.TestData.row("securable@cunderwrite", new String[] { "sectionCode", "1740", "employeeID", "00012345", "access", "1" });
		Result r = RteHost.run("rte.bl.underwrite.product.RteRunAutoSendMailWarnDaily", new Vector());
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		// Element 3 of each warning is the process: process 2 is listed before process 0.
		assertEquals("2 0", ((String[]) v.get(0))[3] + " " + ((String[]) v.get(1))[3]);
	}

	@Test
	void timelineReportListsEveryPlanIssuedInTheRange()
	{
		System.setProperty("masic.data", data.getPath());
		String[][] plans = { { "PA01", "25670110" }, { "PA02", "25660110" }, { "PA03", "25670210" } };
		for (int i = 0; i < plans.length; i++) {
			row("product@cunderwrite", new String[] { "planCode", plans[i][0], "issueDate", plans[i][1] });
			row("productcontrol@cunderwrite", new String[] { "planCode", plans[i][0], "type", "0", "process", "0", "sequence", "0", "dueActual", "25670301" });
		}
		// PA02, issued the year before, is left out; PA03 after it in plan order is still listed
		Result r = RteHost.run("rte.bl.underwrite.product.RteControlTowerForAdmin", new Object[] { "readForPage3", "1", "", "25670101", "25671231", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		String listed = "";
		// Walks the report table in key order; only plans whose issueDate falls in 25670101 to
		// 25671231 appear.
		for (boolean ok = t.first(); ok; ok = t.next())
			listed += t.get("planCode") + " ";
		assertEquals("PA01 PA03 ", listed);
	}

	@Test
	void loginFindsTheUserByEmployeeId() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		File dir = new File(data, "cunderwrite");
		dir.mkdirs();
		// The lines are section|employee|flag; the match is on the second line, so the lookup must
		// read past the first.
		java.nio.file.Files.write(new File(dir, "securable.dat").toPath(), "1200|00099999|N\n1740|00012345|Y\n".getBytes("UTF-8"));
		Result r = RteHost.run("rte.bl.underwrite.product.RteControlTowerLogin", "00012345");
		assertEquals(0, r.status());
		// The string form [1, Y] ends with the flag of the matched line, not the N of the first
		// line.
		assertEquals("[1, Y]", String.valueOf(r.value()));
	}
}
