package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch BackDateRe reinsures the run date and, on the first working day of a month, the month before. */
public class BackDateReTest
{
	@TempDir
	File data;

	@Test
	void januaryGoesBackToTheThirtyFirstOfDecember() throws Exception
	{
		// each run prints the date it is for (or names it in its credit file under /home/oper)
		System.setProperty("masic.data", data.getPath());
		// The batch writes its credit files under /home/oper, so the folder must exist.
		new File("/home/oper").mkdirs();
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Standard output is captured to read the date the run prints.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			// 25680101 is the first of the month, so the run also covers the last day of the month
			// before, 25671231.
			BackDateRe.main(new String[] { "B", "25680101" });
		} finally {
			// Output is restored and both credit files removed even when main throws.
			System.setOut(out);
			new File("/home/oper/credit25680101.txt").delete();
			new File("/home/oper/credit25671231.txt").delete();
		}
		assertTrue(b.toString("UTF-8").contains("25671231"), b.toString("UTF-8"));
	}
}
