/*
 * Builds one post-underwriting job whose process rows hold steps 01 and 54, and captures
 * System.out while ReadFile.main runs. The trimmed output must be exactly that job's policy
 * number, P0000001.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadFile lists the post-underwriting jobs that hold a process 54 step. */
public class ReadFileTest
{
	@TempDir
	File data;

	@Test
	void aJobWithAStep54IsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001", "receiveDate", "25670101", "jobNo", "01" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01", "processNo", "01" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "02", "processNo", "54" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// System.out is swapped for a buffer, and the finally restores it even if main throws, so
		// later code prints to the console again.
		System.setOut(new PrintStream(b, true));
		try {
			ReadFile.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("P0000001", b.toString().trim());
	}
}
