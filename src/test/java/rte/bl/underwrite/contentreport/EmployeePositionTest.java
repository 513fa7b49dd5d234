/*
 * Runs EmployeePosition's main over four invemployee rows and checks the size line it prints to
 * System.out, which is swapped for an in-memory stream during the call and put back afterwards.
 */
package rte.bl.underwrite.contentreport;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EmployeePosition's main lists the investigators: positions P. and O. but not PE. */
public class EmployeePositionTest
{
	@TempDir
	File data;

	@Test
	void investigatorsLeaveOutPE() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("invemployee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Anan", "position", "PE" });
		row("invemployee@cunderwrite", new String[] { "employeeNo", "0000002", "firstName", "Boon", "position", "P1" });
		row("invemployee@cunderwrite", new String[] { "employeeNo", "0000003", "firstName", "Chai", "position", "O1" });
		row("invemployee@cunderwrite", new String[] { "employeeNo", "0000004", "firstName", "Dang", "position", "M1" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Standard out is redirected here and restored in the finally block, so an exception from
		// main still leaves later tests printing to the console.
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			EmployeePosition.main(new String[0]);
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		// Of PE, P1, O1 and M1, only P1 and O1 should count, giving 2; the newline is part of the
		// match, so a line reading size : 20 would not pass.
		assertTrue(out.contains("*-*-v size : 2\n"), out);
	}
}
