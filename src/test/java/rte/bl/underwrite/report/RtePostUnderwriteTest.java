package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The post-underwrite report as FileMaker runs it (makeReport, month 256704, which reads postings of
 * 256701): an employee's job-11 posting and the claim he voided that month, in his row (pay1 after
 * caseOrd1), and the count of employees (p3, the last column).
 */
public class RtePostUnderwriteTest
{
	@TempDir
	File data;

	@Test
	void claimCountsAndTotalsAreInTheEmployeesRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "firstName", "Anan" });
		// The posting's period 256701 is the one the report month 256704 reads, per the class
		// comment.
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "10000001", "jobNo", "11", "typeOfPolicy", "O", "policyPeriod", "256701" });
		row("unwmisclaim@cunderwrite", new String[] { "postunderwriter", "0000001", "voidDate", "25670110", "policyType", "O", "reason", "01", "result", "01" });
		new RtePostUnderwrite().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256704" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "UTF-8");
		// The employee's row starts its employeeNo at offset 70.
		assertEquals("0000001", out.substring(70, 77));
		assertEquals("0001", out.substring(87, 91));
		// The last six characters hold the employee count, which is 1 once the padding is trimmed.
		assertEquals("1", out.substring(out.length() - 6).trim());
	}
}
