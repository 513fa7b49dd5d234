/*
 * Seeds an insured and their policies under an old ID, then builds a new insured record and one
 * policy record under a new ID. It runs UpdateDifPeriod through RteHost with a code, the old ID
 * and the two records as bytes. One test reads back the history rows, the other the careedit row.
 */
package rte.bl.underwrite.arthorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateDifPeriod keeps a moved policy's old ID in its history row (:128-131) and reports the insured's ID change. */
public class UpdateDifPeriodTest
{
	@TempDir
	File data;

	@Test
	void theMovedPolicysHistoryHoldsTheOldId() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("careinsured@cunderwrite", new String[] { "idNo", "3100500000001", "firstName", "Malee" });
		row("carepolicy@cunderwrite", new String[] { "branch", "001", "rpNo", "2567000001", "idNo", "3100500000001" });
		row("carepolicy@cunderwrite", new String[] { "branch", "001", "rpNo", "2567000002", "idNo", "3100500000001" });
		// Built on the file's own layout, so its bytes line up with that file's fields.
		Record in = new Record(Masic.layout("careinsured@cunderwrite"));
		// Blank-filled first, so every field not set below holds spaces.
		in.set(' ');
		in.set("idNo", "3100500000002");
		in.set("firstName", "Malee");
		in.set("effectiveDate", "25670101");
		Record pl = new Record(Masic.layout("carepolicy@cunderwrite"));
		pl.set(' ');
		pl.set("branch", "001");
		pl.set("rpNo", "2567000001");
		pl.set("idNo", "3100500000002");
		// The arguments are 0000001, the old ID, the new insured record and the new policy record,
		// both records as raw bytes.
		Result r = RteHost.run("rte.bl.underwrite.arthorn.UpdateDifPeriod", new Object[] { "0000001", "3100500000001", in.getBytes(), pl.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord h = Masic.opens("histcarepolicy@cunderwrite");
		String rows = "";
		// Joins the rows in file order as rpNo:idNo, each followed by a space.
		for (boolean ok = h.first(); ok; ok = h.next())
			rows += h.get("rpNo") + ":" + h.get("idNo") + " ";
		// Both of the insured's policies keep the old ID in history, including 2567000002, which
		// was not passed in.
		assertEquals("2567000001:3100500000001 2567000002:3100500000001 ", rows);
	}

	@Test
	void aChangeToANewIdIsReported() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("careinsured@cunderwrite", new String[] { "idNo", "3100500000001", "firstName", "Malee" });
		row("carepolicy@cunderwrite", new String[] { "branch", "001", "rpNo", "2567000001", "idNo", "3100500000001" });
		Record in = new Record(Masic.layout("careinsured@cunderwrite"));
		in.set(' ');
		in.set("idNo", "3100500000002");
		in.set("firstName", "Malee");
		in.set("effectiveDate", "25670101");
		Record pl = new Record(Masic.layout("carepolicy@cunderwrite"));
		pl.set(' ');
		pl.set("branch", "001");
		pl.set("rpNo", "2567000001");
		pl.set("idNo", "3100500000002");
		Result r = RteHost.run("rte.bl.underwrite.arthorn.UpdateDifPeriod", new Object[] { "0000001", "3100500000001", in.getBytes(), pl.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord e = Masic.opens("careedit@cunderwrite");
		assertEquals(true, e.first());
		// idNo carries the new ID and xIdNo the old one.
		assertEquals("3100500000002 3100500000001", e.get("idNo") + " " + e.get("xIdNo").trim());
	}
}
