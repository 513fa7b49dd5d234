/*
 * Seeds one DM policy with its application birth date and a plan with endowmentYear and
 * matureAmount. It also adds a yellowindex entry under the same first and last name, pointing by
 * yptr to a yellowinfo row. CheckPolicySuccess writes Policy_Success.csv in the working directory.
 * The file must hold exactly one line after the header, starting with 1: and ending with the
 * expected three-character mark.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckPolicySuccess marks a maturing DM policy whose insured has a yellow card, found by name. */
public class CheckPolicySuccessYellowCardTest
{
	@TempDir
	File data;

	@Test
	void insuredWithAYellowCardIsMarked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "firstName", "SOMCHAI", "lastName", "DEE",
			"effectiveDate", "25460101", "referenceNo", "5601000000001", "planCode", "P1" });
		row("dmapplication5601@cunderwrite", new String[] { "applicationNo", "000000001", "birthDate", "25200101" });
		row("planspec@insure", new String[] { "planCode", "P1", "endowmentYear", "10", "matureAmount", "100" });
		insure.PlanSpec.resetPlan();
		// The names are written exactly as in dmmaster, and yptr matches the yellowinfo row below.
		row("yellowindex@cunderwrite", new String[] { "firstName", "SOMCHAI", "lastName", "DEE", "yptr", "9900000101" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "9900000101" });
		File out = new File("Policy_Success.csv");
		try {
			CheckPolicySuccess.main(new String[0]);
			String[] line = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1").split("\n");
			// Decoding as ISO-8859-1 turns each stored byte into one char, so the three-character
			// ending is compared byte for byte.
			assertTrue(line.length == 2 && line[1].startsWith("1:") && line[1].endsWith(":\u00b5\u00d4\u00b4"), line[line.length - 1]);
		}
		finally {
			out.delete();
		}
	}
}
