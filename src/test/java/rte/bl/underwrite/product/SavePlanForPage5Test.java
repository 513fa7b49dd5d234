/*
 * Stores one sales-limit row with max 50000 and calls the searchProcess action of
 * RteSavePlanForPage5 through RteHost. It then opens the table named by the first element of the
 * returned array and checks that the max reads back whole.
 */
package rte.bl.underwrite.product;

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

/** A plan's sales limit is listed whole in the page 5 list, whose max is 10 wide. */
public class SavePlanForPage5Test
{
	@TempDir
	File data;

	@Test
	void searchProcessListsTheWholeLimit()
	{
		System.setProperty("masic.data", data.getPath());
		row("determineforsales@cunderwrite", new String[] { "planCode", "P001", "salesNo", "01", "type", "1", "max", "50000" });
		Result r = RteHost.run("rte.bl.underwrite.product.RteSavePlanForPage5", new Object[] { "searchProcess", "P001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		assertTrue(t.first());
		// The value is trimmed before parsing, so spaces around the digits cannot make parseInt
		// fail.
		assertEquals(50000, Integer.parseInt(t.get("max").trim()));
	}
}
