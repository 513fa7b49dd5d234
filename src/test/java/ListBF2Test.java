/*
 * Seeds one ordinary policy of day 09 in daily255204 and runs ListBF2's main. It checks that the
 * captured console output is exactly that one policy line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListBF2 prints the policies of days 09 and 10 that have no beneficiary. */
public class ListBF2Test
{
	@TempDir
	File data;

	@Test
	void printsThePolicyWithoutBeneficiary() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// No beneficiary row of any kind is seeded for this policy.
		row("daily255204@cunderwrite", new String[] { "policyType", "O", "policyDate", "09", "policyNo", "10000001" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ListBF2.main(new String[0]);
		}
		finally {
			System.setOut(out);
		}
		// trim drops the trailing line break before the exact comparison.
		assertEquals("pol = 10000001", b.toString("UTF-8").trim());
	}
}
