package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.run;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReportMain (its main, as ReportTask starts it) has a workbook report write the Masic report file it is given. */
public class ReportMainTest
{
	@TempDir
	File data;

	@Test
	void workbookGoesToTheReportStore() throws Exception
	{
		// The child JVM below gets the data folder only through its own -D flag, because a
		// property set in this JVM does not reach it.
		System.setProperty("masic.data", data.getPath());
		// user.name leads ReportMain's log (/home/<user>/ReportMain.log) into the data folder
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Duser.name=.." + data.getPath(), "-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.ReportMain",
			"unwapp", "rte.bl.underwrite.report.ReportExample", "rptcunw00000001@rptcunw");
		// Output goes to out.txt so the child cannot stall on a full, unread pipe.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		// A report name file@folder lands at data/folder/file.
		File f = new File(data, "rptcunw/rptcunw00000001");
		assertTrue(f.exists());
		// The workbook's first sheet is named after the report class given to ReportMain.
		assertEquals("ReportExample", new HSSFWorkbook(new FileInputStream(f)).getSheetName(0));
	}
}
