/*
 * Runs RushInformList for employee 0000002, book type 02 and 5 days, with the run date fixed at BE
 * 25690615 through the rundate property. The data is one application of that employee and its
 * books in ubook2569. Each test expects exactly one listed row, with the book number as its fourth
 * item, and clears the property afterwards so that later code sees the real date.
 */
package rte.bl.adc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import manit.M;
import manit.TestData;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.ThrowingSupplier;
import org.junit.jupiter.api.io.TempDir;

/** Books of an employee's application not rushed: the book loop ends when its group is the last of the file. */
public class RushInformListTest
{
	@TempDir
	File data;

	@Test
	void bookAtTheEndOfTheFileIsListedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25690615");
		try {
			TestData.row("bankunderwrt@adc", new String[] { "employeeID", "0000002", "applicationNo", "A00000001" });
			TestData.row("ubook2569@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "A00000001", "bookType", "02",
				"firstName", M.stou("สมชาย"), "sendDate", "25690101" });
			// The run is stopped after 20 seconds, so a book loop that never ends at the last
			// record fails the test instead of hanging it.
			Vector v = (Vector) assertTimeoutPreemptively(Duration.ofSeconds(20), new ThrowingSupplier() {
				public Object get()
				{
					return RteHost.run("rte.bl.adc.RushInformList", new String[] { "0000002", "02", "5" }).value();
				}
			});
			assertEquals(1, v.size());
			// The fourth item of a listed row is the book number.
			assertEquals("000001", ((String[]) v.elementAt(0))[3]);
		} finally {
			System.clearProperty("rundate");
		}
	}

	@Test
	void bookNotYetDueIsNotListedAfterADueOne()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25690615");
		try {
			TestData.row("bankunderwrt@adc", new String[] { "employeeID", "0000002", "applicationNo", "A00000001" });
			TestData.row("ubook2569@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "A00000001", "bookType", "02",
				"sendDate", "25690101" });
			// due on the 20th (today and 5 days) only from the 24th: not listed
			TestData.row("ubook2569@cunderwrite", new String[] { "bookNo", "000002", "referenceNo", "A00000001", "bookType", "02",
				"sendDate", "25690624" });
			// Only book 000001, sent in January, is due, so it is the single row listed.
			Vector v = (Vector) RteHost.run("rte.bl.adc.RushInformList", new String[] { "0000002", "02", "5" }).value();
			assertEquals(1, v.size());
			assertEquals("000001", ((String[]) v.elementAt(0))[3]);
		} finally {
			System.clearProperty("rundate");
		}
	}
}
