/*
 * Seeds three net books: two years for region P01 and one for P02. TestSearchUnwBook.main runs
 * with standard output captured, and exactly three lines must be printed. That happens only if the
 * search moves from one year to the next and then on to the next region. The timeout runs the test
 * in a separate thread, so a search that loops fails instead of hanging.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** TestSearchUnwBook prints the net books of the region, year after year, then of the next region. */
public class TestSearchUnwBookTest
{
	@TempDir
	File data;

	@Test
	@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void goesOnToTheNextYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("region_informbook@cunderwrite", new String[] { "regionCode", "P01", "yyyy", "2552", "bookNo", "000001", "netFlag", "Y" });
		row("region_informbook@cunderwrite", new String[] { "regionCode", "P01", "yyyy", "2553", "bookNo", "000001", "netFlag", "Y" });
		row("region_informbook@cunderwrite", new String[] { "regionCode", "P02", "yyyy", "2552", "bookNo", "000001", "netFlag", "Y" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Output is captured and decoded as UTF-8 so that the line count is taken from the printed
		// text.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			TestSearchUnwBook.main(new String[0]);
		}
		finally {
			// The real standard output is restored even if main throws.
			System.setOut(out);
		}
		// One line per seeded book gives 3.
		assertEquals(3, b.toString("UTF-8").split("\n").length);
	}
}
