package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPolicyEff (its main): one line per policy of the month's daily file. */
public class SearchPolicyEffTest
{
	@TempDir
	File data;

	// the sales levels are named by first and last name, one blank between
	@Test
	void salesLevelJoinsFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Table daily255301 matches the arguments 2553 and 01.
		row("daily255301@cunderwrite", new String[] { "policyNo", "10000001", "policyType", "O", "effectiveDate", "25530101" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "S1" });
		row("struct@sales", new String[] { "strid", "B0001", "salesID", "S1", "parentStrid", "D0001" });
		row("name@sales", new String[] { "nameID", "S1", "salesID", "S1", "firstName", "Malee", "lastName", "Dee" });
		SearchPolicyEff.main(new String[] { "2553", "01", "00000000" });
		// The output is named policyNo_<year><month>_<third argument>.txt in the working
		// directory.
		File f = new File("policyNo_255301_00000000.txt");
		// The file is decoded as TIS-620 to match what the program writes.
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		// The sales name follows a comma and ends at the next colon.
		assertTrue(s.contains(",Malee Dee:"), s);
	}
}
