/*
 * Runs ClearBorrowedDocument through RteHost for one year and checks which document rows survive.
 * Both documents share the same borrow date, so only their status separates them: D1 in status X
 * is deleted and D2 in status A is kept.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ClearBorrowedDocument deletes the year's borrowed documents in status X (borrowNo read from 00000000 on). */
public class ClearBorrowedDocumentTest
{
	@TempDir
	File data;

	@Test
	void oldBorrowedDocumentIsDeleted()
	{
		System.setProperty("masic.data", data.getPath());
		row("document@cunderwrite", new String[] { "documentNo", "D1", "status", "X", "borrowDate", "25550101", "borrowNo", "00000001" });
		row("document@cunderwrite", new String[] { "documentNo", "D2", "status", "A", "borrowDate", "25550101", "borrowNo", "00000002" });
		// The year is passed as four digits that match the start of both rows' borrowDate.
		Result r = RteHost.run("rte.bl.underwrite.content.ClearBorrowedDocument", "2555");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("document@cunderwrite");
		// equal looks the row up by documentNo, so false means D1 is gone.
		assertFalse(d.equal("D1"));
		assertTrue(d.equal("D2"));
	}
}
