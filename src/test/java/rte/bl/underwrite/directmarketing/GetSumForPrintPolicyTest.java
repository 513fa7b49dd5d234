package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The print-queue summary (GetSumForPrintPolicy, an MrteUsr). */
public class GetSumForPrintPolicyTest
{
	@TempDir
	File data;

	// with no PA range flagged R, the "*" range is read: 10 numbers left gives the warning row, not the empty-range row
	@Test
	void fallbackPaRangeWarnsWhenFewNumbersAreLeft()
	{
		// Set before any row is written, so both the rows and the program's reads use this test's
		// own temp directory.
		System.setProperty("masic.data", data.getPath());
		// maxRpno 100 less current 90 leaves 10 numbers; flagged "*", this is the range read when
		// none is flagged R.
		row("pfrange@cunderwrite", new String[] { "flag", "*", "maxRpno", "0000000000000100", "current", "0000000000000090" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.GetSumForPrintPolicy", new String[0]);
		String rows = "";
		// Each result element is a String[]; only its first cell, the printed line, is joined for
		// the checks.
		for (Object o : (Vector) r.value())
			rows += ((String[]) o)[0] + "\n";
		assertTrue(rows.contains("*** PA "), rows);
		assertTrue(!rows.contains("!!! PA "), rows);
	}
}
