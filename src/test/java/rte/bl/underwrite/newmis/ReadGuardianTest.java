package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import manit.M;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The list of guardian riders without a status date (ReadGuardian, from its main). */
public class ReadGuardianTest
{
	@TempDir
	File data;

	// riderType is held 4 wide; the policy of a two-letter guardian rider with no status date is printed
	@Test
	void policyOfAGuardianRiderWithoutDateIsPrinted() throws Exception
	{
		// Pointing masic.data at the temp folder makes the row written next go there, so each test
		// starts from empty data.
		System.setProperty("masic.data", data.getPath());
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", M.stou("\u00a4\u00ba"), "riderStatusDate", "00000000" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// main only prints, so System.out is swapped for a buffer; the finally restores it even if
		// main throws.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ReadGuardian.main(new String[0]);
		}
		finally {
			System.setOut(out);
		}
		// The printed text is the failure message, so a miss shows what main wrote.
		assertTrue(b.toString("UTF-8").contains("PolicyNo + 10000001"), b.toString("UTF-8"));
	}
}
