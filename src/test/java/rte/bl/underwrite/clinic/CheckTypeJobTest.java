package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An Mrte job of the staff clinic run through the host: the check flags of a sick visit. */
public class CheckTypeJobTest
{
	@TempDir
	File data;

	static Result run(String[] p)
	{
		return RteHost.run("rte.bl.underwrite.clinic.RteMaintainCheckType", p);
	}

	@Test
	void eachTypeOwnsOneFlagAndTypeTwoAddsADetailRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord sick = Masic.opens("clinic_sick@cunderwrite");
		sick.set(' ');
		sick.set("sickCode", "6107001");
		sick.insert();
		// type 3: flag 3 of six (blank flags start as N); the checker is set, the disease kept
		assertEquals(0, run(new String[] { "6107001", "3", "Y", "D01", "01" }).status());
		// type 4: its flag, and the disease as it is still blank
		assertEquals(0, run(new String[] { "6107001", "4", "Y", "D01", "02" }).status());
		// type 2 twice: two detail rows numbered after the last one
		assertEquals(0, run(new String[] { "6107001", "2", "Y", "D09", "02", "x-ray" }).status());
		assertEquals(0, run(new String[] { "6107001", "2", "Y", "D09", "02", "blood" }).status());
		Mrecord s = Masic.opens("clinic_sick@cunderwrite");
		s.equal("6107001");
		assertEquals("NNYYYN", s.get("checkType"));
		assertEquals("D01", s.get("disease").trim());
		assertEquals("02", s.get("checker"));
		Mrecord d = Masic.opens("clinic_sickdetail@cunderwrite");
		d.equal("6107001" + "02");
		assertEquals("blood", d.get("detail").trim());
		// a sick code that is not there: the task fails
		assertEquals(-1, run(new String[] { "6107999", "3", "Y", "D01", "01" }).status());
	}
}
