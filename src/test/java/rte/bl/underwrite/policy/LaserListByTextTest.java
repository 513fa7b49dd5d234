/*
 * Seeds one queued laser-print row and its application, and asks TskPending for the branch's
 * counts. It passes the texts of the first count row to PcLaserList, then checks the policy listed
 * and the queue row afterwards.
 */
package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The laser list opened from the texts the pending count shows. */
public class LaserListByTextTest
{
	@TempDir
	File data;

	@Test
	void countedWaterMarkRowIsListedAndTaken()
	{
		System.setProperty("masic.data", data.getPath());
		// One row for branch 002 flagged for watermark paper only.
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "000000001", "policyNo", "10000001",
			"waterMark", "1", "plainPaper", "0", "ownerCard", "0", "branch", "002", "policyType", "O", "rpNo", "R00000000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "firstName", "Somchai" });
		Result c = RteHost.run("rte.bl.underwrite.policy.TskPending", "002");
		assertEquals(0, c.status(), String.valueOf(c.value()));
		// In the first count row, columns 0 and 1 are texts passed to the list unchanged, and
		// column 2 is the row count, 1 here.
		String[] count = (String[]) ((Vector) c.value()).get(0);
		assertEquals("1", count[2]);
		// The arguments are the branch, the two texts from the count, and 60.
		Result r = RteHost.run("rte.bl.underwrite.policy.PcLaserList", new String[] { "002", count[0], count[1], "60" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("10000001", ((String[]) v.get(0))[0]);
		Mrecord q = Masic.opens("laser_printqueue@cunderwrite");
		assertTrue(q.first());
		// waterMark goes from 1 to 2 once the row is listed, which marks it as taken.
		assertEquals("2", q.get("waterMark"));
	}
}
