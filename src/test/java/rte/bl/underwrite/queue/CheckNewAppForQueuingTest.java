/*
 * Sets up a branch application with its insured and an underwriting application of month table
 * 6701, runs CheckNewAppForQueuing through RteHost, and checks both the returned text and the job
 * row written for that month.
 */
package rte.bl.underwrite.queue;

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

/** CheckNewAppForQueuing puts a case that already has an underwriter back in the queue, with a REVIEW job of its month. */
public class CheckNewAppForQueuingTest
{
	@TempDir
	File data;

	@Test
	void requeuedCaseGetsAReviewJob()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000003", "tempRpNo", "R1" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		// The underwriter field is filled, which is the case under test: an application that
		// already has an underwriter.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000003", "underwriter", "1234567", "status", "W", "medical", "N" });
		Result r = RteHost.run("rte.bl.underwrite.queue.CheckNewAppForQueuing", new String[] { "001", "T0000001", "R1", "B1", "25670101", "E" });
		assertTrue(String.valueOf(r.value()).endsWith("REVIEW"), String.valueOf(r.value()));
		Mrecord job = Masic.opens("job6701@cunderwrite");
		assertTrue(job.equal("A00000003"));
		// The job written for this requeued case carries sequence 99.
		assertEquals("99", job.get("seqNo"));
	}
}
