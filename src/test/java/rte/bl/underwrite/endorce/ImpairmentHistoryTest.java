/*
 * Seeds one impairment and its matching N row in the endorse collection, deletes the impairment
 * through RteImpairment with action D, then walks the collection from its first row.
 */
package rte.bl.underwrite.endorce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each change of an impairment adds a row to the endorse collection. */
public class ImpairmentHistoryTest
{
	@TempDir
	File data;

	@Test
	void deletingAnImpairmentKeepsItsInsertRow()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("impairment@cunderwrite", new String[] { "referenceNo", "P0000001", "riderSequence", "01", "effectiveDate", "25670101" });
		TestData.row("endorcecollect@cunderwrite", new String[] { "referenceNo", "P0000001", "riderSequence", "01", "flag", "N" });
		Result r = RteHost.run("rte.bl.underwrite.endorce.RteImpairment",
			new String[] { "D", "P0000001", "01", "25670101", "", "", "", "", "I1", "O1" });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord e = Masic.opens("endorcecollect@cunderwrite");
		assertTrue(e.first());
		// The seeded N row must still come first; the delete adds a D row after it rather than
		// rewriting it.
		assertEquals("N", e.get("flag"));
		assertTrue(e.next(), "no delete row");
		assertEquals("D", e.get("flag"));
	}
}
