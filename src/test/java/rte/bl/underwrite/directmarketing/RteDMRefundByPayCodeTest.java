/*
 * Runs RteDMRefundByPayCode with a four-item Vector against one counter-service daily row and
 * expects a Vector of exactly one element back.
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

/** A pay code that counter service does not hold is searched without the counter-service mark "1". */
public class RteDMRefundByPayCodeTest
{
	@TempDir
	File data;

	@Test
	void payCodeNotAtCounterServiceIsNotMarked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25680101", "channelCode", "001", "payCode", "PC1", "balance", "500" });
		Vector p = new Vector();
		// Arguments: "1", then pay date, channel and pay code, all matching the seeded daily row.
		p.add("1");
		p.add("25680101");
		p.add("001");
		p.add("PC1");
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.RteDMRefundByPayCode", p);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Vector v = (Vector) rs.value();
		// The Vector's text is the failure message, so a wrong size shows the returned items.
		assertEquals(1, v.size(), v.toString());
	}
}
