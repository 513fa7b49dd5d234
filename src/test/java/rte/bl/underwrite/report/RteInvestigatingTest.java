package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The investigator report as FileMaker runs it (makeReport, month 256701): an investigator's case of
 * the month and the misclaim he voided in it, counted in his row (pay1 after caseOrd1).
 */
public class RteInvestigatingTest
{
	@TempDir
	File data;

	@Test
	void misclaimCountsAreInTheInvestigatorsRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("investigation@cunderwrite", new String[] { "orderNo", "O00000001", "resultDate", "25670115", "planCode", "0001" });
		row("invworkemployee@cunderwrite", new String[] { "orderNo", "O00000001", "employeeNo", "0000001" });
		row("invemployee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Anan" });
		row("unwmisclaim@cunderwrite", new String[] { "investigator", "0000001", "voidDate", "25670120", "policyType", "O", "reason", "01", "result", "01" });
		// The arguments are owner, report name and month; the report is written at unwapp/rpt001
		// under the data directory.
		new RteInvestigating().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "UTF-8");
		// The row starts with the employeeNo, seven characters long.
		assertEquals("0000001", out.substring(0, 7));
		// This is the four-digit pay1 count, 0001 for the one misclaim voided in the month.
		assertEquals("0001", out.substring(83, 87));
	}
}
