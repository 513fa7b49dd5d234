package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.MessageText;

/** SearchAppNoStat (its main) codes an application by the remark (T 80) of its forwarded case. */
public class SearchAppNoStatTest
{
	@TempDir
	File data;

	/**
	 * The files are written in the working directory; each is deleted once read, even when reading
	 * fails.
	 */
	static String read(File f) throws Exception
	{
		try {
			return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
		}
		finally {
			f.delete();
		}
	}

	// an old policy with a problem: the application goes to the problem file and gets code 14
	@Test
	void oldPolicyProblemIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "policyType", "2", "branch", "001", "attachment", "X", "yymm", "6701", "applicationNo", "A00000001",
			"policyNo", "10000001", "medical", "N" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "001", "tempPolicyNo", "T0000001", "class", "N" });
		row("region_forwardapp@cunderwrite", new String[] { "branch", "001", "tempPolicyNo", "T0000001", "remark", MessageText.OLD_POLICY_HAVE_PROBLEM });
		// Year 2567 and type 2 give the output names app2567_2.txt and problem2567_2.txt.
		SearchAppNoStat.main(new String[] { "2567", "2" });
		String app = read(new File("app2567_2.txt")), problem = read(new File("problem2567_2.txt"));
		// The exact match, trailing CRLF included, means the application is listed once.
		assertEquals("A00000001:14\r\n", app);
		assertTrue(problem.startsWith("A00000001:10000001:6701"), problem);
	}

	// a refusal cancelled in the given year is coded by its status (A gives 00)
	@Test
	void refusalOfTheGivenYearIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The cancelDate 25670301 falls in the year 2567 given.
		row("refuse@cunderwrite", new String[] { "refuseId", "R0001", "cancelDate", "25670301", "policyType", "2", "status", "A",
			"referenceNo", "A00000009", "payDate", "25670201" });
		SearchAppNoStat.main(new String[] { "2567", "O" });
		String app = read(new File("app2567_O.txt"));
		// Read only so the problem file gets deleted; its content is not checked.
		read(new File("problem2567_O.txt"));
		assertEquals("A00000009:00\r\n", app);
	}
}
