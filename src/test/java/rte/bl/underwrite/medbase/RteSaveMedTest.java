/*
 * A single class-wide data set is written once. The one test saves two diseases for an application
 * and checks that every search task finds them. It then deletes them with the same entry and
 * checks that the searches come back empty and that health.dat is zero bytes.
 */
package rte.bl.underwrite.medbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Diseases saved for an application by RteSaveMed are found again by its health code (the 14
 * characters of a health record) through the application, code, name and comment searches, and
 * delete takes the health rows with it.
 */
public class RteSaveMedTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001" });
		// rowInOrder gives the values by position, here a disease code and then its name.
		rowInOrder("disease@unwmkb", new String[] { "D001", "Diabetes" });
		rowInOrder("disease@unwmkb", new String[] { "D002", "Hypertension" });
		rowInOrder("healthdetail@unwyellow", new String[] { "H0000000000001", "sugar high" });
	}

	@Test
	void savedDiseasesAreFoundAndDeleted()
	{
		Vector d = new Vector();
		// The entry is a health code, a count of 2, the two disease codes and two blanks.
		d.addElement(new String[] { "H0000000000001", "2", "D001", "D002", "", "" });
		Result r = RteHost.run("rte.bl.underwrite.medbase.RteSaveMed", new Object[] { "A00000001", d, "s", "0000001" });
		assertEquals("o", r.value());
		// The search key is the application number followed by yymm: A00000001 + 6701 =
		// A000000016701.
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchMedApp", "A000000016701").value();
		String[] a = (String[]) v.get(0);
		assertEquals("2", a[1]);
		assertEquals("Hypertension", a[5].trim());
		// The lowercase d001 still finds the one disease D001.
		assertEquals(1, ((Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchCode", "d001").value()).size());
		assertEquals(1, ((Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchDis", "tension").value()).size());
		// The comment search for "sugar" returns two rows, one for each disease saved under health
		// code H0000000000001.
		assertEquals(2, ((Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchComment", "sugar").value()).size());
		// Mode "d" deletes with the same entry that mode "s" saved, and it also returns "o".
		assertEquals("o", RteHost.run("rte.bl.underwrite.medbase.RteSaveMed", new Object[] { "A00000001", d, "d", "0000001" }).value());
		assertEquals(0, ((Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchDis", "").value()).size());
		assertEquals(0, ((Vector) RteHost.run("rte.bl.underwrite.medbase.RteSearchMedApp", "A000000016701").value()).size());
		// A zero-length health.dat shows that the delete removed the health rows as well.
		assertEquals(0, new File(data, "unwmkb/health.dat").length());
	}
}
