/*
 * Runs SearchEmployee through RteHost against one seeded employee row in a temporary data folder
 * and checks the display name it builds.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchEmployee: every employee by number and name. */
public class SearchEmployeeTest
{
	@TempDir
	File data;

	@Test
	void nameJoinsTrimmedFirstAndLastName()
	{
		// Set before seeding, so the row below and the program's reads both use this test's
		// temporary folder.
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchEmployee", "");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result is a Vector of String arrays, and column 1 of the first array holds the first
		// and last names joined by one space.
		assertEquals("Somchai Jaidee", ((String[]) ((Vector) r.value()).elementAt(0))[1]);
	}
}
