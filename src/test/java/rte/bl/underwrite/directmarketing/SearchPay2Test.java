package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPay2 counts each due-day band's records, those not paid and those paid late. */
public class SearchPay2Test
{
	@TempDir
	File data;

	// a December due date whose band-4 cut-off falls in January: a payment in December is on time
	@Test
	void decemberPaymentBeforeJanuaryCutOffIsNotLate()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001", "channelCode", "901", "paymentType", "1" });
		// The due date is late in December and the band-4 cut-off falls in January, so a payment
		// in December is on time.
		row("dmrpno6712@cunderwrite", new String[] { "policyNo", "91000001", "payPeriod", "011201",
			"dueDate", "25671225", "payDate", "25671228", "status", "P" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchPay2",
			new String[] { "67", "12", "91", "01", "901", "05", "05", "05", "0105", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] c = (String[]) ((Vector) r.value()).elementAt(0);
		// Element 3 counts the record, and element 11, the late count, stays 0.
		assertEquals("1", c[3]);
		assertEquals("0", c[11]);
	}
}
