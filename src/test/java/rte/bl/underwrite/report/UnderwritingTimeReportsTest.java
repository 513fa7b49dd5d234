/*
 * Each test seeds one row of a monthly performance file, calls makeReport directly and checks the
 * size of the report file it writes. makeReport is given a data subdirectory, a report key, the
 * month and section 0. The expected size is two fixed-width rows, so the length alone shows both
 * rows were written.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The service-time and turnaround reports of a section (makeReport); section 0 takes every section. */
public class UnderwritingTimeReportsTest
{
	@TempDir
	File data;

	@Test
	void serviceTimeOfSectionZeroTakesEverySection() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mispre_performance256702@cunderwrite", new String[] { "whichUnderwrt", "1", "employeeID", "0000001", "medical", "N",
			"count", "3", "outlineCount", "1", "totalTime", "30" });
		// Section 0 is asked for while the row carries whichUnderwrt 1, so the row counts only if
		// section 0 takes every section.
		new RteUnderwritingServiceTime().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256702", "0" });
		// the month row (C) and the year-to-date row (A)
		assertEquals(2 * (1 + 7 + 90 + 1 + 2 + 1 + 5 + 5 + 6), new File(data, "unwapp/rpt001").length());
	}

	@Test
	void turnaroundOfSectionZeroTakesEverySection() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mispre_turnaround256702@cunderwrite", new String[] { "whichUnderwrt", "1", "employeeID", "0000001", "inform", "N",
			"medical", "N", "count", "3", "outlineCount", "1", "totalTime", "30" });
		new RteUnderwritingTurnAroundTime().makeReport(new String[] { "unwapp", "rpt002@unwapp", "256702", "0" });
		// Worked example: each turnaround row has one more byte than a service-time row, 119
		// against 118, so the file is 238 bytes instead of 236.
		assertEquals(2 * (1 + 7 + 90 + 1 + 2 + 1 + 1 + 5 + 5 + 6), new File(data, "unwapp/rpt002").length());
	}
}
