package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.M;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch ReportCheckUpOfYear heads each hospital column with the caption of its region. */
public class ReportCheckUpOfYearTest
{
	@TempDir
	File data;

	@Test
	void otherHospitalsAreHeadedWithTheirOwnRegion() throws Exception
	{
		// hospital 1421 is of region 0; the added hospital 0000 is of region 6
		System.setProperty("masic.data", data.getPath());
		// Only hospital 1421 is written here. The program adds hospital 0000 itself.
		row("hospitalname@commontable", new String[] { "hospitalCode", "1421", "hospitalName", "H1" });
		File out = new File("checkup_2567.xls");
		try {
			ReportCheckUpOfYear.main(new String[] { "2567" });
			jxl.Sheet s = jxl.Workbook.getWorkbook(out).getSheet("checkup");
			// jxl counts cells as (column, row), both from 0.
			assertEquals(M.stou("\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb"), s.getCell(2, 1).getContents());
		} finally {
			out.delete();
			// The text file of the same run is removed too. Both files are written to the working
			// directory.
			new File("checkup_2567.txt").delete();
		}
	}
}
