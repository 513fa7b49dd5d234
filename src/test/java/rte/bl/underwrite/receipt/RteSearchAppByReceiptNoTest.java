/*
 * Seeds an appno row of a later month and an application in an earlier month table holding the
 * receipt. It then checks that the search, given only the receipt number, returns that
 * application's record bytes.
 */
package rte.bl.underwrite.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchAppByReceiptNo through the host: from appno's month back, the application that holds the receipt. */
public class RteSearchAppByReceiptNoTest
{
	@TempDir
	static File data;

	@Test
	void findsTheApplicationOfAnEarlierMonth()
	{
		System.setProperty("masic.data", data.getPath());
		row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "yymm", "6801", "sequence", "000010" });
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000007", "rpNo", "R67120001" });
		Result r = RteHost.run("rte.bl.underwrite.receipt.RteSearchAppByReceiptNo", "R67120001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord a = Masic.opens("appln6712@cunderwrite");
		// The bytes are laid onto a record of the month table the row was written to, so its
		// application number can be read.
		a.putBytes((byte[]) r.value());
		assertEquals("A00000007", a.get("applicationNo"));
	}
}
