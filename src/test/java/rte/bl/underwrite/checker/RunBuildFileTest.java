/*
 * Runs RunBuildFile.main with list 1, then checks that two @unitlink tables exist, one named with
 * the current year and month.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import utility.cfile.CFile;
import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RunBuildFile 1 builds every @unitlink table of its list. */
public class RunBuildFileTest
{
	@TempDir
	File data;

	@Test
	void listIsBuiltToItsEnd()
	{
		System.setProperty("masic.data", data.getPath());
		RunBuildFile.main(new String[] { "1" });
		// The table name takes characters 2 to 5 of the system date, so the check follows the
		// month the test runs in.
		assertTrue(CFile.isFileExist("strategy_detail" + DateInfo.sysDate().substring(2, 6) + "@unitlink"));
		assertTrue(CFile.isFileExist("newcase_payonline@unitlink"));
	}
}
