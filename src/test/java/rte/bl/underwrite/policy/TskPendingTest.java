/*
 * Checks that TskPending, run for branch 001, counts a replaced card held in hdcard_replace under
 * portBranch 001 with status N. Its policy has a master row in ordmast.
 */
package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pending print counts of a branch end with its replaced cards, hdcard_replace read by portBranch + status N. */
public class TskPendingTest
{
	@TempDir
	File data;

	@Test
	void countsTheBranchsReplacedCard() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The portBranch and status values here must match the branch passed to the job and the N
		// status, or the card is not counted.
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000001", "portBranch", "001", "status", "N", "policyNo", "10000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001" });
		Result rs = RteHost.run("rte.bl.underwrite.policy.TskPending", "001");
		Vector v = (Vector) rs.value();
		assertEquals(1, v.size());
		// The single result row carries the count as the string "1" in element 2.
		assertEquals("1", ((String[]) v.elementAt(0))[2]);
	}
}
