/*
 * Seeds two daily policies whose master insuredAge is 31 while the application says 30, each with
 * its name and person rows. It runs CheckPer for month 256801 and parses the captured output.
 * Exactly two lines are expected, and the second ends with the application age and the master age
 * joined by a colon.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch CheckPer lists every daily policy whose master age or person data differs from the application. */
public class CheckPerTest
{
	@TempDir
	File data;

	@Test
	void listsEachMismatchWithBothAges() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// Keys are built by appending i, giving 80000001/80000002 and A00000001/A00000002, so
			// the loop bound must stay a single digit.
			row("daily256801@cunderwrite", new String[] { "policyType", "O", "policyNo", "8000000" + i, "yymm", "6801", "applicationNo", "A0000000" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "8000000" + i, "nameID", "N" + i, "insuredAge", "31" });
			row("appln6801@cunderwrite", new String[] { "applicationNo", "A0000000" + i, "policyNo", "8000000" + i, "age", "30", "insuredAge", "30" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
			row("person@mstperson", new String[] { "personID", "P" + i });
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			CheckPer.main(new String[] { "256801" });
		}
		finally {
			System.setOut(old);
		}
		// trim drops the trailing newline, which would otherwise change the line count.
		String[] line = b.toString("UTF-8").trim().split("\n");
		assertEquals(2, line.length);
		// The last five characters, 30:31, are the application age 30 followed by the master age
		// 31.
		assertEquals("30:31", line[1].substring(line[1].length() - 5));
	}
}
