/*
 * Checks three staff clinic jobs run through the host, each against a temporary data folder set
 * before every test. One test writes no rows and expects a refusal with nothing stored. The other
 * two write the rows they need with TestData.row and check only the status or the row count of the
 * answer.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Staff sick visits and checkups through the host: a new visit's number, the visits of a date range, the check type. */
public class ClinicSickJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void aNewVisitWithoutTheMonthsRunningNumberIsRefused()
	{
		// Nothing is written beforehand, so the month's running number is absent when the visit is
		// added.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteInsertSick", new String[] { "B1", "0000001" });
		assertNotEquals(0, r.status());
		// The refusal must leave clinic_sick empty, with no partly made visit.
		assertEquals(0, Masic.opens("clinic_sick@cunderwrite").fileSize());
	}

	@Test
	void aVisitWithAPlainDetailIsListed()
	{
		row("clinic_sick@cunderwrite", new String[] { "sickCode", "6701001", "checkDate", "25670105", "company", "B1", "employeeID", "0000001" });
		row("clinic_sickdetail@cunderwrite", new String[] { "sickCode", "6701001", "sequenceNo", "01", "detail", "cough" });
		// The range 25670101 to 25670131 covers the visit's check date 25670105.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSearchSickByDate", new String[] { "25670101", "25670131" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}

	@Test
	void adviceCanBeSetWithTheTwoStringForm()
	{
		row("clinic_sick@cunderwrite", new String[] { "sickCode", "6701001", "checkDate", "25670105" });
		// Only two strings are passed, the sick code and the word ADVICE, with no further values.
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteUpdateCheckType", new String[] { "6701001", "ADVICE" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
