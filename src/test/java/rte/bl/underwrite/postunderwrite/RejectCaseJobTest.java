/*
 * Seeds a post job with two process rows and empty postcomment and rejectcase tables, then runs
 * RejectCaseJob with the dup flag Y through RteHost under a twenty-second timeout. It checks that
 * the job succeeds and that no process row is left.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.Masic;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RejectCaseJob rejects a post-underwriting job. */
public class RejectCaseJobTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		// Every test in the class reads and writes only its own temp directory.
		System.setProperty("masic.data", data.getPath());
	}

	// with dup Y the job's two process rows are deleted and the job ends
	@Test
	void dupRejectDeletesTheJobsProcessRows() throws Exception
	{
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001", "receiveDate", "25670101", "jobNo", "01" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "02" });
		// Empty files create the tables the reject writes to.
		TestData.write(new File(data, "cunderwrite/postcomment.dat"), "");
		TestData.write(new File(data, "cunderwrite/rejectcase.dat"), "");
		// The preemptive timeout runs the job on another thread and fails the test after 20
		// seconds, so a job that never returns fails instead of hanging. Its arguments are
		// employee, policy, receive date, job, dup flag Y, detail, S01 and cause.
		Result r = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.postunderwrite.RejectCaseJob",
			new String[] { "00000001", "P0000001", "25670101", "01", "Y", "detail", "S01", "cause" }));
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// first() returning false means the table is empty, so both seq 01 and seq 02 are gone.
		assertFalse(Masic.opens("unwjobprocess@cunderwrite").first());
	}
}
