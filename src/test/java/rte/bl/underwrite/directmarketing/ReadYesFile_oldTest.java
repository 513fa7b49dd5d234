/*
 * Checks that ReadYesFile_old, run through RteHost, writes an application row that keeps the
 * loaded paymentType "1". The test seeds the load, payment, plan, premium and application-number
 * tables, runs the program with two string arguments, then reads the first row of the month's
 * dmapplication table.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;
import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ReadYesFile_oldTest
{
	@TempDir
	File data;

	@Test
	void creditCardApplicationKeepsItsPaymentType()
	{
		// Set before any row() or RteHost call so the seeded tables and the program's output use
		// this test's temporary directory.
		System.setProperty("masic.data", data.getPath());
		row("dmapplicationload@dmapp", new String[] { "agent", "TLM01", "appRefNo", "R1", "planCode", "DM01", "birthDate", "25200101",
			"sum", "0000100000", "mode", "9", "premium", "10000", "applicationNo", "0001", "paymentType", "1", "creditOk", "1" });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "appRefNo", "R1", "status", "A",
			"amountTL", "10000", "periodOfPayment", "1", "backDate", "00000000", "birthDateGuardian", "00000000" });
		row("planspec@insure", new String[] { "planCode", "DM01" });
		insure.PlanSpec.resetPlan();
		// The age is computed from the application's birth date against today, so this premium row
		// stays consistent with the application whatever day the test runs.
		row("dmplanpremium@cunderwrite", new String[] { "planCode", "DM01", "typeOfPlan", "2", "mode", "9", "premium", "10000",
			"age", insure.Insure.getAge("25200101", DateInfo.sysDate()), "sum", "000100000" });
		row("dmapplicationno@cunderwrite", new String[] { "code", "O", "running", "00000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile_old", new String[] { "O", "0000001" });
		// The returned value is the failure message, so a non-zero status shows what the program
		// gave back.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The table name takes characters 2 to 5 of the system date; for 25670315 that is
		// dmapplication6703@cunderwrite.
		Mrecord app = Masic.opens("dmapplication" + DateInfo.sysDate().substring(2, 6) + "@cunderwrite");
		assertTrue(app.first());
		assertEquals("1", app.get("paymentType"));
	}
}
