/*
 * Seeds today's dmhistory rows: printrp0 with seq 01 and 02, and printrp1 with seq 01. It runs
 * SaveReceiptHistory with one remark and an employee number. It checks that the remark adds a
 * fourth record under a key that none of the seeded rows uses.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** SaveReceiptHistory (through the host) keeps every remark of the day under its own printrp key. */
public class SaveReceiptHistoryTest
{
	@TempDir
	File data;

	@Test
	void remarkAfterTheSequenceMovedOnIsKept()
	{
		System.setProperty("masic.data", data.getPath());
		// The seeded rows must carry the same date the job writes under, so the date comes from
		// DateInfo.sysDate rather than a constant.
		String today = DateInfo.sysDate();
		row("dmhistory@cunderwrite", new String[] { "policyNo", "printrp0", "sysDate", today, "seqNo", "01" });
		row("dmhistory@cunderwrite", new String[] { "policyNo", "printrp0", "sysDate", today, "seqNo", "02" });
		row("dmhistory@cunderwrite", new String[] { "policyNo", "printrp1", "sysDate", today, "seqNo", "01" });
		Vector remarks = new Vector();
		remarks.add("paid at branch");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveReceiptHistory", new Object[] { remarks, "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Three seeded rows plus one new one. A key clash would leave three.
		assertEquals(4, Masic.opens("dmhistory@cunderwrite").fileSize());
		// The new record is printrp1, today, 02. That is the seq after printrp1's own highest
		// (01), not after printrp0's 02.
		assertTrue(Masic.opens("dmhistory@cunderwrite").equal("printrp1" + today + "02"));
	}
}
