/*
 * Runs the three insured report tasks, SearchInsuredReport, SearchInsuredReport2 and
 * SearchInsuredReport3, through RteHost, all with the same positional filter array. Before each
 * test, masic.data is pointed at the per-test directory and one insured checked by doctor D01 is
 * written, so every test starts from that row. With the doctor filter on, that one insured yields
 * two result rows: a detail row and a sum row.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The insured reports through the host: the doctor filter keeps the doctor's insured (a detail row and a sum row each). */
public class SearchInsuredReportTest
{
	@TempDir
	File data;

	// from, to, doctor, pay type, first name, last name, insured type, use doctor, use pay type, use name
	static final String[] BY_DOCTOR = { "25670101", "25670131", "D01", "", "", "", "1", "t", "f", "f" };

	@BeforeEach
	void writeData()
	{
		// Set here, before any table is opened, so that every task in this class reads the
		// per-test directory.
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "670000001", "checkDate", "25670110", "doctor", "D01", "insuredType", "1",
				"sendDate", "25670111" });
	}

	@Test
	void theDoctorFilterKeepsTheDoctorsInsured() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchInsuredReport", BY_DOCTOR);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, ((Vector) r.value()).size());
	}

	@Test
	void theDoctorFilterOfReport3KeepsTheDoctorsInsured() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchInsuredReport3", BY_DOCTOR);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, ((Vector) r.value()).size());
	}

	@Test
	void report2ShowsTheAPSHospital() throws Exception
	{
		row("clinic_apsfile@cunderwrite", new String[] { "referenceNo", "670000001", "fromHospitalName", "H1" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchInsuredReport2", BY_DOCTOR);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The APS row shares the insured's reference, so its hospital name appears at index 14 of
		// the first row, which this report returns as an Object array.
		assertEquals("H1", ((Object[]) ((Vector) r.value()).elementAt(0))[14]);
	}

	@Test
	void report2KeepsOnlyInsuredPassingEveryFilter() throws Exception
	{
		// A second insured under doctor D02 falls within the same date range, so only the doctor
		// filter can exclude it.
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "670000002", "checkDate", "25670112", "doctor", "D02", "insuredType", "1" });
		String[] byDoctorAndName = { "25670101", "25670131", "D01", "", "", "", "1", "t", "f", "t" };
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchInsuredReport2", byDoctorAndName);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// With the doctor and name filters both on and the name fields empty, two rows remain: the
		// D02 insured is dropped and the D01 insured keeps its detail and sum rows.
		assertEquals(2, ((Vector) r.value()).size());
	}
}
