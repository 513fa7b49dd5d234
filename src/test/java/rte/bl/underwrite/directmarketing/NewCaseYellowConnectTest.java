/*
 * Seeds two new-case payments, in channels 101 and 202, both received inside 25680101 to 25680131.
 * It runs NewCaseYellowConnect with channel 101 and expects only the 101 row back.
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

/** NewCaseYellowConnect lists the new-case payments of one channel received in a date range. */
public class NewCaseYellowConnectTest
{
	@TempDir
	File data;

	@Test
	void onlyTheChannelAskedIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "101", "referenceNo1", "R1", "receiveDate", "25680105", "statusDetail", "D" });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "202", "referenceNo1", "R2", "receiveDate", "25680106", "statusDetail", "D" });
		// Parameters go in a Vector, in order: channel code, start date, end date.
		Vector p = new Vector();
		p.add("101");
		p.add("25680101");
		p.add("25680131");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.NewCaseYellowConnect", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Column 0 is the channel and column 1 the reference number, trimmed before comparing.
		assertEquals("101 R1", ((String[]) v.get(0))[0] + " " + ((String[]) v.get(0))[1].trim());
	}
}
