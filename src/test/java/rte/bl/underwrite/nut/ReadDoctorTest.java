/*
 * Runs ReadDoctor through RteHost with a doctor code and a search mode of 1 against one seeded
 * doctor row, and checks the single name listed.
 */
package rte.bl.underwrite.nut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadDoctor through the host: the exact search (status 1) lists the doctor of that code. */
public class ReadDoctorTest
{
	@TempDir
	File data;

	@Test
	void theExactSearchListsTheDoctorOfTheCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("doctor@cunderwrite", new String[] { "doctorCode", "0000022744", "sequence", "01", "firstName", "Somchai", "lastName", "Dee" });
		// The code passed matches the seeded doctorCode in full.
		Result r = RteHost.run("rte.bl.underwrite.nut.ReadDoctor", new String[] { "0000022744", "1" });
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Column 2 holds the name, and runs of spaces are collapsed and the ends trimmed before
		// comparing, so padding between the first and last names does not matter.
		assertEquals("Somchai Dee", ((String[]) v.get(0))[2].replaceAll(" +", " ").trim());
	}
}
