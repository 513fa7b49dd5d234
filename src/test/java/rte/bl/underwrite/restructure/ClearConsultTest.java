/*
 * Runs ClearConsult's main in this process over three consult rows that share a date and job. The
 * row whose referenceNo matches an open post-underwrite job stays, and so does the row that
 * matches a bank underwrite application. The third row leaves the consult file and appears in
 * history_consult as the only history row, with its remark unchanged.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Clearing the consult file: what is kept, what goes to its history. */
public class ClearConsultTest
{
	@TempDir
	File data;

	@Test
	void keepsAnOpenJobAndABankApplicationAndMovesTheRestWhole()
	{
		System.setProperty("masic.data", data.getPath());
		// P0000001 matches the post job written below, 123456789 matches the bank application, and
		// 999999999 matches nothing.
		String[] refs = { "P0000001", "123456789", "999999999" };
		for (int i = 0; i < refs.length; i++)
			row("consult@cunderwrite", new String[] { "referenceNo", refs[i], "consultDate", "25500101", "processNo", "01",
				"receiveDate", "25500101", "jobNo", "01", "remark", "R" + i });
		// The post job has the same receiveDate and jobNo as the consult row, so it counts as that
		// consult's open job.
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25500101",
			"jobNo", "01", "postStatus", "01" });
		row("bankunderwrt@adc", new String[] { "employeeID", "0000002", "applicationNo", "123456789" });
		ClearConsult.main(new String[0]);
		Mrecord c = Masic.opens("consult@cunderwrite");
		assertTrue(c.equal("P0000001"), "open job cleared");
		assertTrue(c.equal("123456789"), "bank application cleared");
		assertFalse(c.equal("999999999"));
		Mrecord h = Masic.opens("history_consult@cunderwrite");
		assertTrue(h.first());
		// The history row keeps the referenceNo and the remark R2 of the moved row, which shows
		// the whole record was copied.
		assertEquals("999999999", h.get("referenceNo"));
		assertEquals("R2", h.get("remark").trim());
		assertFalse(h.next());
	}
}
