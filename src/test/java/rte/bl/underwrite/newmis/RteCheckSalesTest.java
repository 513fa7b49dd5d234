package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteCheckSales finds each seller's unit code through the first 9 characters of its 10-character
 * strid (struct@sales, upcode@rsale): two sellers of one unit share its gsalesID.
 */
public class RteCheckSalesTest
{
	@TempDir
	File data;

	@Test
	void twoSellersOfOneUnitAreTheSameSales()
	{
		System.setProperty("masic.data", data.getPath());
		// B00100012A and B00100012B share their first nine characters, B00100012, so both sellers
		// belong to one unit.
		row("struct@sales", new String[] { "strid", "B00100012A", "parentStrid", "D001000100", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00100012B", "parentStrid", "D001000100", "salesID", "S000000002" });
		// There is only one upcode row, keyed by the A strid. The B seller reaches it only through
		// the shared nine-character prefix.
		row("upcode@rsale", new String[] { "strid", "B00100012A", "salesID", "S000000001", "gsalesID", "G000000001" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckSales", new String[] { "S000000001", "S000000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The answer is Boolean.TRUE when both sellers resolve to the same gsalesID.
		assertEquals(Boolean.TRUE, r.value());
	}

	// an old seller with no A or B unit is not the new seller's sales
	@Test
	void oldSellerWithoutAUnitIsNotTheSameSales()
	{
		System.setProperty("masic.data", data.getPath());
		// This strid's first nine characters, D00100010, match no upcode row, so no gsalesID is
		// found.
		row("struct@sales", new String[] { "strid", "D001000100", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00100012B", "parentStrid", "D001000100", "salesID", "S000000002" });
		row("upcode@rsale", new String[] { "strid", "B00100012A", "gsalesID", "G000000001" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckSales", new String[] { "S000000001", "S000000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.FALSE, r.value());
	}
}
