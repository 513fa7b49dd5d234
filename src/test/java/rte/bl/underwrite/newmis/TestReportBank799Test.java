package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestReportBank799 (its main): the months' bank plan policies into a CSV named after the start month. */
public class TestReportBank799Test
{
	@TempDir
	File data;

	@Test
	void agentJoinsTrimmedNames() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Daily files are per month, named by year and month.
		row("daily255705@cunderwrite", new String[] { "policyDate", "25570508", "branch", "799", "policyNo", "10000001", "planCode", "BI01" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001", "salesID", "S000000001" });
		row("dsubmit@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "000000799", "firstName", "Malee",
			"lastName", "Dee" });
		// The start and end dates fall on the same day.
		TestReportBank799.main(new String[] { "25570508", "25570508" });
		// The CSV is written to the working directory, named after the start month, so it is read
		// and then deleted.
		File f = new File("255705.csv");
		// It is read as TIS-620 to match the bytes the job writes.
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// Fields are colon-separated; the agent field starts with a space and joins the trimmed
		// names with one space.
		assertTrue(s.contains(" Malee Dee:"), s);
	}

	// the start day holds for the first month only: a policy of the 2nd of the next month is listed
	@Test
	void laterMonthIsReadFromItsFirstDay() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// May exists but is empty, so any output line can only come from June.
		write(new File(data, "cunderwrite/daily255705.dat"), "");
		// This policyDate holds the day only.
		row("daily255706@cunderwrite", new String[] { "policyDate", "02", "branch", "799", "policyNo", "10000002", "planCode", "BI01" });
		// Starting on the 15th would drop a June 2 policy if the start day were applied to every
		// month.
		TestReportBank799.main(new String[] { "25570515", "25570630" });
		File f = new File("255705.csv");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// The policy number is the first field of the first line.
		assertTrue(s.startsWith("10000002:"), s);
	}
}
