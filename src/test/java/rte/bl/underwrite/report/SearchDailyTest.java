package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchDaily counts the daily rows by the day gap from payment to policy date. */
public class SearchDailyTest
{
	@TempDir
	File data;

	// SearchDaily (its main): a gap of 4 days seen after one of 40 gets its own row
	@Test
	void searchDailyCountsGap4ApartFrom40() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Table 255403 is March 2554, and policyDate gives the day (the 1st). Paying on 20 January
		// is 11 + 28 + 1 = 40 days before it.
		row("daily255403@cunderwrite", new String[] { "policyNo", "10000001", "payDate", "25540120", "policyDate", "01" });
		// Paying on 25 February is 3 + 1 = 4 days before 1 March, so this gap of 4 comes after the
		// gap of 40.
		row("daily255403@cunderwrite", new String[] { "policyNo", "10000002", "payDate", "25540225", "policyDate", "01" });
		File f = new File("daily2.txt");
		try {
			SearchDaily.main(new String[0]);
			// Each gap is padded to five places before a nine-digit count. Gap 4 is listed before
			// 40 although it was seen second.
			assertEquals("4    :000000001 40   :000000001", new String(Files.readAllBytes(f.toPath())).trim().replace("\r\n", " "));
		} finally {
			f.delete();
			// daily.txt is removed too, so the working directory is left empty.
			new File("daily.txt").delete();
		}
	}
}
