/*
 * Runs Login through RteHost with a user name and the employee number 123-4567, which must find
 * the stored 1234567. First it writes the employee, one permission and a structure row naming
 * 7654321 as director. The returned Vector is read by position: the director appears at index 11
 * and again in row 4 of the String[][] at index 20.
 */
package rte.bl.underwrite.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Login: the underwriter's details, permissions and director chain, for an employee number given with its dash. */
public class LoginTest
{
	@TempDir
	File data;

	@Test
	void dashedEmployeeNumberFindsPermissionsAndDirector()
	{
		System.setProperty("masic.data", data.getPath());
		String[] e = { "employeeID", "employeeNo", "firstName", "lastName", "position", "section" };
		row("employee@cunderwrite", e, new String[] { "1234567", "1234567", "Somchai", "Jaidee", "P1", "1110" });
		row("employee@cunderwrite", e, new String[] { "7654321", "7654321", "Malee", "Suk", "M1", "1110" });
		row("permission@cunderwrite", new String[] { "employeeNo", "1234567", "processNo", "01", "canDo", "Y" });
		row("structure@cunderwrite", new String[] { "subordinateNo", "1234567", "directorNo", "7654321" });
		Result r = RteHost.run("rte.bl.underwrite.user.Login", new String[] { "somchai", "123-4567" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals("1234567", v.elementAt(0));
		assertEquals("7654321", String.valueOf(v.elementAt(11)).trim());
		assertEquals("7654321", ((String[][]) v.elementAt(20))[4][0].trim());
		// Indexes 21 and 22 hold Boolean flags, TRUE and FALSE for this employee.
		assertEquals(Boolean.TRUE, v.elementAt(21));
		assertEquals(Boolean.FALSE, v.elementAt(22));
	}
}
