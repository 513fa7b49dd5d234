/*
 * Seeds one position's six limits and runs TestAuthority.main, which writes author_ord.txt to the
 * working directory, deleted before and after the run. Two lines for position P1 are expected
 * there.
 */
package rte.bl.underwrite.test;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The authority table of medical decisions: a position may approve up to its six limits in limitauthorize@cunderwrite. */
public class TestAuthorityTest
{
	@TempDir
	File data;

	@Test
	void positionApprovesWithinItsLimits() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("limitauthorize@cunderwrite", new String[] { "position", "P1", "maxSum", "2000000", "maxAccSum", "2000000", "maxPASum", "0",
			"maxEM", "200", "maxGIOSum", "0", "maxCreditSum", "0" });
		File out = new File("author_ord.txt");
		out.delete();
		try {
			TestAuthority.main(new String[0]);
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// Both lines carry 2000000 and 1500000. The fourth field 200, equal to maxEM, comes
			// with Y; 350, above it, comes with N. Only the file's first 60 characters are shown
			// on failure.
			assertTrue(text.contains("\nP1;2000000;1500000;200;Y;") && text.contains("\nP1;2000000;1500000;350;N;"), text.substring(0, Math.min(60, text.length())));
		}
		finally {
			out.delete();
		}
	}
}
