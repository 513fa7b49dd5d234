/*
 * Seeds one person born on the first of January 37 years before the current system year, with a
 * linked name and policy. It then runs the report's main and checks the age field written to
 * lao.txt.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The LA/MMR report writes each person's age in years, two digits. */
public class SearchPolicyOfLAOMMRTest
{
	@TempDir
	File data;

	@Test
	void ageIsTheTwoDigitYears() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Taking the year from DateInfo.sysDate keeps the expected age at 37 in any year the test
		// runs; a 0101 birthday has always passed already.
		String born = (Integer.parseInt(DateInfo.sysDate().substring(0, 4)) - 37) + "0101";
		row("person@mstperson", new String[] { "personID", "00000001", "referenceID", "LA12345", "sex", "M", "birthDate", born });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "00000001", "firstName", "A", "lastName", "B" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "nameID", "N1", "mode", "1" });
		File out = new File("lao.txt");
		// Clears a file left by an earlier run, so the read below sees only this run's output.
		out.delete();
		try {
			SearchPolicyOfLAOMMR.main(new String[0]);
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// The colons on both sides make 37 a whole field.
			assertTrue(text.contains(":37:"), text);
		}
		finally {
			out.delete();
		}
	}
}
