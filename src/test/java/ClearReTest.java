/*
 * Writes two workreins rows for application B00000002 and one for B00000003, runs ClearRe with
 * 5101 and B00000002, then walks workreins from first to last. The rows left are joined as
 * application number plus sequence, each followed by a space. Only B0000000301 may remain.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ClearRe plan appno deletes the application's workreins rows and no other (:38-45). */
public class ClearReTest
{
	@TempDir
	File data;

	@Test
	void theNextApplicationKeepsItsRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("workreins@cunderwrite", new String[] { "applicationNo", "B00000002", "sequenceNo", "01", "companyCode", "MS" });
		row("workreins@cunderwrite", new String[] { "applicationNo", "B00000002", "sequenceNo", "02", "companyCode", "MS" });
		// This row comes right after the deleted application in key order, so a delete loop that
		// ran past its application would remove it too.
		row("workreins@cunderwrite", new String[] { "applicationNo", "B00000003", "sequenceNo", "01", "companyCode", "MS" });
		ClearRe.main(new String[] { "5101", "B00000002" });
		Mrecord m = Masic.opens("workreins@cunderwrite");
		String rows = "";
		// first and next return false at the end, which ends the loop; on an empty table rows
		// stays empty.
		for (boolean ok = m.first(); ok; ok = m.next())
			rows += m.get("applicationNo") + m.get("sequenceNo") + " ";
		assertEquals("B0000000301 ", rows);
	}
}
