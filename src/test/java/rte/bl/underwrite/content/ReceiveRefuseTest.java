/*
 * Tests run ReceiveRefuse through RteHost with five strings (refuse id, year, book number,
 * reference number and a receive date) against rows seeded in a fresh temporary data directory.
 * They then reopen the stores to check that the date was written. The first test uses an
 * eight-character policy reference and also seeds a job-process row. The second uses a
 * seven-character reference and seeds no job-process row.
 */
package rte.bl.underwrite.content;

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

/** The receipt of a refusal's original documents (ReceiveRefuse) run through the host. */
public class ReceiveRefuseTest
{
	@TempDir
	File data;

	// a policy's refusal (8-character reference, held 9 wide) stamps its job-process row and the book pool
	@Test
	void refusalOfAPolicyStampsItsJobProcessAndPool()
	{
		// Set before any row is written so that the seeded stores and the task both use this
		// test's own temporary directory.
		System.setProperty("masic.data", data.getPath());
		row("refuse@unwunderwrt", new String[] { "flag", "1", "refuseId", "R000001", "referenceNo", "10000001", "yyyy", "2567", "bookNo", "B00001" });
		row("ubook2567@unwhbo", new String[] { "bookNo", "B00001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01" });
		row("bookpool@unwhbo", new String[] { "yyyy", "2567", "bookNo", "B00001" });
		// Its receiveDate, jobNo and seqNo equal those of the ubook2567 row for book B00001, which
		// ties this job step to the book named in the arguments.
		row("unwjobprocess@unwjobprocess", new String[] { "referenceNo", "10000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01" });
		Result r = RteHost.run("rte.bl.underwrite.content.ReceiveRefuse", new String[] { "R000001", "2567", "B00001", "10000001", "25670301" });
		// The task's answer is the failure message, so a non-zero status shows why the task
		// stopped.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord j = Masic.opens("unwjobprocess@unwjobprocess");
		assertTrue(j.first());
		// The fifth argument, 25670301, is the value expected here, not the 25670101 receive date
		// already on the row.
		assertEquals("25670301", j.get("psReceiveDate"));
		Mrecord p = Masic.opens("bookpool@unwhbo");
		assertTrue(p.first());
		assertEquals("25670301", p.get("receiveDocDate"));
	}

	// a not-process refusal (mmyy plus three digits, 7 characters) stamps the book pool
	@Test
	void notProcessRefusalStampsThePool()
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@unwunderwrt", new String[] { "flag", "1", "refuseId", "R000002", "referenceNo", "0167001", "yyyy", "2567", "bookNo", "B00002" });
		row("ubook2567@unwhbo", new String[] { "bookNo", "B00002", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01" });
		row("bookpool@unwhbo", new String[] { "yyyy", "2567", "bookNo", "B00002" });
		// Only refuse, book and pool rows exist here, so the passing run shows that the
		// seven-character reference needs no job-process row.
		Result r = RteHost.run("rte.bl.underwrite.content.ReceiveRefuse", new String[] { "R000002", "2567", "B00002", "0167001", "25670301" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("bookpool@unwhbo");
		assertTrue(p.first());
		assertEquals("25670301", p.get("receiveDocDate"));
	}
}
