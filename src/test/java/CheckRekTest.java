/*
 * Links branch 001 to region R01 in portbook and places one rekpfile policy of that branch on
 * 25680101. It then runs CheckRek for that region and date with System.out captured. The trimmed
 * output must be the single policy number and nothing else.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckRek prints the policies of a policy date whose branch is one of the region's portbook branches. */
public class CheckRekTest
{
	@TempDir
	File data;

	@Test
	void printsThePolicyOfTheRegionsBranch() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "R01" });
		row("rekpfile@cunderwrite", new String[] { "policyNo", "10000001", "branch", "001", "policyDate", "25680101" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			CheckRek.main(new String[] { "R01", "25680101" });
		}
		finally {
			System.setOut(out);
		}
		// Trimming removes only surrounding whitespace, so any extra line or header makes the
		// equality fail.
		assertEquals("10000001", b.toString("UTF-8").trim());
	}
}
