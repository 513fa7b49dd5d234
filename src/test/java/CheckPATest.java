/*
 * Writes two laser print queue rows for branch 001 and a credit list naming only 10000002. It then
 * runs CheckPA for 25670310 in a separate JVM and checks that the output holds that policy's queue
 * flags. The child process and this test read the same temp folder through -Dmasic.data. The
 * credit file sits at a fixed absolute path and is deleted in finally, even when the run fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckPA prints the laser print queue row of each policy its credit list names, found on
 * laser_printqueue key 1 by branch + "R" + policyNo (CheckPA:69).
 */
public class CheckPATest
{
	@TempDir
	File data;

	@Test
	void printsTheQueueRowOfThePolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "branch", "001" });
		// Policy 10000001 has the opposite flags, so picking the wrong queue row would print 1 0 0
		// instead.
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "A67000001", "policyNo", "10000001",
			"branch", "001", "policyType", "R", "waterMark", "1", "plainPaper", "0", "ownerCard", "0" });
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "A67000002", "policyNo", "10000002",
			"branch", "001", "policyType", "R", "waterMark", "0", "plainPaper", "1", "ownerCard", "1" });
		// the credit list of three days before the date given (/home/oper/credit<yyyymmdd>.txt)
		File credit = new File("/home/oper/credit25670307.txt");
		// 25670310 less three days is 25670307, the date in the file name; the policy number comes
		// before the colon.
		write(credit, "10000002:credit\n");
		File out = new File(data, "out.txt");
		try {
			ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
				"-cp", System.getProperty("java.class.path"), "CheckPA", "25670310");
			// Output and errors go to one file, which becomes the assertion message below.
			pb.redirectErrorStream(true).redirectOutput(out);
			assertEquals(0, run(pb));
		}
		finally {
			credit.delete();
		}
		String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// 0 1 1 are waterMark, plainPaper and ownerCard of the second queue row.
		assertTrue(text.contains("10000002 0 1 1"), text);
	}
}
