/*
 * Writes an employee and two leave types, then adds two leaves in month 6701 through
 * RteInsertLeave, changing the score of type S through RteEditLeaveScore. RteSearchDetailLeave for
 * that month and employee should return three elements. Elements 1 and 2 hold the sick and the
 * annual leave, each with its type's name and its current score.
 */
package rte.bl.underwrite.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An employee's leaves of a month with each leave type's name and score, after a score is edited by leave type. */
public class LeaveScoreTest
{
	@TempDir
	File data;

	@Test
	void leavesShowTheNameAndScoreOfTheirType() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// rowInOrder fills the fields by position, so the order of these values must follow the
		// record's field order.
		rowInOrder("employee@cunderwrite", new String[] { "0000001", "Anan", "Suk", "Mr", "0000001", "1100", "", "P1", "", "", "1", "A" });
		// Each leaveformat row gives a type code, its score and its name: A scores 05 and S scores
		// 10 before the edit.
		rowInOrder("leaveformat@cunderwrite", new String[] { "A", "05", "Annual" });
		rowInOrder("leaveformat@cunderwrite", new String[] { "S", "10", "Sick" });
		// The arguments are employee, start date, a duration field, leave type and month; each
		// insert must return TRUE.
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteInsertLeave", new String[] { "0000001", "25670105", "00330", "S", "6701" }).value());
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteInsertLeave", new String[] { "0000001", "25670112", "01000", "A", "6701" }).value());
		Vector edit = new Vector();
		// Each element of the edit vector is a {type, score} pair; here S goes from 10 to 08.
		edit.addElement(new String[] { "S", "08" });
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.scoring.RteEditLeaveScore", new Object[] { edit }).value());
		Result r = RteHost.run("rte.bl.underwrite.scoring.RteSearchDetailLeave", new String[] { "6701", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(3, v.size());
		String[] s = (String[]) v.elementAt(1), a = (String[]) v.elementAt(2);
		assertEquals("Sick", s[0].trim());
		// The sick leave shows the edited score 08, so the detail reads the type's current score,
		// not the one it had when the leave was added.
		assertEquals("08", s[1]);
		assertEquals("Annual", a[0].trim());
		assertEquals("05", a[1]);
		// Element 4 of the annual leave row is expected to be "1" for the duration "01000" given
		// at insert.
		assertEquals("1", a[4]);
	}
}
