/*
 * Seeds two dmbillpaymentdetail rows with the same pay date, one for bank 001 and one for bank
 * 002. It runs SearchBillPaymentDaily for bank 001 and that date, and checks that exactly one row
 * comes back.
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

/** SearchBillPaymentDaily (through the host) lists the bill payments of one bank on one pay date. */
public class SearchBillPaymentDailyTest
{
	@TempDir
	File data;

	@Test
	void paymentsOfTheNextBankOnTheSameDateAreLeftOut()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmbillpaymentdetail@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "256701", "payDate", "25670115", "bankCode", "001", "premium", "500" });
		row("dmbillpaymentdetail@cunderwrite", new String[] { "policyNo", "90000002", "payPeriod", "256701", "payDate", "25670115", "bankCode", "002", "premium", "700" });
		// The arguments are the bank code, then the pay date.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchBillPaymentDaily", new String[] { "001", "25670115" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A size of 2 would mean the search read on into bank 002's row for the same date.
		assertEquals(1, ((Vector) r.value()).size());
	}
}
