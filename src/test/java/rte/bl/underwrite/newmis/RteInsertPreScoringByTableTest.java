/*
 * Stores two months of one employee through one host job and counts them through the search job;
 * each month row is a String array whose first element is the month.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteInsertPreScoringByTable keeps one prescoringindexYYYY row per month of an employee (key 0 dup employeeID). */
public class RteInsertPreScoringByTableTest
{
	@TempDir
	File data;

	@Test
	void keepsEveryMonthOfAnEmployee()
	{
		System.setProperty("masic.data", data.getPath());
		Vector months = new Vector();
		months.add(new String[] { "01", "1", "2", "3", "4", "N", "" });
		months.add(new String[] { "02", "5", "6", "7", "8", "N", "" });
		// Arguments are year, employee ID and the month rows; the year 2567 picks the
		// prescoringindexYYYY table.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteInsertPreScoringByTable", new Object[] { "2567", "0001234", months });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.newmis.RteSearchPreScoringIndex", new String[] { "2567", "0001234" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Both months come back, so the second row with the same employeeID did not replace the
		// first.
		assertEquals(2, ((Vector) r.value()).size());
	}
}
