/*
 * Calls makeReport of two report classes directly with the folder, an output name@folder and the
 * year, then reads what they leave behind. One leaves a status row for an empty year; the other
 * writes a report file of the inforce rows of one company and account.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The reinsurance reports that FileMaker starts (makeReport): the status of an empty year, the inforce rows joined to their cessions. */
public class ReinsReportsTest
{
	@TempDir
	File data;

	@Test
	void emptyYearIsRecordedAsNoData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// No tables are seeded, so the year has no data, and the status row is keyed by the output
		// name rpt001.
		new RteReportRein().makeReport(new String[] { "unwapp", "rpt001@unwapp", "2567" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal("rpt001"));
		assertEquals("2", st.get("status").trim());
	}

	@Test
	void inforceRowOfACessionWithoutReinsureRecordIsLeftOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "planCode", "0001", "effectiveDate", "25600101", "payYear", "10",
			"insuredAge", "30" });
		// Both inforce rows match the company MG and account A01 passed in, but only C00001 has a
		// reinsure row to join to.
		row("inforcelist2567@cunderwrite", new String[] { "companyCode", "MG", "cession", "C00001", "reType", "O", "accountCode", "A01",
			"policyNo", "P0000001" });
		row("inforcelist2567@cunderwrite", new String[] { "companyCode", "MG", "cession", "C00002", "reType", "O", "accountCode", "A01",
			"policyNo", "P0000002" });
		new RteReportIF().makeReport(new String[] { "unwapp", "rpt002@unwapp", "2567", "MG", "A01" });
		// The report is read as ISO-8859-1, so each byte becomes one character and any byte value
		// decodes.
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt002").toPath()), "ISO-8859-1");
		assertTrue(out.contains("C00001P0000001") && !out.contains("C00002"), out);
	}
}
