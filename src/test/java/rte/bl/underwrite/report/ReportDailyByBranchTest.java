package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The year's bank-channel counts of a company by region, printed to the console (a batch program). */
public class ReportDailyByBranchTest
{
	@TempDir
	File data;

	@Test
	void regionLineShowsDecemberAndTheTotal() throws Exception
	{
		// Set before any row is written, so the test rows and the report both use this test's own
		// temporary folder.
		System.setProperty("masic.data", data.getPath());
		// Both rows are company 01, region 001: 3 in January and 2 in December.
		row("misbank256601@cunderwrite", new String[] { "compCode", "01", "policyDate", "25660110", "regionCode", "001", "num", "3" });
		row("misbank256612@cunderwrite", new String[] { "compCode", "01", "policyDate", "25661205", "regionCode", "001", "num", "2", "type", "#" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output is captured as UTF-8 and System.out is always put back, even if main throws.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ReportDailyByBranch.main(new String[] { "25661215", "01" });
		}
		finally {
			System.setOut(old);
			// The report also leaves misbank<company>_<date>.txt in the working directory. It is
			// removed so it does not build up between runs.
			new File("misbank01_25661215.txt").delete();
		}
		String out = b.toString("UTF-8");
		// Twelve 5-wide month counts for region 001: January 00003 and December 00002. After the
		// || comes the year's total, 3 + 2 = 00005.
		assertTrue(out.contains("001:00003:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000:00002||00005:00001:00001:00000:00000"), out);
	}
}
