package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SubStandard (its main) lists the daily file's policies whose insured has yellow-card entries in /logfile/underwrite/subStandard<date>.txt. */
public class SubStandardTest
{
	@TempDir
	File data;

	// an industrial policy's application is read from the appln file of its own daily yymm
	@Test
	void industrialPolicyIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The application is read from appln6801, the month in the daily row's yymm, not from the
		// 2554 effective date.
		row("daily256801@cunderwrite", new String[] { "policyType", "I", "policyNo", "20000001", "yymm", "6801", "effectiveDate", "25540501" });
		row("indmast@mstpolicy", new String[] { "policyNo", "20000001", "policyStatus1", "N" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A68000001", "policyNo", "20000001", "idNo", "3100000000001" });
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "yptr", "Y1" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01" });
		// main writes to this fixed absolute path, not under masic.data. The test therefore makes
		// the directory and deletes the file afterwards.
		File out = new File("/logfile/underwrite/subStandard256801.txt");
		out.getParentFile().mkdirs();
		try {
			SubStandard.main(new String[] { "256801" });
			String s = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// The line starts with the policy number and ends with its status N and the
			// yellow-card claim EM01.
			assertTrue(s.startsWith("20000001:") && s.trim().endsWith(":N:EM01"), s);
		}
		finally {
			out.delete();
		}
	}
}
