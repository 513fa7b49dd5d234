package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/**
 * The bank commission report 06 (a Task) run through the host: a region's policies of one plan
 * sold through banks (agent 034..), with the bank's commission and the premium net of it.
 */
public class SearchReport06Test
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		daily("002", "P0000001", "BWD", "03400123", "1000");
		// The agent does not start with 034.
		daily("002", "P0000002", "BWD", "01000123", "1000");  // not sold by a bank
		daily("003", "P0000003", "BWD", "03400123", "1000");  // another region
		daily("002", "P0000004", "BZN", "03400123", "2000");
		// The bank row is written straight to the file, blanked first so unset fields hold blanks.
		Mrecord b = Masic.opens("bankbaac@cunderwrite");
		b.set(' ');
		b.set("bankCode", "123");
		b.set("bankName", "Bank A");
		assertTrue(b.insert());
	}

	static void daily(String region, String policyNo, String plan, String agent, String premium)
	{
		// The file is opened again on each call and the record blanked, so no field is carried
		// over from the row before.
		Mrecord m = Masic.opens("daily256701@cunderwrite");
		m.set(' ');
		m.set("regionCode", region);
		m.set("policyNo", policyNo);
		m.set("planCode", plan);
		m.set("agent", agent);
		m.set("totalPremium", premium);
		assertTrue(m.insert());
	}

	// the rows as "policyNo bankName commission net"
	static String report(String plan)
	{
		Result r = RteHost.run("rte.bl.underwrite.channel.SearchReport06", new String[] { "256701", "002", plan });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++) {
			// These widths must match the row bytes the task returns.
			Record row = new Record(TempFile.textLayout(new String[] { "bankCode", "policyNo", "insuredName", "effectiveDate",
				"premium", "year", "com", "total", "bankName" }, new int[] { 3, 8, 80, 8, 9, 2, 9, 9, 30 }));
			row.putBytes((byte[]) v.elementAt(i));
			// com and total are parsed as numbers, so padding does not affect the comparison.
			s += row.get("policyNo") + " " + row.get("bankName").trim() + " " + Long.parseLong(row.get("com").trim()) + " "
				+ Long.parseLong(row.get("total").trim()) + ";";
		}
		return s;
	}

	@Test
	void commissionByPlan()
	{
		// BWD pays 40%, a plan not listed 35% (amounts in satang)
		assertEquals("P0000001 Bank A 40000 60000;", report("BWD"));
		assertEquals("P0000004 Bank A 70000 130000;", report("BZN"));
		// No BWD or BZN filter matches BWQ, and no row has that plan.
		assertEquals("", report("BWQ"));
	}
}
