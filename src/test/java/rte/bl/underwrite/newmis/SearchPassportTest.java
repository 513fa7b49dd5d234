/*
 * Seeds one person whose referenceID starts with Q, an in-force policy reached through nameID, and
 * one beneficiary. It then runs SearchPassport.main with that prefix and reads the file the
 * program writes.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPassport (its main): the in-force policies of persons by referenceID prefix, with their beneficiaries. */
public class SearchPassportTest
{
	@TempDir
	File data;

	@Test
	void beneficiaryJoinsTrimmedFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The links the program follows: personID joins person to name, nameID joins name to the
		// policy, and policyNo joins the policy to its beneficiary.
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "QXZ1234567" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "I" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "01", "firstName", "MALEE",
			"lastName", "DEE" });
		// This is a fixed absolute path outside the temporary folder, named after the prefix, and
		// the finally block deletes it even when the assertion fails.
		File f = new File("/home/oper/passport_Q.txt");
		try {
			SearchPassport.main(new String[] { "Q" });
			// The file is read as TIS-620, and each record ends with the beneficiary name between
			// colons followed by CRLF.
			String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
			assertTrue(s.endsWith(":MALEE DEE:\r\n"), s);
		}
		finally {
			f.delete();
		}
	}
}
