/*
 * Writes four cunderwrite files empty and seeds an employee with one branch row and two pedigree
 * rows. It then saves the employee through RteHost with a 23-slot array and checks the
 * responsibility and pedigree files.
 */
package rte.bl.underwrite.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SaveEmployee of an employee moved to function N and section 1120: the 7-character employee number
 * is compared whole with responsibility.employeeID and pedigree.employeeNo.
 */
public class SaveEmployeeTest
{
	@TempDir
	File data;

	@Test
	void movedEmployeeLeavesTheOldBranchesAndTakesThePedigreeAlong() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] empty = { "whowork", "structure", "permission", "lastconsult" };
		for (int i = 0; i < empty.length; i++)
			manit.TestData.write(new File(data, "cunderwrite/" + empty[i] + ".dat"), "");
		row("employee@cunderwrite", new String[] { "employeeNo", "1234567", "section", "1110" });
		row("responsibility@cunderwrite", new String[] { "function", "S", "branchCode", "001", "employeeID", "1234567" });
		row("pedigree@cunderwrite", new String[] { "whichUnderwrt", "1", "lastName", "Dee", "startDate", "25670101", "employeeNo", "1234567" });
		row("pedigree@cunderwrite", new String[] { "whichUnderwrt", "2", "lastName", "Dee", "startDate", "25660101", "employeeNo", "7654321" });
		// All 23 slots start empty; only slot 0 (the employee number), slot 7 (the new section)
		// and slot 19 are filled.
		String[] emp = new String[23];
		java.util.Arrays.fill(emp, "");
		emp[0] = "1234567";
		emp[7] = "1120";
		emp[19] = "1";
		// The array of N and 1 gives the new function N; the other Vector, String and empty
		// arguments stay blank.
		Result r = RteHost.run("rte.bl.underwrite.general.SaveEmployee", new Object[] { emp, new Vector(), "0000000",
			new String[] { "N", "1" }, new Vector(), new Vector(), "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The only responsibility row, function S for branch 001, is gone, so the file size is 0.
		assertEquals(0, Masic.opens("responsibility@cunderwrite").fileSize());
		Mrecord p = Masic.opens("pedigree@cunderwrite");
		String s = "";
		for (boolean st = p.first(); st; st = p.next())
			s += p.get("whichUnderwrt") + " " + p.get("employeeNo") + ";";
		assertEquals("2 1234567;", s);
	}
}
