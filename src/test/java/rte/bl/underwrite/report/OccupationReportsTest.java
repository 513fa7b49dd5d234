/*
 * Seeds two occupation codes, then runs SearchPolicyEff and SearchDetailPolicySoldier from their
 * main methods and reads the text files they leave in the working directory, checking which
 * occupation description each one names.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reports that name a policy's occupation from occupation@mstcomm by its 2-character code. */
public class OccupationReportsTest
{
	@TempDir
	File data;

	void occupations()
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("occupation@mstcomm", new String[] { "occupationCode", "12", "description", "teacher", "occupationType", "1" });
		rowUnchecked("occupation@mstcomm", new String[] { "occupationCode", "13", "description", "nurse", "occupationType", "2" });
	}

	/**
	 * Decodes the report as TIS-620 and deletes the file at once, so a later run starts without
	 * it.
	 */
	static String read(File f) throws Exception
	{
		String s = new String(Files.readAllBytes(f.toPath()), "TIS-620");
		f.delete();
		return s;
	}

	@Test
	void searchPolicyEffNamesTheOccupationOfTheCode() throws Exception
	{
		occupations();
		rowUnchecked("daily256701@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000001", "effectiveDate", "25670105" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "occupationCode", "13" });
		// a policy with no master has no occupation code: no occupation is named for it
		rowUnchecked("daily256701@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000002", "effectiveDate", "25670105" });
		// The arguments are year, month and a zero code that reappears in the output file name.
		SearchPolicyEff.main(new String[] { "2567", "01", "00000000" });
		String s = read(new File("policyNo_256701_00000000.txt"));
		assertTrue(s.contains(":nurse:") && !s.contains(":teacher:"), s);
	}

	@Test
	void soldierListNamesAnyOccupationCode() throws Exception
	{
		occupations();
		// The property supplies the X1 prename used on the seeded name row; it is cleared in
		// finally so later tests do not inherit it.
		System.setProperty("prename.Soldier", "X1");
		try {
			rowUnchecked("name@mstperson", new String[] { "nameID", "N1", "preName", "X1", "firstName", "A" });
			rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N1", "occupationCode", "12" });
			SearchDetailPolicySoldier.main(new String[] { "ord", "10000002", "10000002" });
		} finally {
			System.clearProperty("prename.Soldier");
		}
		String s = read(new File("DetailPolicySoldierord_10000002_10000002.txt"));
		// The output is semicolon-separated, and code 12 must appear as teacher.
		assertTrue(s.contains(";teacher;"), s);
	}
}
