package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The billable lines of a sick visit (a String task): its x-ray and its lab tests as InsertSickLabFile writes them. */
public class RteSearchSickDetailTest
{
	@TempDir
	File data;

	@Test
	void xrayAndLabLinesArePriced()
	{
		System.setProperty("masic.data", data.getPath());
		// The visit 6107001 ties the x-ray row by referenceNo and the lab file by referenceNo.
		row("clinic_sick@cunderwrite", new String[] { "sickCode", "6107001", "checkType", "NNNYYN", "disease", "D01" });
		row("clinic_sickxrayfile@cunderwrite", new String[] { "referenceNo", "6107001", "xraySize", "1", "organ", "chest", "xrayName", "EKG" });
		row("clinic_sicklabfile@cunderwrite", new String[] { "labNo", "L000001", "referenceNo", "6107001", "Name", "A", "labDate", "25680101" });
		// Linked to the lab file by labNo, not by the visit reference.
		row("clinic_sickdetaillab@cunderwrite", new String[] { "labNo", "L000001", "list", "TSH", "labDate", "25680101" });
		// This job takes a single String, not an array.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchSickDetail", "6107001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		// Column 6 of each line is joined with ";", so both the prices and their order are
		// checked.
		for (int i = 0; i < v.size(); i++)
			s += ((String[]) v.get(i))[6] + ";";
		// the EKG x-ray at its fixed price, then the TSH test of the visit's lab
		assertEquals("26.53;220.00;", s);
	}
}
