/*
 * Exercises UpdatePrintXXXFile through the host for policy 12345678 against print queue tables in
 * a temporary data directory. The first test starts from a row in printord. It expects the next
 * receipt number from liferpng to go to that row and to copies in printordz and creceipt, with the
 * counter advanced and the policy's z rider and extra rows removed. The second test starts from a
 * row found only in printordx and expects its x rider rows to replace the z rider rows. Every
 * table the run may open is created empty first, and each test is bounded by a timeout.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

public class UpdatePrintXXXFileTest
{
	@TempDir
	File data;

	/**
	 * The 20-second timeout runs the body on a separate thread, so a run that blocks fails this
	 * test instead of hanging the build.
	 */
	@Test
	@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void reprintTakesTheNextReceiptAndKeepsItsCopies() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Each table the test does not seed is created as an empty .dat file. printord is absent
		// from this list because row seeds it below.
		String[] tables = { "mstpolicy/indmast", "cunderwrite/printordrider", "cunderwrite/printordextra", "cunderwrite/printind",
			"cunderwrite/printordx", "cunderwrite/printordriderx", "cunderwrite/printordextrax", "cunderwrite/printordz",
			"cunderwrite/printordriderz", "cunderwrite/printordextraz", "cunderwrite/receiptusage", "cunderwrite/creceipt" };
		for (int i = 0; i < tables.length; i++)
			write(new File(data, tables[i] + ".dat"), "");
		row("ordmast@mstpolicy", new String[] { "policyNo", "12345678", "planCode", "XX01", "rpNo", "000000000001" });
		// liferpng holds the receipt range. Its current value 000000123456 is the number expected
		// to be handed out, and max 000000999999 is the top of the range.
		row("liferpng@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "current", "000000123456", "max", "000000999999" });
		row("printord@cunderwrite", new String[] { "policyFlag", "O", "receiptNo", "000000000001", "policyNo", "12345678", "yymm", "6701" });
		// a rider and an extra row of the policy already queued in z are taken out
		row("printordriderz@cunderwrite", new String[] { "policyNo", "12345678", "riderType", "AC01" });
		row("printordextraz@cunderwrite", new String[] { "policyNo", "12345678", "riderType", "AC01" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.UpdatePrintXXXFile", "12345678");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("printord@cunderwrite");
		p.start(1);
		assertTrue(p.equal("12345678"));
		// The reprinted order now carries 000000123456 in place of its old receipt 000000000001.
		assertEquals("000000123456", p.get("receiptNo"));
		Mrecord z = Masic.opens("printordz@cunderwrite");
		z.start(1);
		assertTrue(z.equal("12345678"));
		assertEquals("000000123456", z.get("receiptNo"));
		Mrecord c = Masic.opens("creceipt@cunderwrite");
		// Key 2 of creceipt is searched by receipt number, so equal finds the newly issued
		// receipt.
		c.start(2);
		assertTrue(c.equal("000000123456"));
		Mrecord rp = Masic.opens("liferpng@cunderwrite");
		assertTrue(rp.first());
		// current moves from 000000123456 to 000000123457 after exactly one receipt is taken.
		assertEquals("000000123457", rp.get("current"));
		assertTrue(!Masic.opens("printordriderz@cunderwrite").first() && !Masic.opens("printordextraz@cunderwrite").first());
	}

	// a policy only in the x print table: its x rider rows replace the z rider rows
	@Test
	@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void xOnlyPolicyMovesItsRidersToTheZRiderTable() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Here printord is also created empty, because this policy has a row only in printordx.
		String[] tables = { "mstpolicy/indmast", "cunderwrite/printord", "cunderwrite/printordrider", "cunderwrite/printordextra",
			"cunderwrite/printind", "cunderwrite/printordx", "cunderwrite/printordriderx", "cunderwrite/printordextrax",
			"cunderwrite/printordz", "cunderwrite/printordriderz", "cunderwrite/printordextraz", "cunderwrite/receiptusage",
			"cunderwrite/creceipt" };
		for (int i = 0; i < tables.length; i++)
			write(new File(data, tables[i] + ".dat"), "");
		row("ordmast@mstpolicy", new String[] { "policyNo", "12345678", "planCode", "XX01", "rpNo", "000000000001" });
		row("liferpng@cunderwrite", new String[] { "portBranch", "ZZZ", "useFlag", "*", "current", "000000123456", "max", "000000999999" });
		row("printordx@cunderwrite", new String[] { "policyFlag", "O", "receiptNo", "000000000001", "policyNo", "12345678", "yymm", "6701" });
		row("printordriderx@cunderwrite", new String[] { "policyNo", "12345678", "riderType", "HB01" });
		row("printordriderz@cunderwrite", new String[] { "policyNo", "12345678", "riderType", "AC01" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.UpdatePrintXXXFile", "12345678");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord zrd = Masic.opens("printordriderz@cunderwrite");
		assertTrue(zrd.first());
		assertEquals("HB01", zrd.get("riderType").trim());
		// next returning false shows that the old AC01 row was removed rather than kept beside
		// HB01.
		assertTrue(!zrd.next());
	}
}
