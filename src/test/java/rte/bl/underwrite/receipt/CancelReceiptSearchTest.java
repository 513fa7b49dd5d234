/*
 * Before each test, writes a chain of two cancelled receipts: R1 replaced by R2, and R2 by R3.
 * Both P searches run through RteHost and return raw record bytes, which policyOf reads back
 * through the table's layout.
 */
package rte.bl.underwrite.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The P searches of cancelreceipt@unwunderwrt, by old receipt (key 1) and back along the new receipts (key 2). */
public class CancelReceiptSearchTest
{
	@TempDir
	File data;

	@BeforeEach
	void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("cancelreceipt@unwunderwrt", new String[] { "policyNo", "10000001", "oldReceipt", "R1", "newReceipt", "R2" });
		row("cancelreceipt@unwunderwrt", new String[] { "policyNo", "10000002", "oldReceipt", "R2", "newReceipt", "R3" });
	}

	/**
	 * Decodes one returned byte row by loading it into a freshly opened record of the same table
	 * and reading its policy number.
	 */
	static String policyOf(byte[] b)
	{
		Mrecord m = Masic.opens("cancelreceipt@unwunderwrt");
		m.putBytes(b);
		return m.get("policyNo");
	}

	@Test
	void historyEndsAtTheFirstReceipt()
	{
		Result r = RteHost.run("rte.bl.underwrite.receipt.RteSearchReceiptHistory", new Object[] { "P", "R3" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		// From R3 the history first finds the row whose new receipt is R3 (policy 10000002), then
		// the row whose new receipt is R2 (10000001), and expects no third row because nothing
		// replaced R1.
		assertEquals("10000002 10000001", policyOf((byte[]) v.get(0)) + " " + policyOf((byte[]) v.get(1)));
	}

	@Test
	void cancelledReceiptIsFoundByItsOldNumber()
	{
		Result r = RteHost.run("rte.bl.underwrite.receipt.RteSearchCancelReceipt", new Object[] { "P", "R2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// R2 is the old receipt of only the second row, so the key 1 search returns policy
		// 10000002.
		assertEquals("10000002", policyOf((byte[]) r.value()));
	}
}
