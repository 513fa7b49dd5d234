/*
 * Checks that both EKG tasks, given a reference and a new name as one comma-separated string,
 * rename the reference's existing EKG record in place. The shared rename helper sets this month's
 * E counter at 005 and adds EKG 6701001 for C000001, runs the task, then reads both back: the
 * number and the counter must be unchanged.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Renaming the EKG of a reference keeps its number and leaves this month's counter alone. */
public class InsertEKGTest
{
	@TempDir
	File data;

	private void rename(String task) throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// yymm comes from the system date: 25670105 gives 6701, split into year 67 and month 01
		// for the counter row.
		String yymm = DateInfo.sysDate().substring(2, 6);
		TestData.row("clinic_clinicreference@cunderwrite", new String[] { "checkType", "E", "year", yymm.substring(0, 2), "month", yymm.substring(2), "running", "005" });
		TestData.row("clinic_ekgfile@cunderwrite", new String[] { "ekgNo", "6701001", "referenceNo", "C000001", "ekgName", "old" });
		RteHost.run(task, "C000001,new");
		Mrecord e = Masic.opens("clinic_ekgfile@cunderwrite");
		// Key 1 of clinic_ekgfile is the reference, so the record is found by C000001.
		e.start(1);
		assertTrue(e.equal("C000001"));
		assertEquals("6701001", e.get("ekgNo"));
		assertEquals("new", e.get("ekgName").trim());
		Mrecord r = Masic.opens("clinic_clinicreference@cunderwrite");
		// The counter key is check type E followed by yymm.
		assertTrue(r.equal("E" + yymm));
		assertEquals("005", r.get("running"));
	}

	@Test
	void insertEKGRenameKeepsTheNumber() throws Exception
	{
		rename("rte.bl.underwrite.clinic.InsertEKG");
	}

	@Test
	void createEKGRenameKeepsTheNumber() throws Exception
	{
		rename("rte.bl.underwrite.clinic.RteCreateEKG");
	}
}
