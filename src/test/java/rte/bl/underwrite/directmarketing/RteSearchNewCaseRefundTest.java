/*
 * Seeds a channel 101 application, its new-case payment and a matching counter-service row. It
 * runs RteSearchNewCaseRefund for channel 101 over a month and expects one result.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchNewCaseRefund lists the counter-service payments of a channel's new cases. */
public class RteSearchNewCaseRefundTest
{
	@TempDir
	File data;

	@Test
	void aReferenceShorterThanItsFieldFindsItsPayment()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication6703@cunderwrite", new String[] { "policyNo", "90000001", "channelCode", "101", "effectiveDate", "25670310", "appRefNo", "AB000001" });
		// References 1234 and 5678 are shorter than their fields, so the match must hold despite
		// padding.
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "101", "referenceNo1", "1234", "referenceNo2", "5678", "appRefNo", "AB000001" });
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "101", "referenceNo1", "1234", "referenceNo2", "5678", "payCodeSend", "P1", "payStatus", "E", "payCodePay", "P1" });
		// Channel and date range; the application's effective date 25670310 lies inside 25670301
		// to 25670331.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSearchNewCaseRefund", new String[] { "101", "25670301", "25670331" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}
}
