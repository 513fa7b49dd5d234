/*
 * Seeds two policies whose receipt numbers are all zeros, plus two receipt rows: one for the first
 * policy and one for a 93 policy. It runs SearchReceiptInd.main, then walks indmast in key order
 * and joins each rpNo with a bar.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SearchReceiptIndTest
{
	@TempDir
	File data;

	// SearchReceiptInd: a 92 policy takes its own last receipt; one with no receipt keeps its zeros, not the next policy's
	@Test
	void policyTakesOnlyItsOwnReceipt() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "rpNo", "000000000000" });
		row("indmast@mstpolicy", new String[] { "policyNo", "92000003", "rpNo", "000000000000" });
		row("irctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "92000001", "payPeriod", "256701" });
		// This receipt matches no policy in indmast, so if 92000003 took the next receipt when it
		// has none of its own, it would show R00000000005.
		row("irctrl@receipt", new String[] { "rpNo", "R00000000005", "policyNo", "93000001", "payPeriod", "256701" });
		SearchReceiptInd.main(new String[0]);
		Mrecord ind = Masic.opens("indmast@mstpolicy");
		String rp = "";
		// first and next return false past the last row, which ends the loop.
		for (boolean ok = ind.first(); ok; ok = ind.next())
			rp += ind.get("rpNo") + "|";
		ind.close();
		// Rows come back in policy-number order: 92000001 first, then 92000003.
		assertEquals("R00000000001|000000000000|", rp);
	}
}
