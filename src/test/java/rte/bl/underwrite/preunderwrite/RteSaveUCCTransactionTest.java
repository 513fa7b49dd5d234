/*
 * Runs the transaction twice for the same application, with jobs 1 and 2, through the host, then
 * walks the ucctran file to check the number and order of rows.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each UCC job of an application gets its own ucctran row, by its job's seqNo (RteSaveUCCTransaction:56-77). */
public class RteSaveUCCTransactionTest
{
	@TempDir
	File data;

	@Test
	void secondJobOfAnApplicationIsRecorded()
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteSaveUCCTransaction",
				new Object[] { "A67000001", "6701", "" + i, "0000001", "0000009", "call " + i, new Vector() });
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		Mrecord ucc = Masic.opens("ucctran@cunderwrite");
		assertTrue(ucc.first());
		// seqNo is stored two digits wide, so job 1 reads back as 01.
		assertEquals("01", ucc.get("seqNo"));
		assertTrue(ucc.next());
		assertEquals("02", ucc.get("seqNo"));
		// There must be no third row, since each run adds exactly one.
		assertFalse(ucc.next());
	}
}
