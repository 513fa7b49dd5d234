package rte.bl.underwrite.newcase;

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

/** A WAP book to head office leaves the case pending there and clears the branch's earlier step. */
public class WAPBookPendingTest
{
	@TempDir
	File data;

	@Test
	void bookToHeadOfficeIsPending()
	{
		System.setProperty("masic.data", data.getPath());
		// Owned by branch 002, the branch passed first to the job below.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "002", "applicationStatus", "T" });
		// the premium submitted earlier (B01) is superseded by the book (B05)
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "B01", "referenceKey", "S01",
			"fromSection", "002" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteIssueWAPBook", new String[] { "002", "T0000001", "P0000001", "Somchai", "Manager" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("pendingapp@cunderwrite");
		assertTrue(p.first());
		// The B01 row is replaced rather than joined by a second row.
		assertEquals("B05", p.get("processNo"));
		assertEquals("002", p.get("fromSection").trim());
		// The new row's reference key is 000001, not the earlier S01.
		assertEquals("000001", p.get("referenceKey").trim());
		// Exactly one pending row is left for the case.
		assertTrue(!p.next());
	}
}
