/*
 * Runs the ListYellowInfo batch, which writes yellow.txt in the working directory, against one
 * yellowinfo card per test. The second test then runs ModifyHealthCode, so the listing must come
 * first, and compares the stored code with the listed one.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListYellowInfo (its main) lists the yellow cards by their health code (T 30). */
public class ListYellowInfoTest
{
	@TempDir
	File data;

	@Test
	void cardOfCodeWIsListedWithItsNewCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000101", "healthCode", "W", "recordDate", "25670101" });
		File out = new File("yellow.txt");
		try {
			ListYellowInfo.main(new String[0]);
			// Read as ISO-8859-1 so every byte maps to exactly one character.
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// The W card appears with its new code W000000001.
			assertTrue(s.startsWith("0000000101:") && s.contains(":W000000001"), s);
		}
		finally {
			// The file sits in the working directory rather than the temporary one, so it is
			// removed in finally.
			out.delete();
		}
	}

	/** A card of code D is listed once, and ModifyHealthCode then stores the code it was listed with. */
	@Test
	void cardOfCodeDIsListedOnceAndGetsItsListedCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000102", "healthCode", "D", "recordDate", "25670101" });
		File out = new File("yellow.txt");
		try {
			ListYellowInfo.main(new String[0]);
			ModifyHealthCode.main(new String[0]);
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// Lines end in CRLF and split drops the trailing empty piece, so one listed card gives
			// length 1.
			assertEquals(1, s.split("\r\n").length, s);
			Mrecord m = Masic.opens("yellowinfo@cunderwrite");
			assertTrue(m.equal("0000000102"));
			assertEquals("D000000001", m.get("healthCode").trim());
		}
		finally {
			out.delete();
		}
	}
}
