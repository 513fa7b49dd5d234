/*
 * Runs SearchUpToMast twice over one cancelled policy with the same arguments, checking the
 * counter array each run answers and the policy master row left behind.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.CFile;

/** A status C cancellation is carried to the master once: a second run leaves the master as the first left it. */
public class SearchUpToMastTest
{
	@TempDir
	File data;

	@Test
	void cancellationIsCarriedOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("canceldmpolicy@cunderwrite", new String[] { "policyNo", "90000001", "cancelDate", "25670115", "planCode", "DA", "cancelStatus", "C" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I" });
		String[] args = { "256701", "01", "31" };
		Result first = RteHost.run("rte.bl.underwrite.directmarketing.SearchUpToMast", args);
		// Index 2 of the first run's counters is 1; on the second run it is index 1 that holds the
		// 1.
		assertEquals(1, ((int[]) ((Vector) first.value()).elementAt(0))[2]);
		Result second = RteHost.run("rte.bl.underwrite.directmarketing.SearchUpToMast", args);
		assertEquals(1, ((int[]) ((Vector) second.value()).elementAt(0))[1]);
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		ordmast.equal("90000001");
		assertEquals("X", ordmast.get("policyStatus1"));
		assertEquals("I", ordmast.get("policyStatus2"));
	}
}
