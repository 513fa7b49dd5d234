/*
 * Runs DMGetDataNew's main with argument "4" over two ordmast rows, only one of which (N1) has a
 * name row. It captures what main prints and checks that the policy without a name row prints a
 * blank field 5.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DMGetDataNewTest
{
	@TempDir
	File data;

	@Test
	void voidPolicyWithoutANameRowHasNoName() throws Exception
	{
		// Must be set before row() writes, so the rows and the job share the temp store.
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "nameID", "N1", "policyStatus1", "X",
			"effectiveDate", "25670101", "policyStatusDate1", "25670201" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000002", "nameID", "N2", "policyStatus1", "W",
			"effectiveDate", "25670101", "policyStatusDate1", "25670201" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The finally restores System.out even if main throws.
		System.setOut(new PrintStream(b, true));
		try {
			DMGetDataNew.main(new String[] { "4" });
		} finally {
			System.setOut(out);
		}
		String s = b.toString();
		assertTrue(s.contains("91000001|") && s.contains("Somchai"), s);
		// From 91000002 onward, field 5 after splitting on "|" must be blank, since N2 has no
		// name@mstperson row.
		assertTrue(s.substring(s.indexOf("91000002|")).split("\\|")[5].trim().isEmpty(), s);
	}
}
