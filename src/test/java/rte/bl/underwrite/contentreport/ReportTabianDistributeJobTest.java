/*
 * Writes one post-underwrite job and its employee, runs makeReport with the report name and a
 * date, and reads reportstatus@unwapp to see how the run ended.
 */
package rte.bl.underwrite.contentreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Tabian distribution report, made as FileMaker makes it. */
public class ReportTabianDistributeJobTest
{
	@TempDir
	File data;

	// round 1 asked: the new round-1 job of the day is printed (status 1)
	@Test
	void roundOneJobIsPrinted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@unwpostunderwrite", new String[] { "employeeID", "0000001", "policyNo", "10000001", "jobNo", "01",
			"postStatusDate", "25670101", "postStatus", "01", "flagPrintTabian", "1", "firstName", "MALEE" });
		row("employee@unwtable", new String[] { "employeeNo", "0000001", "section", "1111", "firstName", "ANAN" });
		// The second element names the report and is the key later looked up in
		// reportstatus@unwapp; the fourth, 25670101, is the postStatusDate of the job row, so the
		// job falls on the day asked.
		new ReportTabianDistributeJob().makeReport(new String[] { "unwapp", "rpt001@unwapp", "", "25670101", "00", "1", "1" });
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal("rpt001@unwapp"));
		assertEquals("1", st.get("status"));
	}
}
