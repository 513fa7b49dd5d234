/*
 * Seeds one dmcounterservicedaily row with status N. It runs SearchCSDaily with "1" and that pay
 * date, and checks the status in the first result row.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchCSDaily (through the host) lists the counter-service payments of a day with their status. */
public class SearchCSDailyTest
{
	@TempDir
	File data;

	@Test
	void payCodeWithoutRefundKeepsItsOwnStatus()
	{
		System.setProperty("masic.data", data.getPath());
		// No refund data is seeded for this 17-digit pay code.
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670315", "channelCode", "905", "payCode", "12345678901234567", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchCSDaily", new String[] { "1", "25670315" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Index 3 of the first String[] is the status, expected to stay N as stored.
		assertEquals("N", ((String[]) ((Vector) r.value()).elementAt(0))[3]);
	}
}
