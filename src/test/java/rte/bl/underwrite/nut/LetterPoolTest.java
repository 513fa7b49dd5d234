/*
 * Inserts four letter-pool rows directly with Mrecord, runs ClearLetterPool.main, and reopens the
 * table to check which rows now carry print status Y.
 */
package rte.bl.underwrite.nut;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A batch program (main) of the area: unprinted letters of the pool are marked printed. */
public class LetterPoolTest
{
	@TempDir
	File data;

	@Test
	void lettersAfter09068Reissued() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("letterpool@cunderwrite");
		// Each row holds a year, a letter number and a print status. The 2554 row shows that the
		// year limits the change, and the 09000 row shows that the number does.
		String[][] rows = { { "2555", "09000", "N" }, { "2555", "09070", "N" }, { "2555", "09072", "N" }, { "2554", "09999", "N" } };
		for (int i = 0; i < rows.length; i++) {
			m.set(' ');
			m.set("yyyy", rows[i][0]);
			m.set("letterNo", rows[i][1]);
			m.set("printStatus", rows[i][2]);
			m.insert();
		}
		ClearLetterPool.main(new String[0]);
		// only letters of 2555 numbered above 09068 change
		Mrecord r = Masic.opens("letterpool@cunderwrite");
		String[] expect = { "N", "Y", "Y", "N" };
		for (int i = 0; i < rows.length; i++) {
			// The key is the year followed by the letter number, so 2555 and 09070 give 255509070.
			r.equal(rows[i][0] + rows[i][1]);
			assertEquals(expect[i], r.get("printStatus"), rows[i][1]);
		}
	}
}
