package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrder;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Mrte jobs of the staff clinic run through the host: check flags, the x-ray report, new IDs, daily checkups. */
public class CheckTypeJobTest
{
	@TempDir
	File data;

	static Result run(String[] p)
	{
		// Runs RteMaintainCheckType through the host with the given arguments.
		return RteHost.run("rte.bl.underwrite.clinic.RteMaintainCheckType", p);
	}

	@Test
	void eachTypeOwnsOneFlagAndTypeTwoAddsADetailRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord sick = Masic.opens("clinic_sick@cunderwrite");
		// The record is blanked first, so checkType and disease start blank.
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
		// The three types run give three Y flags, and the remaining blank flags are set to N.
		assertEquals("NNYYYN", s.get("checkType"));
		// D01 stays, though the type 2 calls pass D09.
		assertEquals("D01", s.get("disease").trim());
		// The last call's checker is kept.
		assertEquals("02", s.get("checker"));
		Mrecord d = Masic.opens("clinic_sickdetail@cunderwrite");
		// The detail key is the sick code plus a two-digit number. The second type 2 row is 02.
		d.equal("6107001" + "02");
		assertEquals("blood", d.get("detail").trim());
		// a sick code that is not there: the task fails
		assertEquals(-1, run(new String[] { "6107999", "3", "Y", "D01", "01" }).status());
	}

	@Test
	void xrayReportNamesInsuredAndStaffAndNewIDSeesDuplicates() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Values are given in field order.
		rowInOrder("clinic_insured@cunderwrite", new String[] { "670000001", "", "25670105", "01", "", "1", "35" });
		rowInOrder("clinic_insuredname@cunderwrite", new String[] { "670000001", "Mr", "Boon", "Mee" });
		rowInOrder("clinic_xrayfile@cunderwrite", new String[] { "X1", "670000001", "25670105", "Chest", "2", "Lung" });
		// a staff visit with a film and one without: only the first is listed
		rowInOrder("clinic_employee@cunderwrite", new String[] { "B1", "0000001", "Mr", "Anan", "Suk", "25200115" });
		rowInOrder("clinic_sick@cunderwrite", new String[] { "6701001", "25670105", "B1", "0000001" });
		rowInOrder("clinic_sick@cunderwrite", new String[] { "6701002", "25670105", "B1", "0000001" });
		rowInOrder("clinic_sickxrayfile@cunderwrite", new String[] { "3", "Lung", "ChestPA", "6701001" });
		// The arguments are the date range, then * and 00.
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchXrayReport", new String[] { "25670105", "25670105", "*", "00" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// The insured's film and the staff visit that has a film.
		assertEquals(2, v.size());
		// Title and first name are joined directly, then a space and the last name.
		assertEquals("MrBoon Mee", ((String[]) v.get(0))[2]);
		assertEquals("Y", ((String[]) v.get(0))[10]);
		assertEquals("Y", ((String[]) v.get(1))[11]);
		// the next employee number of the company, or "*" for a name already registered
		assertEquals("0000002", RteHost.run("rte.bl.underwrite.clinic.GenerateID", new String[] { "B1", "Somsak", "Dee" }).value().toString().trim());
		assertEquals("*", RteHost.run("rte.bl.underwrite.clinic.GenerateID", new String[] { "B1", "Anan", "Suk" }).value());
	}

	@Test
	void checkupOfTodayJoinsItsDetail() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String today = DateInfo.sysDate();
		rowInOrder("clinic_employee@cunderwrite", new String[] { "B1", "0000001", "Mr", "Anan", "Suk" });
		String[] c = { "B1", "0000001", today, "2", "D05", "01", "1", "1" };
		// The same checkup is inserted twice, and both inserts succeed.
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.InsertEmpCheckup", new Object[] { "1", c }).status());
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.InsertEmpCheckup", new Object[] { "1", c }).status());
		rowInOrder("clinic_checkupdetail@cunderwrite", new String[] { "B10000001   " + today + "21", "001", "M", "3" });
		// With no parameter, today's checkups are listed.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchCheckupDaily", null);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		// Compared as built, with two spaces included.
		assertEquals("MrAnan  Suk", ((String[]) v.get(0))[2]);
		assertEquals("M", ((String[]) v.get(0))[5].trim());
		assertEquals("2", ((String[]) v.get(1))[10].trim());
	}
}
