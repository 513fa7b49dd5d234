package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The underwriter workload report as FileMaker runs it (makeReport, month 256701). */
public class RtePrintUnderwrite3Test
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the report's temp is keyed on a field it does not hold ("plan"): the rows stay in the order
	// written, the employee's section row, then each section's closing 9999999 row
	@Test
	void rowsFollowTheSectionsInTheOrderWritten() throws Exception
	{
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1110", "position", "01", "firstName", "SOMCHAI" });
		row("daily256701@cunderwrite", new String[] { "applicationNo", "A00000001", "yymm", "6701", "attachment", "X", "policyType", "O", "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "underwriter", "0000001" });
		new RtePrintUnderwrite3().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "UTF-8");
		assertEquals(8 * 161, out.length());
		assertEquals("0000001", out.substring(70, 77));
		assertEquals("9999999", out.substring(161 + 70, 161 + 77));
	}
}
