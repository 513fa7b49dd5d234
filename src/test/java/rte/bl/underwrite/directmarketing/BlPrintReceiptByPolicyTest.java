/*
 * Each test writes a plan, an ordinary policy and its paid receipt for period 0102, runs
 * BlPrintReceiptByPolicy through RteHost with policy and period, and reads the first entry of
 * rpprintqueue@bra801app. The first test adds a paid dmrecuring row and checks the card flag and
 * the next due date; the second adds a temprppayment@dmapp row and checks the queued sysDate.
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A paid monthly receipt of a card-paid policy is queued paid by card ("1"), due next on the following month. */
public class BlPrintReceiptByPolicyTest
{
	/**
	 * Not static, so each test gets its own folder and neither sees the other's rows.
	 */
	@TempDir
	File data;

	@Test
	void cardPaidReceiptIsQueuedWithItsNextDueDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "P001" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "93000001", "planCode", "P001", "mode", "0", "effectiveDate", "25660115" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "93000001", "payPeriod", "0102", "currentStatus", "P",
				"mode", "0", "effectiveDate", "25660115", "premium", "500", "payDate", "25660215" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "93000001", "payPeriod", "0102", "status", "P" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.BlPrintReceiptByPolicy", new String[] { "93000001", "0102" });
		// A non-zero status fails here with the task's value as the message.
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// Element 6 of the returned array is the one that should read 1 when a paid dmrecuring row
		// exists for the period.
		assertEquals("1", ((String[]) rs.value())[6]);
		Mrecord q = Masic.opens("rpprintqueue@bra801app");
		assertTrue(q.first());
		// The receipt's payDate is 25660215, so the due date of the following month expected here
		// is 25660315.
		assertEquals("25660315", q.get("nextDueDate"));
	}

	// the queued entry takes its sysDate from the payment record of the period
	@Test
	void queuedEntryTakesTheSysDateOfThePayment() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "P001" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "93000001", "planCode", "P001", "mode", "0", "effectiveDate", "25660115" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "93000001", "payPeriod", "0102", "currentStatus", "P",
				"mode", "0", "effectiveDate", "25660115", "premium", "500", "payDate", "25660215" });
		// Its sysDate, 25660216, is one day after the receipt's payDate, so the check tells the
		// two sources apart.
		row("temprppayment@dmapp", new String[] { "policyNo", "93000001", "payPeriod", "0102", "rpNo", "RP0000000001", "sysDate", "25660216" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.BlPrintReceiptByPolicy", new String[] { "93000001", "0102" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord q = Masic.opens("rpprintqueue@bra801app");
		assertTrue(q.first());
		assertEquals("25660216", q.get("sysDate"));
	}
}
