/*
 * Seeds an endorsement, its kb row and its post job, with no process rows, then runs
 * RteRevertEndorsedKBJob with the policy, endorsement number and employee. It checks that the
 * first process row written has seqNo 01.
 */
package rte.bl.underwrite.postunderwrite;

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

/** RteRevertEndorsedKBJob starts a post job with no step yet at step 01. */
public class RteRevertEndorsedKBJobTest
{
	@TempDir
	File data;

	@Test
	void firstStepOfTheJobIsOne()
	{
		System.setProperty("masic.data", data.getPath());
		row("endorsed@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "000001" });
		row("endorsedkb@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "000001" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000123", "policyNo", "10000001", "receiveDate", "25670301", "jobNo", "11" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteRevertEndorsedKBJob", new String[] { "10000001", "000001", "0000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The row is read from unwjobprocess@unwjobprocess, not from the unwjobprocess@cunderwrite
		// table the other tests use.
		Mrecord j = Masic.opens("unwjobprocess@unwjobprocess");
		assertTrue(j.first());
		// With no earlier step for the job, numbering starts at 01.
		assertEquals("01", j.get("seqNo"));
	}
}
