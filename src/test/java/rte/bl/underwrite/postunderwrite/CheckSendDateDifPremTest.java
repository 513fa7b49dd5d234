/*
 * Runs RteCheckSendDateDifPrem for one employee's ordinary-policy work item on a fixed run date.
 * It checks which of the policy's books in ubook2569 are listed. The rundate system property is
 * set per test and cleared in finally, so later tests fall back to the real date.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import manit.TestData;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.ThrowingSupplier;
import org.junit.jupiter.api.io.TempDir;

/** A book sent over fifteen days ago and never rushed is listed once: the scan goes on after it. */
public class CheckSendDateDifPremTest
{
	@TempDir
	File data;

	@Test
	void unrushedBookListedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		// With rundate 25690615 and a send date of 25690101, the book is more than five months
		// old, well past fifteen days.
		System.setProperty("rundate", "25690615");
		try {
			TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "E0000001", "policyNo", "P0000001",
				"receiveDate", "25690101", "jobNo", "01", "typeOfPolicy", "O" });
			// The book file name takes the year of the run date: 2569 gives ubook2569.
			TestData.row("ubook2569@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "P0000001", "bookType", "01",
				"sendDate", "25690101" });
			// The 20-second preemptive timeout fails the test if the scan keeps returning to the
			// same book instead of moving past it.
			Vector v = (Vector) assertTimeoutPreemptively(Duration.ofSeconds(20), new ThrowingSupplier() {
				public Object get()
				{
					return RteHost.run("rte.bl.underwrite.postunderwrite.RteCheckSendDateDifPrem", new String[] { "E0000001" }).value();
				}
			});
			assertEquals(1, v.size());
			// Element 1 of each entry is the bookNo.
			assertEquals("000001", ((String[]) v.elementAt(0))[1]);
		} finally {
			System.clearProperty("rundate");
		}
	}

	// a book whose rush book was sent is not listed, but the unrushed book filed between the two still is
	@Test
	void bookBeforeTheRushBookIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25690615");
		try {
			TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "E0000001", "policyNo", "P0000001",
				"receiveDate", "25690101", "jobNo", "01", "typeOfPolicy", "O" });
			// Book 000003 names 000001 as its rushBook, so 000001 is dropped. The test expects
			// 000002, which has no rushBook and sits between the two, to be the only book listed.
			for (String[] b : new String[][] { { "000001", "" }, { "000002", "" }, { "000003", "000001" } })
				TestData.row("ubook2569@cunderwrite", new String[] { "bookNo", b[0], "referenceNo", "P0000001", "sendDate", "25690101",
					"rushBook", b[1] });
			Vector v = (Vector) RteHost.run("rte.bl.underwrite.postunderwrite.RteCheckSendDateDifPrem", new String[] { "E0000001" }).value();
			assertEquals(1, v.size());
			// Book 000003 itself is not listed either, so only one entry remains.
			assertEquals("000002", ((String[]) v.elementAt(0))[1]);
		} finally {
			System.clearProperty("rundate");
		}
	}
}
