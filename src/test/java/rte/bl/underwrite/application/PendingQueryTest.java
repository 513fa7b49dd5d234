package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The pending list of a section and process (an Object[] task): pendingapp read from the lowest last date on, each
 * case's application found by its temp policy number.
 */
public class PendingQueryTest
{
	/**
	 * This directory is static and shared by the whole class. Its rows are written once, before
	 * any test.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// a pending case still open (no policy number yet), pending since a real date as PendingInsert writes it
		row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "B02", "referenceKey", "R1", "toSection", "656",
			"lastDate", "25680115", "sendDate", "25680101", "fromSection", "001" });
		// The policy number of all zeros is what keeps this case open.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "00000000", "applicationNo", "000000000",
			"applicationStatus", "A", "payDate", "25680101", "planCode", "WD" });
	}

	@Test
	void openCaseIsListedAndKept()
	{
		// The task is the flag asking for last-date cases, then section 656 and process B02, both
		// matching the pendingapp row.
		Result r = RteHost.run("rte.bl.underwrite.application.PendingQuery", new Object[] { Boolean.TRUE, "656", "B02" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("T0000001", ((String[]) v.get(0))[0]);
		// Listing leaves pendingapp as it was: its one row is still there.
		assertEquals(1, Masic.opens("pendingapp@cunderwrite").fileSize());
	}

	@Test
	void recentCaseNotDueYetIsSkippedAndTheNextIsListed(@TempDir File own)
	{
		// A directory of the test's own, so the shared rows stay out of this run.
		System.setProperty("masic.data", own.getPath());
		try {
			// paid recently and not due yet: left out when last-date cases are not asked for
			row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000001", "processNo", "B02", "referenceKey", "R1", "toSection", "656",
				"lastDate", "99991230", "sendDate", "25680101", "fromSection", "001" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "00000000", "applicationNo", "000000000",
				"applicationStatus", "A", "payDate", "99991230", "planCode", "WD" });
			// paid long ago, later in key order: listed
			row("pendingapp@cunderwrite", new String[] { "tempPolicyNo", "T0000002", "processNo", "B02", "referenceKey", "R2", "toSection", "656",
				"lastDate", "99991231", "sendDate", "25680101", "fromSection", "001" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "policyNo", "00000000", "applicationNo", "000000000",
				"applicationStatus", "A", "payDate", "25000101", "planCode", "WD" });
			Result r = RteHost.run("rte.bl.underwrite.application.PendingQuery", new Object[] { Boolean.FALSE, "656", "B02" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Vector v = (Vector) r.value();
			assertEquals(1, v.size());
			assertEquals("T0000002", ((String[]) v.get(0))[0]);
		}
		finally {
			// Put back the shared directory, because the other tests read the rows written in
			// writeData.
			System.setProperty("masic.data", data.getPath());
		}
	}
}
