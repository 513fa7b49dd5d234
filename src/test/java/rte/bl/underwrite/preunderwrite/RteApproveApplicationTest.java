/*
 * Seeds an application on branch 801, its DM underwrite job with status 01 and its consult file
 * row with status N. It then approves the application through the host and reads the consult row
 * back.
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

/** Approving a DM application (branch 801) at standard through the host marks its consult record Y. */
public class RteApproveApplicationTest
{
	@TempDir
	File data;

	@Test
	void standardDMApprovalMarksTheConsult()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6801@cunderwrite", new String[] { "applicationNo", "680000001", "branch", "801", "planCode", "WD" });
		row("dmunderwrite@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "680000001", "jobStatus", "01" });
		row("dmconsultfile@cunderwrite", new String[] { "applicationNo", "680000001", "status", "N" });
		// The arguments are month, application number, P and three zeros; the test expects
		// Boolean.TRUE as the value.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteApproveApplication", new String[] { "6801", "680000001", "P", "0", "0", "0" });
		assertEquals(Boolean.TRUE, r.value());
		Mrecord c = Masic.opens("dmconsultfile@cunderwrite");
		assertTrue(c.equal("680000001"));
		// The status must change from the seeded N to Y.
		assertEquals("Y", c.get("status"));
	}
}
