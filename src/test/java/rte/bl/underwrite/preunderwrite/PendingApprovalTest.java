/*
 * Seeds one pending policy with print status N, its application of month 6801 on branch 001, and
 * the branch's portbook row, then runs the transaction through the host with the branch code.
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

/** PendingApproval queues each pending policy into its region's check queue, opened by its bare name. */
public class PendingApprovalTest
{
	@TempDir
	File data;

	@Test
	void pendingPolicyIsQueuedForItsRegion()
	{
		System.setProperty("masic.data", data.getPath());
		row("pendingpolicy@cunderwrite", new String[] { "applicationNo", "A00000001", "yymm", "6801", "printStatus", "N" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "EN01", "branch", "001" });
		// The region code 009 appears only in this portbook row, matched to the application by
		// branch 001.
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "009" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.PendingApproval", "001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord q = Masic.opens("region_checkqueueo@cunderwrite");
		assertTrue(q.first());
		// The queued row must carry region, application number and month; they are joined with
		// spaces here so one comparison checks all three.
		assertEquals("009 A00000001 6801", q.get("regionCode") + " " + q.get("applicationNo") + " " + q.get("yymm"));
	}
}
