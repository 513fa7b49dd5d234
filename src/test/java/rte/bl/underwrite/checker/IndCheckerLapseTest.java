/*
 * Checks that IndChecker, run through its main on month 6701 and application A00000001, prints
 * both a lapse warning and an other-application warning. The test seeds the application, an
 * industrial plan, person and name rows that tie the ID number to an industrial policy, that
 * policy lapsed a month ago, and a second application for the same ID in the current month's
 * table. It then captures System.out and looks for the two warning prefixes.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * IndChecker warns of an industrial policy of the insured that lapsed in the last six months (problem "L" of IndMaster),
 * and of the insured's other application still in underwriting (IndApplication: policy number all zeros).
 */
public class IndCheckerLapseTest
{
	@TempDir
	File data;

	@Test
	void recentLapseIsReported() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "I001", "idNo", "3100500123456",
			"firstName", "Somchai", "lastName", "Dee", "insureAge", "30", "sex", "1", "payDate", "25670101" });
		row("planspec@insure", new String[] { "planCode", "I001", "policyType", "I" });
		// The plan reset comes after the planspec row is written, so plan I001 of this test's data
		// is in place before IndChecker runs.
		insure.PlanSpec.resetPlan();
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "3100500123456" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001" });
		// Status L with a status date one month before today puts the lapse well inside the
		// six-month window.
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001", "nameID", "N000000000001", "planCode", "I001",
			"policyStatus1", "L", "policyStatusDate1", DateInfo.nextMonth(DateInfo.sysDate(), -1) });
		// The table name takes characters 2 to 5 of the eight-digit system date (the year's last
		// two digits and the month), so this second application sits in the current month's table
		// with an all-zero policy number.
		row("appln" + DateInfo.sysDate().substring(2, 6) + "@cunderwrite", new String[] { "applicationNo", "A00000002", "planCode", "I001",
			"idNo", "3100500123456", "policyNo", "00000000", "payDate", DateInfo.sysDate() });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush makes every printed line reach b, and the finally block restores the old
		// stream even if main throws, so later tests print normally.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			IndChecker.main(new String[] { "6701", "A00000001" });
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		assertTrue(out.indexOf("H:LAPSE_IN_6_MONTH:") >= 0, out);
		assertTrue(out.indexOf("H:APPLY_6_MONTH:") >= 0, out);
	}
}
