/*
 * Both tests seed person, name and policy rows for insured people whose referenceID begins with a
 * three-letter country code, run SearchPolicyForeign.main, and read the two files it writes in the
 * working directory. foreign1.txt holds one line per policy, starting with the policy number and
 * the code. foreign2.txt holds one total line per country, starting with the code and the country
 * name. The finally blocks delete both files, so one test never reads the other's output.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The foreign-policy lists name each passport country from the country table and skip the others. */
public class SearchPolicyForeignTest
{
	@TempDir
	File data;

	@Test
	void totalsPerCountryCarryTheCountryName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("country@cunderwrite", new String[] { "code", "USA", "name", "American" });
		String[] countries = { "USA", "JPN" };
		for (int i = 0; i < 2; i++) {
			// The referenceID is the country code followed by digits; the code is what the country
			// table is matched on.
			row("person@mstperson", new String[] { "personID", "P" + i, "referenceID", countries[i] + "12345" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
			// Policy numbers are eight digits: "0000000" plus the loop index, so 00000000 is the
			// USA policy.
			row("ordmast@mstpolicy", new String[] { "policyNo", "0000000" + i, "nameID", "N" + i, "policyStatus1", "I", "sum", "100000" });
		}
		File f1 = new File("foreign1.txt"), f2 = new File("foreign2.txt");
		try {
			// main is given a single blank argument.
			SearchPolicyForeign.main(new String[] { " " });
			// JPN has no country row: its policy is left out
			String totals = new String(Files.readAllBytes(f2.toPath()), "UTF-8");
			// Exactly one CRLF-separated line means only USA got a total.
			assertEquals(1, totals.split("\r\n").length);
			assertTrue(totals.startsWith("USA:American "), totals);
			assertTrue(new String(Files.readAllBytes(f1.toPath()), "UTF-8").contains("00000000:USA:"));
		}
		finally {
			f1.delete();
			f2.delete();
		}
	}

	@Test
	void everyInForcePolicyOfTheInsuredIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("country@cunderwrite", new String[] { "code", "USA", "name", "American" });
		row("person@mstperson", new String[] { "personID", "P0", "referenceID", "USA12345" });
		row("name@mstperson", new String[] { "nameID", "N0", "personID", "P0" });
		// a lapsed policy first, then two in force, all of one insured
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000001", "nameID", "N0", "policyStatus1", "L", "sum", "100000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000002", "nameID", "N0", "policyStatus1", "I", "sum", "100000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000003", "nameID", "N0", "policyStatus1", "F", "sum", "100000" });
		File f1 = new File("foreign1.txt"), f2 = new File("foreign2.txt");
		try {
			SearchPolicyForeign.main(new String[] { " " });
			String lines = new String(Files.readAllBytes(f1.toPath()), "UTF-8");
			// The ":USA:" suffix ties the match to the policy-number field at the start of a line.
			assertFalse(lines.contains("00000001:USA:"), lines);
			assertTrue(lines.contains("00000002:USA:") && lines.contains("00000003:USA:"), lines);
			assertTrue(new String(Files.readAllBytes(f2.toPath()), "UTF-8").startsWith("USA:American"));
		}
		finally {
			f1.delete();
			f2.delete();
		}
	}
}
