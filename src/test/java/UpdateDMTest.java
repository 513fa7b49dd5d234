/*
 * Runs UpdateDM for application A00000001 of month 6712. It checks that the spouse row becomes a
 * person keyed by the spouse's ID number, plus a name whose personID points at that person.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateDM moves a DM application to the master: its spouse gets a person under his ID number and a name. */
public class UpdateDMTest
{
	@TempDir
	File data;

	@Test
	void spouseGetsPersonAndName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// One running counter per type, P and N, for the new IDs.
		row("running@mstperson", new String[] { "running", "00000100", "type", "P" });
		row("running@mstperson", new String[] { "running", "0000000000200", "type", "N" });
		row("dmapplication6712@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "81000001", "status", "P", "planCode", "DA01",
			"effectiveDate", "25671201", "dueDate", "25681201", "mode", "9", "sex", "F", "rpNo", "81000001", "firstName", "Somsri" });
		row("dmspouse6712@cunderwrite", new String[] { "applicationNo", "A00000001", "firstName", "Somchai", "lastName", "Jaidee",
			"idNo", "3100000000001", "birthDate", "25400101" });
		// The arguments are month, application number and date.
		UpdateDM.main(new String[] { "6712", "A00000001", "25671201" });
		Mrecord person = Masic.opens("person@mstperson");
		// After start(1), equal is given the ID number, so index 1 of person is looked up by it.
		// Index 1 of name is looked up by personID in the same way.
		person.start(1);
		assertEquals(true, person.equal("3100000000001"));
		Mrecord name = Masic.opens("name@mstperson");
		name.start(1);
		// The personID just read from the person row is what links the two tables.
		assertEquals(true, name.equal(person.get("personID")));
		assertEquals("Somchai", name.get("firstName").trim());
	}
}
