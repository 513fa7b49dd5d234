package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RtePayStatus sums what was paid on a new case's submits (PaymentInfo.getAllSubmit); a cash submit is paid whole. RtePayDetail lists a submit's payments. */
public class RtePayStatusTest
{
	@TempDir
	File data;

	@AfterEach
	void today()
	{
		// Only one test sets rundate, so it is cleared to keep later tests on the real date.
		System.clearProperty("rundate");
	}

	@Test
	void cashSubmitIsPaidWhole()
	{
		System.setProperty("masic.data", data.getPath());
		// Pins today to 25670315, after the pay date 25670310 used below.
		System.setProperty("rundate", "25670315");
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "payDate", "25670310", "planCode", "0001" });
		row("dsubmit@cbranch", new String[] { "submitNo", "000000000001", "rpNo", "000000000123", "payDate", "25670310", "tempPolicyNo", "T0000001",
			"premium", "1500", "originalStatus", "N", "submitBranch", "001", "paymentID", "0" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RtePayStatus", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Object[] v = (Object[]) r.value();
		// v[1] is the whole premium of 1500, written with two decimals as "1500.00".
		assertEquals(Boolean.FALSE, v[0]);
		assertEquals("1500.00", v[1]);
	}

	// a card payment found by branch and payment ID is listed after the rest, the cash
	@Test
	void cardPaymentIsListedBesideTheCash()
	{
		System.setProperty("masic.data", data.getPath());
		row("credit@cbranch", new String[] { "branch", "001", "paymentID", "000000000123", "amount", "2000", "status", "N", "payinDate", "25670310" });
		// The first two parameters match the credit row's branch 001 and paymentID 000000000123.
		Result r = RteHost.run("rte.bl.underwrite.newcase.RtePayDetail", new String[] { "001", "000000000123", "000000000001", "5000" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] rows = ((String) r.value()).split("\n");
		assertEquals(2, rows.length, (String) r.value());
		// Column 30 of the second line holds 'C', so the card row comes after the cash row.
		assertEquals('C', rows[1].charAt(30));
	}
}
