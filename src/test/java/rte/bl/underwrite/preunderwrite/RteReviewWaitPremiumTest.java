/*
 * Seeds a refuse row with flag R for the application and the application itself on branch 799. It
 * runs the review through the host with E as the last argument, then looks up the queued row.
 */
package rte.bl.underwrite.preunderwrite;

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

/** RteReviewWaitPremium through the host: an express review lands in expressqueue with its employee and book. */
public class RteReviewWaitPremiumTest
{
	@TempDir
	File data;

	@Test
	void expressReviewIsQueued() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "flag", "R", "refuseId", "0000001", "referenceNo", "A00000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "799" });
		// Arguments are application number, month, employee ID, the value 100000, book number and
		// E, in that order.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteReviewWaitPremium",
				new String[] { "A00000001", "6701", "0000009", "100000", "B00001", "E" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord q = Masic.opens("expressqueue@cunderwrite");
		// start(1) selects index 1 before the equal lookup by application number.
		q.start(1);
		assertTrue(q.equal("A00000001"));
		assertEquals("0000009", q.get("employeeID").trim());
		assertEquals("B00001", q.get("bookNo").trim());
	}
}
