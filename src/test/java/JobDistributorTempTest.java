/*
 * Seeds a plan spec, an application of 6701 and its queue row in tmppreunderwrt, then runs
 * JobDistributorTemp's main. It looks up job6701 by the application number followed by a two-digit
 * number. It expects one job with processNo 01 and one with processNo 02.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pre-underwriting batch distribution writes the document job and the premium job of a new application. */
public class JobDistributorTempTest
{
	@TempDir
	File data;

	@Test
	void queuedApplicationGetsDocumentAndPremiumJobs()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "U001", "groups", "UL" });
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "670000001", "tempRpNo", "R00000000001", "branch", "002",
			"planCode", "U001", "lastName", "Dee", "payDate", "25670104" });
		row("tmppreunderwrt@unwqueueing", new String[] { "applicationNo", "670000001", "processNo", "01", "inYYMM", "25670100",
			"sum", "100000", "quota", "10", "reserve", "1", "bookNo", "BK12" });
		// PlanSpec's reset runs after the planspec row is written and before main, so the job
		// starts from the plan rows of this data directory.
		insure.PlanSpec.resetPlan();
		JobDistributorTemp.main(new String[0]);
		Mrecord job = Masic.opens("job6701@unwapplication");
		assertTrue(job.equal("670000001" + "01"));
		assertEquals("01", job.get("processNo"));
		// The first job's remark ends with the application's tempRpNo R00000000001.
		assertTrue(job.get("remark").trim().endsWith("R00000000001"));
		assertTrue(job.equal("670000001" + "02"));
		assertEquals("02", job.get("processNo"));
	}
}
