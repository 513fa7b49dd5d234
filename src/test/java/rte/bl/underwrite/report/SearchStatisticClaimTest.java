package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The claim statistic tallies the lines of one code, market line and part in one row. */
public class SearchStatisticClaimTest
{
	@TempDir
	File data;

	@Test
	void oneMarketLineIsOneRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// sales L0001 under unit D0010000X1 under N112A: line 12 - 10 = 2; the five-character part is filed as 99999
		row("struct@sales", new String[] { "strid", "L0001", "salesID", "S000000001", "parentStrid", "D0010000X1" });
		row("struct@sales", new String[] { "strid", "D0010000X1", "parentStrid", "N112A" });
		// The program reads its input from this fixed absolute directory, so the directory is
		// created first.
		File dir = new File("/c/routine/underwrite/report/text");
		dir.mkdirs();
		File in = new File(dir, "statclaimp11A.txt");
		File out = new File("claim_p11A.txt");
		try {
			// Two identical lines must tally into one row with a count of 2.
			manit.TestData.write(in, "001:L0001:C:Y:N\n001:L0001:C:Y:N\n");
			SearchStatisticClaim.main(new String[] { "statclaimp11A.txt" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			assertTrue(text.startsWith("001:02:99999:00000002:00000002:"), text);
		}
		finally {
			in.delete();
			out.delete();
		}
	}
}
