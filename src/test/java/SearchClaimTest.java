/*
 * Runs SearchClaim and Read6576 in-process against one claim row each. Their input and output
 * files sit in the working directory and are deleted in finally blocks, so a failing assertion
 * leaves none behind.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchClaim writes a policy of SUMMARY_POLICY.csv that has a claim once (:33-43). */
public class SearchClaimTest
{
	@TempDir
	File data;

	@Test
	void aPolicyWithOneClaimIsWrittenOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "10000001", "receiveyyyymm", "256701" });
		File in = new File("SUMMARY_POLICY.csv").getAbsoluteFile();
		File out = new File("claim_original.txt");
		try {
			// Pipe-separated input comes out colon-separated with a CRLF ending and only its first
			// four fields; the fifth, D, is dropped.
			TestData.write(in, "10000001|A|B|C|D\n");
			SearchClaim.main(new String[] { "25670101" });
			assertEquals("10000001:A:B:C\r\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		}
		finally {
			in.delete();
			out.delete();
		}
	}

	// Read6576 255610 C walks the claims by okDate (key 2) and writes the one approved 25561005
	@Test
	void read6576ListsAClaimApprovedInTheMonth() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "10000002", "okDate", "25561005" });
		// The claimed policy gets a master row with a pay date in the same month as the approval.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "payDate", "25561001", "policyStatus1", "X" });
		File out = new File("claim255610.txt");
		try {
			Read6576.main(new String[] { "255610", "C" });
			// Splitting on CRLF must give two pieces for the one claim seeded.
			assertEquals(2, new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n").length);
		}
		finally {
			out.delete();
		}
	}
}
