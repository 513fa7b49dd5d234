package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchQup (its main): one line per large ordinary policy of a policy range, with its sales person's deposit number and name. */
public class SearchQupTest
{
	@TempDir
	File data;

	@Test
	void aPolicyWhoseSalesPersonIsUnknownCarriesNoOtherName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Only S000000001 resolves, through nameID N1, to a deposit number and a name.
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "00000001", "nameID", "N1", "depositNo", "12345" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "Somchai", "lastName", "Dee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000001", "sum", "500000", "policyStatus1", "I", "salesID", "S000000001" });
		// sold by a sales ID that person@sales does not hold
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000002", "sum", "500000", "policyStatus1", "I", "salesID", "S000000009" });
		// The file name is built from the two policy numbers of the range.
		File out = new File("policyNo00000001_00000002.txt");
		try {
			// The argument is the first and last policy numbers run together: 00000001 then
			// 00000002.
			SearchQup.main(new String[] { "0000000100000002" });
			String[] lines = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n");
			assertEquals(2, lines.length);
			// Field 3 holds the sales person's name.
			assertTrue(lines[0].split(":")[3].contains("Somchai"), lines[0]);
			// Limit -1 keeps empty trailing fields, so field 3 exists even when it is blank.
			assertEquals("", lines[1].split(":", -1)[3], lines[1]);
		}
		finally {
			out.delete();
		}
	}
}
