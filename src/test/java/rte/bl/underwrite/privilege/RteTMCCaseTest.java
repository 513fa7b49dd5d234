/*
 * Seeds one EU application whose only rider is an N rider with premium 5000, runs RteTMCCase.main
 * for seller S000000001, and reads tmccase.txt from the working directory.
 */
package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteTMCCase (its main, the seller's cases of 2553-07/08) into tmccase.txt. */
public class RteTMCCaseTest
{
	@TempDir
	File data;

	// an EU application counts its life premium at the performance rate 0.20
	@Test
	void euCaseCountsAFifthOfItsLifePremium() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "tabianLapseFlag", "N", "payDate", "25530715",
			"policyDate", "25530720", "planCode", "EU", "medical", "M" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "\u0e0a\u0e27", "premium", "5000", "status", "N" });
		// The report is written relative to the working directory, not the data directory, so it
		// is deleted in finally even when the assertion fails.
		File out = new File("tmccase.txt");
		try {
			RteTMCCase.main(new String[] { "S000000001" });
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// 5000 at the 0.20 rate gives 1000, which must appear as its own semicolon-delimited
			// field.
			assertTrue(s.startsWith("T0000001;") && s.contains(";1000;"), s);
		}
		finally {
			out.delete();
		}
	}
}
