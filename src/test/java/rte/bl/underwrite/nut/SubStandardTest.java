/*
 * Seeds daily policy rows, the master and application rows they point to, and the yellow-card
 * index and detail rows keyed by the insured's ID. It then runs SubStandard.main with no
 * arguments, and the program writes subStandard<yyyymm>.txt files into the working folder. Each
 * test reads the 255405 file and, in finally, deletes the nine monthly names from 255404 to
 * 255412.
 */
package rte.bl.underwrite.nut;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SubStandard (its main) lists the policies of the daily files 255404-255412 whose insured has yellow-card entries in subStandard<month>.txt. */
public class SubStandardTest
{
	@TempDir
	File data;

	// an industrial policy after an ordinary one is read from the appln file of its own daily yymm
	@Test
	void industrialPolicyIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// An ordinary policy in the earlier daily file, read before the industrial one, so the
		// industrial policy does not come first.
		row("daily255404@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000001", "yymm", "5404", "effectiveDate", "25540501" });
		row("daily255405@cunderwrite", new String[] { "policyType", "I", "policyNo", "20000001", "yymm", "5405", "effectiveDate", "25540601" });
		row("indmast@mstpolicy", new String[] { "policyNo", "20000001", "policyStatus1", "N" });
		// The appln table is picked by the daily row's yymm of 5405, and its policyNo matches the
		// indmast row.
		row("appln5405@cunderwrite", new String[] { "applicationNo", "A54050001", "policyNo", "20000001", "idNo", "3100000000001" });
		// idNo links the application to yellowindex, and yptr links that row to the yellowinfo
		// entry.
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "yptr", "Y1" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01" });
		try {
			SubStandard.main(new String[0]);
			// Read from the working folder, not the temporary data folder, as UTF-8.
			String s = new String(Files.readAllBytes(new File("subStandard255405.txt").toPath()), "UTF-8");
			// The line starts with the policy number and ends with the claim number.
			assertTrue(s.startsWith("20000001:") && s.trim().endsWith(":EM01"), s);
		}
		finally {
			// Deletes months 4 to 12 of 2554, padding single-digit months with a zero, so 4 gives
			// subStandard255404.txt.
			for (int m = 4; m <= 12; m++)
				new File("subStandard2554" + (m < 10 ? "0" : "") + m + ".txt").delete();
		}
	}

	// an industrial policy with no ordinary one before it is listed with its own status
	@Test
	void industrialPolicyAloneIsListedWithItsStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily255405@cunderwrite", new String[] { "policyType", "I", "policyNo", "20000001", "yymm", "5405", "effectiveDate", "25540601" });
		row("indmast@mstpolicy", new String[] { "policyNo", "20000001", "policyStatus1", "N" });
		row("appln5405@cunderwrite", new String[] { "applicationNo", "A54050001", "policyNo", "20000001", "idNo", "3100000000001" });
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "yptr", "Y1" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01" });
		try {
			SubStandard.main(new String[0]);
			String s = new String(Files.readAllBytes(new File("subStandard255405.txt").toPath()), "UTF-8");
			// Here the line also shows indmast's policyStatus1 of N just before the claim number.
			assertTrue(s.startsWith("20000001:") && s.trim().endsWith(":N:EM01"), s);
		}
		finally {
			for (int m = 4; m <= 12; m++)
				new File("subStandard2554" + (m < 10 ? "0" : "") + m + ".txt").delete();
		}
	}
}
