/*
 * Seeds one customer-privilege booking and its showing 001T1 with 10 seats. It asks
 * RteEditCustomerPrivilege to move the booking to sequence 002 in theater T9, which has no
 * definemovie row. It checks that the call returns FALSE and the original showing still has 10
 * seats.
 */
package rte.bl.underwrite.directmarketing;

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

public class RteEditCustomerPrivilegeTest
{
	@TempDir
	File data;

	// A move to a showing that does not exist leaves the old showing's seats as they were
	@Test
	void moveToAMissingShowingKeepsTheSeats()
	{
		System.setProperty("masic.data", data.getPath());
		row("customerprivilege@cunderwrite", new String[] { "referenceNo", "R00000001", "movieNo", "001T1", "numChair", "2", "seqNo", "001", "theaterID", "T1" });
		row("definemovie@cunderwrite", new String[] { "movieNo", "001T1", "numChair", "10", "seqNo", "001", "theaterID", "T1" });
		// Arguments: the seeded reference number, "2", then the target showing's sequence 002 and
		// theater T9.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteEditCustomerPrivilege", new String[] { "R00000001", "2", "002", "T9" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.FALSE, r.value());
		Mrecord df = Masic.opens("definemovie@cunderwrite");
		assertTrue(df.equal("001T1"));
		// Trimmed before parsing because the field may come back padded to its width.
		assertEquals(10, Integer.parseInt(df.get("numChair").trim()));
	}
}
