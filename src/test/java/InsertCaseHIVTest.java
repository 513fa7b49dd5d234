/*
 * Seeds two applications of branch 001 in appln5612 and runs InsertCaseHIV's main for month 5612.
 * It then checks that hivquantity5612 holds exactly one row, with an app count of 2.
 */
import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertCaseHIV counts a month's applications into one hivquantity row a branch. */
public class InsertCaseHIVTest
{
	@TempDir
	File data;

	@Test
	void applicationsOfABranchCountInOneRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln5612@cunderwrite", new String[] { "applicationNo", "A0000001", "branch", "001" });
		row("appln5612@cunderwrite", new String[] { "applicationNo", "A0000002", "branch", "001" });
		// the job writes its list of hits to /home/oper
		File list = new File("/home/oper/file255612_1.txt");
		// The parent directory is created before main runs, and the finally block removes the list
		// even if main throws.
		list.getParentFile().mkdirs();
		try {
			InsertCaseHIV.main(new String[] { "5612", "1", "" });
		}
		finally {
			list.delete();
		}
		Mrecord hiv = Masic.opens("hivquantity5612@rptcunw");
		assertTrue(hiv.first());
		assertEquals(2, Integer.parseInt(hiv.get("app")));
		// A second row would mean the branch's applications were split across rows, so next must
		// fail.
		assertFalse(hiv.next());
	}
}
