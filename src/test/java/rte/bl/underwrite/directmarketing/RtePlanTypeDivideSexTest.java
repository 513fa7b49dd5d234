/*
 * Seeds two male holders, one in the ordinary master and one in the industrial master, each linked
 * through name and person rows. It runs makeReport directly and scans the written rpt004 file for
 * the G.Tol record.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plan type report as FileMaker runs it (makeReport): owner and report name. */
public class RtePlanTypeDivideSexTest
{
	@TempDir
	File data;

	// Two male holders, one ordinary and one individual: the G.Tol row counts both in mTol
	@Test
	void grandTotalSumsTheMaleColumn() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N0000001" });
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "nameID", "N0000002" });
		row("name@mstperson", new String[] { "nameID", "N0000001", "personID", "P0000001" });
		row("name@mstperson", new String[] { "nameID", "N0000002", "personID", "P0000002" });
		row("person@mstperson", new String[] { "personID", "P0000001", "birthDate", "25300101", "sex", "M" });
		row("person@mstperson", new String[] { "personID", "P0000002", "birthDate", "25300101", "sex", "M" });
		// The report is then read back from unwapp/rpt004 under the temporary data directory.
		new RtePlanTypeDivideSex().makeReport(new String[] { "unwapp", "rpt004@unwapp" });
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt004").toPath());
		String mTol = "";
		// Records are fixed at 182 bytes; the bound stops before any trailing partial record, and
		// if several G.Tol records exist the last one wins.
		for (int i = 0; i + 182 <= b.length; i += 182) {
			String rec = new String(b, i, 182, "ISO-8859-1");
			if (rec.startsWith("G.Tol"))
				mTol = rec.substring(65, 74).trim();
		}
		assertEquals(2, Integer.parseInt(mTol));
	}
}
