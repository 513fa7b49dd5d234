/*
 * Runs PrepareToSendSMS through the host with a batch of policy rows and reads back the
 * dmpreparesms rows it stores under the batch's first argument, C. Each policy is seeded in
 * dmmaster with a mobile number and channel DM1, and in ordmast with mode 0 and period 0101.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The advance-notice SMS of a batch give the channel's two call-centre numbers in turn. */
public class PrepareToSendSMSTest
{
	@TempDir
	File data;

	@Test
	void theSecondNoticeGivesTheSecondNumber() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The channel's call-centre numbers come from this property, keyed by channel code DM1 and
		// separated by a comma.
		System.setProperty("dm.phone.DM1", "021111111,022222222");
		Vector v = new Vector();
		for (int i = 1; i <= 2; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "9000000" + i, "mobilePhone", "0810000000", "channelCode", "DM1" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "mode", "0", "payPeriod", "0101", "effectiveDate", "25670101" });
			// One row per policy: policy number, pay period 0101, a date and an amount.
			v.addElement(new String[] { "9000000" + i, "0101", "25670201", "100" });
		}
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.PrepareToSendSMS", new Object[] { "C", "1", v, "P" });
		// Cleared straight after the run so that the second test, which sets no numbers, does not
		// see them.
		System.clearProperty("dm.phone.DM1");
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord p = Masic.opens("dmpreparesms@cunderwrite");
		assertTrue(p.equal("C"));
		assertTrue(p.get("message").trim().endsWith("021111111"), p.get("message"));
		// The next record is the second notice.
		p.next();
		assertTrue(p.get("message").trim().endsWith("022222222"), p.get("message"));
	}

	// an advance notice of an ordinary policy is stored under the next pay period
	@Test
	void theAdvanceNoticeIsForTheNextPeriod() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mobilePhone", "0810000000", "channelCode", "DM1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "mode", "0", "payPeriod", "0101", "effectiveDate", "25670101" });
		Vector v = new Vector();
		v.addElement(new String[] { "90000001", "0101", "25670201", "100" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.PrepareToSendSMS", new Object[] { "C", "1", v, "P" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord p = Masic.opens("dmpreparesms@cunderwrite");
		assertTrue(p.first());
		// Period 0101 advances to 0102, stored in a six-character field padded with spaces.
		assertEquals("0102  ", p.get("payPeriod"));
	}
}
