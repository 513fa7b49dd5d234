package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The yearly averages of 2550 and 2551 per region (SearchPolicyAvg, from its main) in fileRegionAvg.txt. */
public class SearchPolicyAvgTest
{
	@TempDir
	File data;

	// twelve ordinary policies of region 009 in 2551-12 give an average of 1.00 and a highest month of 12 in the 51 columns
	@Test
	void year51FiguresReachTheFile() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This row gives region 009 its name.
		row("brafile@commontable", new String[] { "branch", "009", "branchName", "Region9" });
		for (int i = 10; i < 22; i++)
			row("daily255112@cunderwrite", new String[] { "regionCode", "009", "policyType", "O", "policyDate", "01", "policyNo", "100000" + i });
		File f = new File("fileRegionAvg.txt");
		try {
			SearchPolicyAvg.main(new String[0]);
			String[] c = new String(Files.readAllBytes(f.toPath()), "UTF-8").trim().split(":");
			// Column 0 is the region. Column 10 is the 51 average, 12 policies / 12 months = 1.00.
			// Column 14 is the highest month.
			assertEquals("009|1.00|000012", c[0] + "|" + c[10] + "|" + c[14]);
		}
		finally {
			f.delete();
		}
	}
}
