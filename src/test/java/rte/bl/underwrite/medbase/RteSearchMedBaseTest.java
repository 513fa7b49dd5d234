package rte.bl.underwrite.medbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The medical history of an application from its yellow cards (an MrteUsr task) through the
 * host: each Y entry gives the card its 10-character pointer names, an index ending in N is
 * skipped, and reason codes give one or two diseases with their names.
 */
public class RteSearchMedBaseTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Application, entry type, sequence, then the index: a 10-character card pointer and three
		// more characters.
		rowInOrder("his6701@cunderwrite", new String[] { "A00000001", "Y", "01", "0000000101XYZ" });
		// The index ends in N, so this entry is skipped even though card 0000000901 exists.
		rowInOrder("his6701@cunderwrite", new String[] { "A00000001", "Y", "02", "0000000901XXN" });
		// Type I, not Y, so no row comes from this entry.
		rowInOrder("his6701@cunderwrite", new String[] { "A00000001", "I", "03", "0000000101XYZ" });
		rowInOrder("his6701@cunderwrite", new String[] { "A00000001", "Y", "04", "0000000201XYZ" });
		// The reason codes are joined four wide: D001D002 gives two diseases.
		rowInOrder("yellowinfo@cunderwrite", new String[] { "0000000101", "H01", "", "", "-000000001", "", "D001D002" });
		rowInOrder("yellowinfo@cunderwrite", new String[] { "0000000201", "H03", "", "", "-000000001", "", "D003" });
		rowInOrder("yellowinfo@cunderwrite", new String[] { "0000000901", "H09", "", "", "-000000001", "", "D009" });
		rowInOrder("disease@cunderwrite", new String[] { "D001", "Diabetes" });
		rowInOrder("disease@cunderwrite", new String[] { "D002", "Hypertension" });
		rowInOrder("disease@cunderwrite", new String[] { "D003", "Asthma" });
	}

	@Test
	void eachYellowEntryGivesItsCardRow()
	{
		Result r = RteHost.run("rte.bl.underwrite.medbase.RteSearchMedBase", "A000000016701");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Only entries 01 and 04 give rows.
		assertEquals(2, v.size());
		String[] a = (String[]) v.get(0);
		assertEquals("H01", a[0].trim());
		// a[1] is the disease count. The names start at a[4].
		assertEquals("2", a[1]);
		assertEquals("Hypertension", a[5].trim());
		String[] b = (String[]) v.get(1);
		assertEquals("H03", b[0].trim());
		assertEquals("1", b[1]);
		assertEquals("Asthma", b[4].trim());
	}

	@Test
	void otherApplicationHasNoRowsAndNumberIsRequired()
	{
		// An application with no entries gives an empty vector with status 0.
		Result r = RteHost.run("rte.bl.underwrite.medbase.RteSearchMedBase", "A000000026701");
		assertEquals(0, r.status());
		assertEquals(0, ((Vector) r.value()).size());
		// The task takes a String. Any other argument gives status -1.
		assertEquals(-1, RteHost.run("rte.bl.underwrite.medbase.RteSearchMedBase", new Integer(1)).status());
	}

	@Test
	void medReportAndImageName() throws Exception
	{
		// an underwriter of section 1101 with a case of 2567-01 and its two diseases
		rowInOrder("employee@underwrite", new String[] { "0000001", "1101", "Somchai", "Jaidee" });
		rowInOrder("diseaseapp@underwrite", new String[] { "25670115", "000000123", "0000001", "6701", "H001" });
		rowInOrder("health@underwrite", new String[] { "H001", "D10" });
		rowInOrder("health@underwrite", new String[] { "H001", "D11" });
		// yymm 256701 and section 1101.
		Result r = RteHost.run("rte.bl.underwrite.medbase.RteMedReport", new String[] { "256701", "1101" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The case row is element 1 of the first vector.
		Vector s = (Vector) ((Vector) r.value()).get(0);
		String[] a = (String[]) s.get(1);
		assertEquals("000000123", a[2]);
		assertEquals("D10", a[5].trim());
		assertEquals("D11", a[6].trim());
		// a case saved without an image (00000) gets the next five-digit image name
		rowInOrder("diseaseapp@unwmkb", new String[] { "000000125", "6701", "00000", "H005" });
		assertEquals("00001", SaveImageFile.saveImage("6701", "000000125"));
		// A second call for the same case returns the same name, not 00002.
		assertEquals("00001", SaveImageFile.saveImage("6701", "000000125"));
	}
}
