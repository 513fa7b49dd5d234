/*
 * Seeds an application whose policy number is all zeros, an open policy-number range for its
 * branch, and a doctrack row keyed by yymm and application number. It then runs
 * ApproveApplicationForTR and reads the doctrack row back. The expected policy number equals the
 * range's current value, so the job must take the current number as it stands and write it to
 * doctrack.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Approving an industrial application through the host puts the new policy number on its doctrack row. */
public class ApproveApplicationForTRTest
{
	@TempDir
	File data;

	@Test
	void theDocumentRowTakesThePolicyNumber()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "000000001", "branch", "001", "policyNo", "00000000" });
		row("ipolrange@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "start", "20000001", "max", "20000999", "current", "20000005" });
		row("doctrack@cunderwrite", new String[] { "yymm", "6801", "appno", "000000001", "bookNo", "BK1" });
		// The host call runs under a preemptive 20-second limit, so a job that loops fails the
		// test instead of hanging it. Its Result is not checked; only the doctrack row is.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.urte.ApproveApplicationForTR",
				new String[] { "001", "001", "000000001", "6801", "I", "N", "0000001" }));
		Mrecord d = Masic.opens("doctrack@cunderwrite");
		// The key is yymm "6801" followed by the nine-digit application number "000000001".
		assertTrue(d.equal("6801000000001"));
		assertEquals("20000005", d.get("policyNo"));
	}
}
