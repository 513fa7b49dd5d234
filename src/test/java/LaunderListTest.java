/*
 * Seeds one person with the reference ID 3100900000011 and three name rows tied to that person,
 * then runs GenLaunder's main for that ID. It walks checklaunder from the key N followed by the ID
 * and collects each first and last name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GenLaunder lists an ID in checklaunder once for each name of its person (key 0 type idNo holds several). */
public class LaunderListTest
{
	@TempDir
	File data;

	@Test
	void everyNameOfTheIDIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "3100900000011", "birthDate", "25100101" });
		row("name@mstperson", new String[] { "nameID", "N0000001", "personID", "P0000001", "firstName", "Somchai", "lastName", "Dee" });
		row("name@mstperson", new String[] { "nameID", "N0000002", "personID", "P0000001", "firstName", "Somchai", "lastName", "Deemak" });
		row("name@mstperson", new String[] { "nameID", "N0000003", "personID", "P0000001", "firstName", "Chai", "lastName", "Dee" });
		// The second argument AMLO is passed through; only the rows keyed by the ID are checked.
		GenLaunder.main(new String[] { "3100900000011", "AMLO" });
		String names = "";
		Mrecord m = Masic.opens("checklaunder@cunderwrite");
		// The loop goes on with next until it fails, so it reads every row from the matched one to
		// the end of the table.
		for (boolean ok = m.equal("N3100900000011"); ok; ok = m.next())
			names += m.get("firstName").trim() + " " + m.get("lastName").trim() + ";";
		// All three names must appear in nameID order, including the two that share the first name
		// Somchai and the two that share the last name Dee.
		assertEquals("Somchai Dee;Somchai Deemak;Chai Dee;", names);
	}
}
