/*
 * Runs CheckBorrowView through RteHost with a vector of months and a document type, and checks the
 * int array of counts it returns.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckBorrowView counts the month's borrowed documents by document type (borrowNo read from 00000000 on). */
public class CheckBorrowViewTest
{
	@TempDir
	File data;

	@Test
	void borrowedDocumentsOfTheMonthAreCountedByType()
	{
		System.setProperty("masic.data", data.getPath());
		row("document@cunderwrite", new String[] { "documentNo", "D1", "borrowDate", "25680105", "borrowNo", "00000001", "documentType", "2" });
		Vector month = new Vector();
		month.add("256801");
		Result r = RteHost.run("rte.bl.underwrite.content.CheckBorrowView", new Object[] { month, "2" });
		// One document of type 2, borrowed within the one listed month, gives status 1 and the
		// counts [0, 1, 0, 0], so type 2 is counted in the second slot.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		assertEquals("[0, 1, 0, 0]", Arrays.toString((int[]) r.value()));
	}
}
