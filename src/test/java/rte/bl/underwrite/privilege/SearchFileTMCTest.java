/*
 * Seeds one A sale with a type 01 transaction dated 25670101 and one application of that sale,
 * runs SearchFileTMC.main with no arguments, and reads fileTMC.txt.
 */
package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchFileTMC (its main) lists the sales' applications into fileTMC.txt. */
public class SearchFileTMCTest
{
	@TempDir
	File data;

	// each row carries its sale's TMC date (trans type 01)
	@Test
	void rowCarriesItsSalesTMCDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("privilege_sales@cunderwrite", new String[] { "salesID", "S000000001", "status", "A" });
		row("privilege_salestrans@cunderwrite", new String[] { "salesID", "S000000001", "transDate", "25670101", "transTypeID", "01" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "tabianLapseFlag", "N", "payDate", "25670105",
			"applicationStatus", "A", "yymm", "6701" });
		// The file lands in the working directory, so finally removes it and later runs cannot
		// read a stale copy.
		File out = new File("fileTMC.txt");
		try {
			SearchFileTMC.main(new String[0]);
			String s = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// Fields are colon-delimited: status A is followed directly by the TMC date.
			assertTrue(s.contains(":A:25670101:"), s);
		}
		finally {
			out.delete();
		}
	}
}
