import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CreateReportAG counts the reportag cases of each sum by phone flag and age band. */
public class CreateReportAGTest
{
	@TempDir
	File data;

	@Test
	void casesOfTwoAgesOfOneBandAreAddedUp() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Ages 12 and 15 both fall in band 10-19, so their cases add up to 1 + 2 = 3.
		row("reportag@rptcunw", new String[] { "policyType", "I", "sum", "1000-2000", "phone", "Y", "age", "12", "sex", "M",
			"addressType", "B", "case", "1" });
		row("reportag@rptcunw", new String[] { "policyType", "I", "sum", "1000-2000", "phone", "Y", "age", "15", "sex", "M",
			"addressType", "B", "case", "2" });
		// the workbook is written to the working directory
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "CreateReportAG", "I");
		// The workbook lands in the working directory, so the child runs in the temp directory.
		// Otherwise it would write into the project folder.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		jxl.Sheet s = jxl.Workbook.getWorkbook(new File(data, "ReportAgentPhoneIND.xls")).getSheet(0);
		// row 2 is the first sum; column 2 the phone band 10-19, 9 its block total, 27 the total
		assertEquals("3", s.getCell(2, 2).getContents());
		// Only one band has cases, so the block total and the grand total equal the band cell.
		assertEquals("3", s.getCell(9, 2).getContents());
		assertEquals("3", s.getCell(27, 2).getContents());
	}
}
