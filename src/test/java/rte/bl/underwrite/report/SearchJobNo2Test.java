/*
 * Calls SearchJobNo2.main for employee 00012345 and period 256802 and captures what it prints. The
 * data is seeded once for the whole class, which is why the temp directory is static. System.out
 * is swapped for a buffer and restored in finally, so later output goes back to the console.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A concluded job 11 of policy period 256711 falls in 256802 (hispostunderwrt@unwpostunderwrite
 * policyPeriod T 6, the year and month the job reads with substring(0,4) and substring(4)).
 */
public class SearchJobNo2Test
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// Job 11 of policy period 256711, three months before the queried 256802, with postStatus
		// 25.
		row("hispostunderwrt@unwpostunderwrite", new String[] { "employeeID", "00012345", "policyNo", "12345678",
			"receiveDate", "25671105", "jobNo", "11", "postStatus", "25", "policyPeriod", "256711" });
	}

	@Test
	void jobElevenDatedThreeMonthsOnFromItsPeriod() throws Exception
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			SearchJobNo2.main(new String[] { "00012345", "256802" });
		}
		finally {
			System.setOut(old);
		}
		// The captured text also serves as the failure message.
		assertTrue(b.toString("UTF-8").contains("policyNo : 12345678"), b.toString("UTF-8"));
	}
}
