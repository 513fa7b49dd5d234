/*
 * Seeds a cancelled policy P0002, an employee and two borrowed documents, then runs
 * RteCancelNewPolicy over the range P0000 to P9999. The result Vector holds the policies at index
 * 0 and the document lines at index 1. Only P0001, not yet returned, is listed, and its line ends
 * with its borrow date.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The cancelled-policy report (an Mrte) lists documents still out with their borrow date written
 * by DateInfo.formatDate(1, ..): dd/mm/yyyy, the Buddhist-era year kept.
 */
public class RteCancelNewPolicyTest
{
	@TempDir
	static File data;

	/**
	 * Runs once for the class, into the static folder; the single test only reads these rows.
	 */
	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("cancelnewpolicy@cunderwrite", new String[] { "policyNo", "P0002" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Dee" });
		row("document@cunderwrite", new String[] { "documentNo", "P0001", "status", "R", "returnStatus", "Y", "employeeID", "0000001",
			"borrowDate", "25670229", "docReturnDate", "00000000" });
		// returned already: not listed
		row("document@cunderwrite", new String[] { "documentNo", "P0003", "status", "R", "returnStatus", "Y", "employeeID", "0000001",
			"borrowDate", "25670301", "docReturnDate", "25670305" });
	}

	@Test
	void borrowDateWrittenDayMonthYear()
	{
		Result r = RteHost.run("rte.bl.underwrite.report.RteCancelNewPolicy", new String[] { "P0000", "P9999" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector res = (Vector) r.value();
		assertEquals(1, ((Vector) res.elementAt(0)).size());
		Vector docs = (Vector) res.elementAt(1);
		assertEquals(1, docs.size());
		String line = (String) docs.elementAt(0);
		assertTrue(line.startsWith("P0001 "), line);
		// 25670229 becomes 29/02/2567: day and month swapped to the front and the Buddhist-era
		// year kept, the leap day as it is.
		assertTrue(line.endsWith(" 29/02/2567"), line);
	}
}
