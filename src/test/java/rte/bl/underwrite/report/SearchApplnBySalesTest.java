/*
 * Calls SearchApplnBySales.main in-process and reads the colon-separated line it writes to
 * L078S.txt in the working directory. The application reaches unit L078S through its tempPolicyNo,
 * the nbapplication salesID S1 and the struct row. Its insured address tumbon leads through the
 * tambon row to the amphur name.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch SearchApplnBySales lists the L078S unit's applications with an address in its tumbons. */
public class SearchApplnBySalesTest
{
	@TempDir
	File data;

	@Test
	void listsTheApplicationWithItsPayDateAndAmphur() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln5303@cunderwrite", new String[] { "applicationNo", "000000001", "attachment", "X", "tempPolicyNo", "T0000001",
			"planCode", "EN41", "payDate", "25530315", "branch", "101" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S1" });
		row("struct@sales", new String[] { "salesID", "S1", "strid", "L078S" });
		row("adr5303@cunderwrite", new String[] { "applicationNo", "000000001", "addressType", "I", "sequence", "1", "tumbon", "00361" });
		row("tambon@address", new String[] { "id", "00361", "amphur", "0036" });
		row("amphur@address", new String[] { "id", "0036", "name", "Bang Kruai" });
		// The output goes to the working directory, not the temp directory, so finally deletes it.
		File out = new File("L078S.txt");
		try {
			SearchApplnBySales.main(new String[0]);
			// The file is decoded as TIS-620 and trimmed before it is split on colons.
			String[] f = new String(Files.readAllBytes(out.toPath()), "TIS-620").trim().split(":");
			assertEquals("101", f[2].trim());
			// Field 6 is the pay date 25530315 rewritten as day/month/year: 15/03/2553.
			assertEquals("15/03/2553", f[6]);
			assertEquals("Bang Kruai", f[8].trim());
			assertEquals("EN41", f[17]);
		} finally {
			out.delete();
		}
	}
}
