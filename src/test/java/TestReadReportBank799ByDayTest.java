import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestReadReportBank799ByDay (its main): the day's bank plan applications, one line each. */
public class TestReadReportBank799ByDayTest
{
	@TempDir
	File data;

	// the insured is named by title, first and last name, one blank between
	@Test
	void insuredJoinsTrimmedNames() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		// The date argument picks the applications recorded that day and names the file
		// TEST<date>.csv in the working directory.
		TestReadReportBank799ByDay.main(new String[] { "25570508" });
		File f = new File("TEST25570508.csv");
		// The file is written in TIS-620 and is deleted before the assertion so a failure leaves
		// no file behind.
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// Title, first and last name are trimmed and joined by single blanks; with no title the
		// name starts with a blank.
		assertTrue(s.contains(" Malee Dee:"), s);
	}

	// an application whose insured row is missing does not repeat the previous application's name
	@Test
	void missingInsuredLeavesTheNameBlank() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570509",
			"planCode", "BI01" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000002", "caseOwnerBranch", "799", "recordDate", "25570509",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		TestReadReportBank799ByDay.main(new String[] { "25570509" });
		File f = new File("TEST25570509.csv");
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// Splitting with -1 keeps trailing empty pieces, so the piece count less one is the number
		// of times the name appears.
		assertEquals(1, s.split("Malee Dee", -1).length - 1, s);
	}
}
