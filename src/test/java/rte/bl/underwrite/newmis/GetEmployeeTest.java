/*
 * Writes one employee row and runs GetEmployee through the host with its number, expecting status
 * 0 and the trimmed first and last name joined by a space.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetEmployee through the host: an employee number gives the employee's first and last name. */
public class GetEmployeeTest
{
	@TempDir
	File data;

	@Test
	void nameJoinsTrimmedFirstAndLastName()
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "9001234", "firstName", "SOMSRI", "lastName", "JAIDEE" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.GetEmployee", "9001234");
		// A nonzero status puts the returned value in the failure message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("SOMSRI JAIDEE", r.value());
	}
}
