/*
 * Runs ReportDailyByBranch.main with a date and a company code over the monthly misbank tables,
 * and checks a region's line. The first test reads it from the captured console and the second
 * from the misbank<company>_<date>.txt file. Each expected line is the region code and twelve
 * five-digit monthly counts, then, after ||, a total followed by four more counts.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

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
		System.setProperty("masic.data", data.getPath());
		row("misbank256601@cunderwrite", new String[] { "compCode", "01", "policyDate", "25660110", "regionCode", "001", "num", "3" });
		row("misbank256612@cunderwrite", new String[] { "compCode", "01", "policyDate", "25661205", "regionCode", "001", "num", "2", "type", "#" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The stream is UTF-8 so that b.toString("UTF-8") decodes what main printed; the file main
		// also writes is deleted in the finally.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ReportDailyByBranch.main(new String[] { "25661215", "01" });
		}
		finally {
			System.setOut(old);
			new File("misbank01_25661215.txt").delete();
		}
		String out = b.toString("UTF-8");
		// 3 in January and 2 in December sum to the total 00005 after the ||.
		assertTrue(out.contains("001:00003:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000:00002||00005:00001:00001:00000:00000"), out);
	}

	// the report file misbank<company>_<date>.txt holds a line for each region, as printed
	@Test
	void reportFileHoldsALineForEachRegion() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("misbank256601@cunderwrite", new String[] { "compCode", "02", "policyDate", "25660110", "regionCode", "001", "num", "3" });
		row("misbank256601@cunderwrite", new String[] { "compCode", "02", "policyDate", "25660112", "regionCode", "002", "num", "1", "type", "X" });
		File f = new File("misbank02_25660131.txt");
		try {
			ReportDailyByBranch.main(new String[] { "25660131", "02" });
			String s = new String(Files.readAllBytes(f.toPath()), "UTF-8");
			assertTrue(s.contains("001:00003:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000||00003:00001:00000:00000:00000"), s);
			// Each region keeps its own line: region 002's single January count of 1 is also its
			// total, 00001.
			assertTrue(s.contains("002:00001:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000:00000||00001:00000:00000:00001:00000"), s);
		}
		finally {
			f.delete();
		}
	}
}
