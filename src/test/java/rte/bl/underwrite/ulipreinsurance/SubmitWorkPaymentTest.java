/*
 * Seeds two ulip_process rows: December 2023 with submit at 1, and January 2024 with the earlier
 * steps at 1 and submit at 0. Adds one ceded January trans row with amounts in satang, runs
 * RteSubmitWork for 202401 and reads the first ulip_payment row.
 */
package rte.bl.underwrite.ulipreinsurance;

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

/** The month's payment row keeps the satang of the reinsurance premium, extra premium and commission. */
public class SubmitWorkPaymentTest
{
	@TempDir
	File data;

	@Test
	void paymentKeepsTwoDecimals() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The December row is already marked trans 1 and submit 1.
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202312", "trans", "1", "submit", "1" });
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202401", "trans", "1", "alter", "1", "terminate", "1", "reins", "1", "submit", "0" });
		// The premium, extra premium and commission all carry two decimals, and the commission is
		// negative.
		row("ulip_trans202401@reinsurance", new String[] { "policy_no", "U0000001", "effective_date", "20240101", "reinsure_status", "R",
			"start_date", "20240101", "end_date", "20240131", "reinsure_premium", "1250.50", "reinsure_extra_premium", "10.25",
			"reinsure_commission", "-100.75" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteSubmitWork", "202401");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("ulip_payment@reinsurance");
		assertTrue(p.first());
		// The stored fields are 12 characters with two decimals: 1250.50 becomes 000001250.50, and
		// -100.75 becomes -00000100.75, with the sign taking the first character.
		assertEquals("000001250.50", p.get("reinsure_premium"));
		assertEquals("-00000100.75", p.get("reinsure_commission"));
	}
}
