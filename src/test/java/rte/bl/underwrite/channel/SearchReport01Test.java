/*
 * Writes two daily rows of one region and period, both from the same agent, plus one bank row. It
 * runs SearchReport01 for that period and region and decodes the single returned byte row with a
 * fixed-width text layout. It checks the bank name, and that the policy count, life sum and
 * premium are totals over both rows.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** The bank summary report 01 (a Task) run through the host: a region's bank policies summed per bank. */
public class SearchReport01Test
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256703@cunderwrite", new String[] { "regionCode", "002", "policyNo", "P0000001", "planCode", "BWD", "agent", "03400123",
			"lifeSum", "500000", "totalPremium", "1000" });
		row("daily256703@cunderwrite", new String[] { "regionCode", "002", "policyNo", "P0000002", "planCode", "BWQ", "agent", "03400123",
			"lifeSum", "250000", "totalPremium", "2000" });
		row("bankbaac@cunderwrite", new String[] { "bankCode", "123", "bankName", "Bank A" });
	}

	@Test
	void sumsOfABankKeepEveryDigit()
	{
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport01", new String[] { "256703", "002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The widths 3, 30, 3, 9, 9, 9, 3, 4, 1 must match the row the task returns; a wrong width
		// shifts every later field.
		Record b = new Record(TempFile.textLayout(new String[] { "bankCode", "bankName", "newcase", "sum", "premium", "com", "code", "sap",
			"status" }, new int[] { 3, 30, 3, 9, 9, 9, 3, 4, 1 }));
		b.putBytes((byte[]) v.elementAt(0));
		assertEquals("Bank A", b.get("bankName").trim());
		assertEquals("002", b.get("newcase"));
		// 500000 + 250000 = 750000 and 1000 + 2000 = 3000, each read back from a nine-place field
		// after trimming.
		assertEquals(750000, Long.parseLong(b.get("sum").trim()));
		assertEquals(3000, Long.parseLong(b.get("premium").trim()));
	}
}
