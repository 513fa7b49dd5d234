/*
 * Writes two dmmaster policies for the same name with pay status # and their dmapplication rows,
 * then runs CheckPolicyFLP. It reads Policy_Freelook.csv from the working directory as ISO-8859-1.
 * After the first colon, the counts on the second line must read 0:1:0:0:0 once spaces are
 * removed. The file is deleted in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch CheckPolicyFLP counts each free-look person once, under the number of free-look policies he holds. */
public class CheckPolicyFLPTest
{
	@TempDir
	File data;

	@Test
	void aPersonWithTwoFreeLookPoliciesIsCountedOnceUnderTwo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both rows share first and last name, so one person holds two free-look policies.
		for (int i = 1; i <= 2; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "8000000" + i, "firstName", "Somchai", "lastName", "Dee",
					"payStatus", "#", "referenceNo", "560100000" + i });
			row("dmapplication5601@cunderwrite", new String[] { "applicationNo", "00000" + i, "sex", "M" });
		}
		File out = new File("Policy_Freelook.csv");
		try {
			CheckPolicyFLP.main(new String[0]);
			String[] line = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1").split("\n");
			// Spaces are removed before comparing, so only the count values decide the result.
			assertEquals("0:1:0:0:0", line[1].substring(line[1].indexOf(':') + 1).replace(" ", ""));
		}
		finally {
			out.delete();
		}
	}
}
