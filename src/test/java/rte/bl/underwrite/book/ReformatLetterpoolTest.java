/*
 * Seeds three letter-pool rows, two of them with the same year and letter number, and runs
 * ReformatLetterpool. The test expects status 1 and a data file of two lines. The duplicate's
 * insert fails, yet the 00002 row after it is still written.
 */
package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rebuilt letter pool keeps the rows after one that cannot be inserted. */
public class ReformatLetterpoolTest
{
	@TempDir
	File data;

	@Test
	void rowsAfterAFailedInsertAreKept() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("inm_letterpool@unwhbo", new String[] { "yyyy", "2567", "letterNo", "00001" });
		// This row repeats the previous row's key, so its insert is the one that fails.
		row("inm_letterpool@unwhbo", new String[] { "yyyy", "2567", "letterNo", "00001" });
		row("inm_letterpool@unwhbo", new String[] { "yyyy", "2567", "letterNo", "00002" });
		assertEquals(1, RteHost.run("rte.bl.underwrite.book.ReformatLetterpool", new String[0]).status());
		// Counts the lines of the rebuilt data file.
		assertEquals(2, Files.readAllLines(new File(data, "unwhbo/letterpool.dat").toPath()).size());
	}
}
