/*
 * Writes two employees into six cunderwrite files once for the whole class, in a static temporary
 * folder, and runs sign-in, removal and holiday tasks on that shared data. The sign-in test uses
 * malee, whose rows the removal keeps, so its result does not depend on test order. Two helpers
 * write a row from parallel field and value arrays and scan a table for a trimmed field value.
 */
package rte.bl.underwrite.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.UnderwrtJob;

/** TaskUsr jobs of employee maintenance run through the host: sign-in check and removal. */
public class EmployeeJobsTest
{
	@TempDir
	static File data;

	static String job;

	static void row(String table, String[] fields, String[] values) throws Exception
	{
		// The helper appends @cunderwrite to the table name, so callers pass the bare name.
		Mrecord m = Masic.opens(table + "@cunderwrite");
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i], values[i]);
		// Each value lines up by index with its field; a failed insert fails the test with the
		// table name as the message.
		assertTrue(m.insert(), table);
	}

	static boolean has(String table, String field, String value) throws Exception
	{
		Mrecord m = Masic.opens(table + "@cunderwrite");
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get(field).trim().equals(value))
				return true;
		return false;
	}

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The whowork rows use the first job id of UnderwrtJob, or 11 when that list is empty.
		job = UnderwrtJob.jobId.length > 0 ? UnderwrtJob.jobId[0] : "11";
		// employee 0000009 is to be removed; 0000008 must be left as it is
		String[] emp = { "0000009", "0000008" };
		String[] sect = { "1110", "1120" };
		String[] user = { "somchai", "malee" };
		for (int i = 0; i < emp.length; i++) {
			row("employee", new String[] { "employeeID", "employeeNo", "firstName", "section", "position" },
				new String[] { emp[i], emp[i], user[i], sect[i], "M" });
			row("password", new String[] { "employeeNo", "userName" }, new String[] { emp[i], user[i] });
			row("whowork", new String[] { "jobNo", "employeeNo" }, new String[] { job, emp[i] });
			// Branch codes come from 00 plus the loop index: 000 for the first employee and 001
			// for the second.
			row("responsibility", new String[] { "function", "branchCode", "employeeID" }, new String[] { "B", "00" + i, emp[i] });
			row("permission", new String[] { "employeeNo", "processNo", "canDo" }, new String[] { emp[i], "03", "Y" });
			row("structure", new String[] { "subordinateNo", "directorNo" }, new String[] { emp[i], "0000001" });
		}
	}

	@Test
	void signInGivesSectionAndPosition()
	{
		Result r = RteHost.run("rte.bl.underwrite.general.CheckPwdGeneral", "malee");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The answer is the user's section and position: 1120 and M for malee.
		assertArrayEquals(new String[] { "1120", "M" }, (String[]) r.value());
		// an unknown user name: status 1 with a message; a parameter that is no name: -1
		assertEquals(1, RteHost.run("rte.bl.underwrite.general.CheckPwdGeneral", "nobody").status());
		assertEquals(-1, RteHost.run("rte.bl.underwrite.general.CheckPwdGeneral", new String[] { "malee" }).status());
	}

	@Test
	void removingAnEmployeeClearsEveryFileOfHimOnly() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.general.DelEmployee", "0000009");
		// the task answers "true" with status 1 once every file is cleared
		assertEquals(1, r.status(), String.valueOf(r.value()));
		assertEquals("true", r.value());
		String[][] where = { { "employee", "employeeNo" }, { "password", "employeeNo" }, { "whowork", "employeeNo" },
			{ "responsibility", "employeeID" }, { "permission", "employeeNo" }, { "structure", "subordinateNo" } };
		// Each file is checked both ways: no row of 0000009 is left, and the row of 0000008 is
		// still there.
		for (int i = 0; i < where.length; i++) {
			assertFalse(has(where[i][0], where[i][1], "0000009"), where[i][0]);
			assertTrue(has(where[i][0], where[i][1], "0000008"), where[i][0]);
		}
	}

	@Test
	void holidaysOfOneMonth() throws Exception
	{
		String[] f = { "monthOfYear", "dayOfMonth" };
		row("holiyyyy2569", f, new String[] { "05", "05" });
		row("holiyyyy2569", f, new String[] { "05", "01" });
		row("holiyyyy2569", f, new String[] { "06", "03" });
		// Asking for month 05 gives the two rows of that month and leaves out the month 06 row.
		Result r = RteHost.run("rte.bl.underwrite.general.SearchHoliday", "256905");
		assertEquals(1, r.status(), String.valueOf(r.value()));
		java.util.Vector v = (java.util.Vector) r.value();
		assertEquals(2, v.size());
		// Day 01 comes first although it was written second, so the answer follows day order, not
		// insert order.
		assertEquals("01", ((String[]) v.elementAt(0))[1]);
	}
}
