package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Insure.dueDate across the modes, as RtePayEndCoverage (saveForCredit) writes it into
 * dmpayendcoverage: the effective date moved by the months paid before the pay period
 * (0 monthly 1, 4 quarterly 3, 2 half-yearly 6, 1 yearly 12 a payment; 9 single, one payment),
 * a day past the month's end becoming its last day (Buddhist-era dates).
 */
public class PayEndCoverageDueDateTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		master("90000001", "0");
		master("90000002", "4");
		master("90000003", "2");
		master("90000004", "1");
		master("90000005", "9");
		// a "92" policy is due monthly whatever its master's mode
		master("92000001", "1");
	}

	static void master(String policyNo, String mode)
	{
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		// Blanks every field first; only the fields the due date needs are set.
		m.set(' ');
		m.set("policyNo", policyNo);
		m.set("mode", mode);
		m.set("policyStatus1", "K");
		// Every master takes effect on 31 January 2567, the last day of a 31-day month, so later
		// months show the move to a month's last day. 2567 is 2024, a leap year, hence 29
		// February.
		m.set("effectiveDate", "25670131");
		assertTrue(m.insert());
		m.close();
	}

	@Test
	void dueDateOfEachMode()
	{
		// An ordinary period is year then payment, two digits each: 0203 is year 2, payment 3.
		String[][] pay = { { "90000001", "0102" }, { "90000002", "0203" }, { "90000003", "0102" },
			{ "90000004", "0301" }, { "90000005", "0101" }, { "92000001", "0103" } };
		Vector v = new Vector();
		for (int i = 0; i < pay.length; i++)
			v.addElement(new String[] { "C", "002", pay[i][0], pay[i][1], "25670301", "1000", "4000123412341234" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RtePayEndCoverage", new Object[] { "saveForCredit", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String due = "";
		Mrecord end = Masic.opens("dmpayendcoverage@cunderwrite");
		// The expected string relies on the rows coming back in policy-number order.
		for (boolean b = end.first(); b; b = end.next())
			due += end.get("policyNo") + " " + end.get("dueDate") + ";";
		end.close();
		assertEquals("90000001 25670229;"     // monthly, 2nd payment: +1 month, 31 Jan -> 29 Feb 2024
			+ "90000002 25680731;"             // quarterly, year 2 payment 3: +12 +6 months
			+ "90000003 25670731;"             // half-yearly, 2nd payment: +6 months
			+ "90000004 25690131;"             // yearly, year 3: +24 months
			+ "90000005 25670131;"             // single premium: its one payment is due at the effective date
			+ "92000001 25670331;", due);     // forced monthly, 3rd payment: +2 months
	}

	@Test
	void anIndustrialPeriodIsDueOnItsFirstDay(@TempDir File own)
	{
		// This test uses its own folder so that its indmast row stays apart from the shared
		// masters. The finally block restores the shared folder for the other test.
		System.setProperty("masic.data", own.getPath());
		try {
			// An industrial period is year and month: it is paid to 256702, and the next period
			// 256703 is due on 1 March 2567.
			manit.TestData.row("indmast@mstpolicy", new String[] { "policyNo", "92000002", "policyStatus1", "K",
					"effectiveDate", "25660115", "payPeriod", "256702" });
			Vector v = new Vector();
			v.addElement(new String[] { "C", "002", "92000002", "256703", "25670301", "100", "4000123412341234" });
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.RtePayEndCoverage", new Object[] { "saveForCredit", v });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord end = Masic.opens("dmpayendcoverage@cunderwrite");
			end.first();
			assertEquals("25670301", end.get("dueDate"));
		}
		finally {
			System.setProperty("masic.data", data.getPath());
		}
	}
}
