import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The batch CheckInvalidID lists the policies of a month whose insured's citizen ID fails the
 * check digit (CitizenID.isCorrectID: sum of digit i times 13 - i over the first 12,
 * check = (11 - sum % 11) % 10); company references and other reference types are not IDs.
 */
public class CheckInvalidIDTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		// Set before any row is written, so the rows and the batch use the same directory; the
		// static @TempDir lives for the whole class.
		System.setProperty("masic.data", data.getPath());
		// Worked check: 1*13 + 2*12 + ... + 2*2 = 352, 352 % 11 = 0, (11 - 0) % 10 = 1, which
		// matches the last digit.
		policy("90000001", "1234567890121", "01");  // correct
		policy("90000002", "1234567890122", "01");  // wrong check digit
		policy("90000003", "1101700203450", "01");  // correct: 11 - sum % 11 is 10, check digit 0
		policy("90000004", "123456789012", "01");   // 12 digits
		policy("90000005", "COMP00012345", "01");   // a company: skipped
		policy("90000006", "1234567890122", "02");  // another reference type: skipped
	}

	static void policy(String policyNo, String refID, String refType)
	{
		// The last digit of the policy number gives each policy its own nameID and personID chain.
		String n = policyNo.substring(7);
		row("daily256702@cunderwrite", new String[] { "policyType", "O", "policyNo", policyNo });
		row("ordmast@mstpolicy", new String[] { "policyNo", policyNo, "nameID", "N" + n });
		row("name@mstperson", new String[] { "nameID", "N" + n, "personID", "P" + n });
		row("person@mstperson", new String[] { "personID", "P" + n, "referenceID", refID, "referenceType", refType });
	}

	@Test
	void listsWrongCitizenIDs() throws Exception
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			CheckInvalidID.main(new String[] { "256702" });
		}
		finally {
			System.setOut(old);
		}
		// Only the policy lines start with "9"; any other output line is left out of the
		// comparison.
		String listed = "";
		String[] line = b.toString("UTF-8").replace("\r", "").split("\n");
		for (int i = 0; i < line.length; i++)
			if (line[i].startsWith("9"))
				listed += line[i].trim() + ";";
		// Policies 5 and 6 must not appear even though their IDs would fail the check.
		assertEquals("90000002 1234567890122;90000004 123456789012;", listed);
	}
}
