package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The foreigners' report as FileMaker runs it (makeReport: owner, report, from and to month, country
 * code 2 for Chinese ID numbers): each month of the range is read once, January to March.
 */
public class RteCreateFileForeignerTest
{
	@TempDir
	File data;

	@Test
	void readsEveryMonthOfTheRange() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Four months get one policy each; April lies past the range 256701 to 256703.
		for (int m = 1; m <= 4; m++)
			row("daily25670" + m + "@cunderwrite", new String[] { "policyNo", "1000000" + m, "idNo", "CHN00000000" + m, "attachment", "A", "yymm", "6701", "applicationNo", "A6700000" + m });
		new RteCreateFileForeigner().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701", "256703", "2" });
		// The report goes under the data directory, at the owner and then the report name before
		// the @.
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "UTF-8");
		// March is read and April, past the range, is not
		assertEquals(3, out.split("CHN", -1).length - 1, out);
		assertTrue(out.contains("CHN000000003") && !out.contains("CHN000000004"), out);
	}
}
