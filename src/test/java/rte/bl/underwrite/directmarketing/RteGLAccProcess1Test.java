/*
 * Runs RteGLAccProcess1 twice with the same posting arguments over one EDC payment and checks that
 * the glacc ledger holds one row after each run. ledgerRows counts the table afresh after each
 * run.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteGLAccProcess1Test
{
	@TempDir
	File data;

	/**
	 * Reopens glacc on each call and counts rows by stepping from first() while next() returns
	 * true; an empty table gives 0.
	 */
	static int ledgerRows()
	{
		int n = 0;
		Mrecord gl = Masic.opens("glacc@cunderwrite");
		for (boolean b = gl.first(); b; b = gl.next())
			n++;
		return n;
	}

	// Posting (option 2) a day's EDC renewal twice puts its premium in the ledger once
	@Test
	void edcRenewalIsPostedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		// Amount 1000 and approve code A1 match the detail row's premium and code for the same
		// policy, and accFlag starts at N.
		row("dmedc@cunderwrite", new String[] { "payDate", "25670315", "policyNo", "90000001", "approveCode", "A1", "status", "P",
			"bankCode", "002", "amount", "1000", "accFlag", "N" });
		row("dmedcdetail@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "0201", "approveCode", "A1", "premium", "1000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DM1", "effectiveDate", "25660315" });
		// Option 2, bank 002, and the same pay date as both ends of the range.
		String[] param = new String[] { "2", "002", "25670315", "25670315" };
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess1", param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ledgerRows());
		// Second run with the same param array; the count must stay at 1.
		r = RteHost.run("rte.bl.underwrite.directmarketing.RteGLAccProcess1", param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ledgerRows());
	}
}
