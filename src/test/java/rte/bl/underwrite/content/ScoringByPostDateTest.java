/*
 * Seeds three job-11 post rows under one receive date and runs RteViewScoring with the month
 * 256701 and the day 25670106. It checks which posts come back and in what order.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The scoring view lists the job-11 posts of the day asked for, on the post date key. */
public class ScoringByPostDateTest
{
	@TempDir
	File data;

	@Test
	void thePostsOfTheDayComeInTheOrderTheyWerePassed()
	{
		System.setProperty("masic.data", data.getPath());
		// This row goes in first, with employee 00000002, and it is expected first in the answer
		// even though its employee number is the higher one.
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000002", "policyNo", "P0000002",
			"receiveDate", "25670101", "jobNo", "11", "postStatusDate", "25670106" });
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "11", "postStatusDate", "25670106" });
		// Its post date 25670105 differs from the day asked for, so it must not be listed, which
		// leaves two entries.
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000003",
			"receiveDate", "25670101", "jobNo", "11", "postStatusDate", "25670105" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteViewScoring", new String[] { "256701", "25670106" });
		assertEquals(0, r.status(), "" + r.value());
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		// Element 4 of each String[] entry holds the policy number, padded, hence the trim.
		assertEquals("P0000002", ((String[]) v.elementAt(0))[4].trim());
		assertEquals("P0000001", ((String[]) v.elementAt(1))[4].trim());
	}
}
