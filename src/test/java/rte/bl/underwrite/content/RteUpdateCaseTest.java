/*
 * Seeds one scored policy in the policyscoring store of month 256712 and runs RteUpdateCase with
 * that month and 10. It then checks the policy and status of the first tmppostunderwrt row.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateCase queues a scored policy for post-underwriting with the two-character status that JobDistributor copies on. */
public class RteUpdateCaseTest
{
	@TempDir
	File data;

	@Test
	void scoredPolicyWaitsForCheck()
	{
		System.setProperty("masic.data", data.getPath());
		row("policyscoring256712@cunderwrite", new String[] { "policyNo", "10000001", "score", "50" });
		// The month argument must match the suffix of the seeded policyscoring256712 store.
		Result r = RteHost.run("rte.bl.underwrite.content.RteUpdateCase", new String[] { "256712", "10" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("tmppostunderwrt@cunderwrite");
		t.first();
		// Policy and status are joined into one comparison so that a failure shows both values at
		// once.
		assertEquals("10000001 " + utility.underwrite.StatusID.WAIT_FOR_CHECK, t.get("policyNo") + " " + t.get("postStatus"));
	}
}
