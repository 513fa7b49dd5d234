/*
 * Covers two readers of an insured's policies: ReadSubStandard.main, which writes a
 * colon-separated text file named after its second argument, and the SearchDataForeignerID task,
 * which takes a yymm and an application number and returns a Vector of String[] rows. The seeded
 * rows link the application's ID number to a person row, that person to a name ID, the name ID to
 * ordmast policies, and each policy to its beneficiary rows. The assertions read fixed columns of
 * each row: 0 and 6 are names, 4 the policy number, 8 and 9 the first two beneficiaries.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Lists of an insured's policies: the yellow-card cases of a daily file, the policies of a foreigner's ID. */
public class PersonPolicyListsTest
{
	@TempDir
	File data;

	@Test
	void industrialPolicyIsListedWithItsOwnStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The table suffix 256701 is the one passed to main below; the row's yymm 5501 points at
		// the appln5501 table that links the policy to an ID number.
		row("daily256701@cunderwrite", new String[] { "regionCode", "001", "policyType", "I", "policyNo", "I0000001", "yymm", "5501",
			"insuredName", "SOM", "effectiveDate", "25550105" });
		// An industrial policy's status comes from indmast; its F is expected in the output beside
		// the effective date.
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001", "policyStatus1", "F" });
		row("appln5501@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "I0000001", "idNo", "3100000000001" });
		// The ID number leads through yellowindex to a yellowinfo entry whose claim number is
		// expected at the end of the line.
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100000000001", "yptr", "Y1" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y1", "claimNo", "EM01" });
		// The relative path resolves against the working directory, where main writes the file;
		// the finally block removes it even when the assertion fails.
		File out = new File("subStandard256701.txt");
		try {
			ReadSubStandard.main(new String[] { "D", "256701" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// Names are padded, so the check looks for the policy number and name at the start and
			// for effective date, status and claim number joined by colons later on.
			assertTrue(text.startsWith("I0000001:SOM ") && text.contains(":25550105:F:EM01 "), text);
		}
		finally {
			out.delete();
		}
	}

	@Test
	void policyWithOneBeneficiaryShowsNoSecond()
	{
		System.setProperty("masic.data", data.getPath());
		// Two ordmast policies share the name ID N1, so the applicant's ID yields two rows.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "idNo", "ABC1234567", "birthDate", "25300101", "sex", "M" });
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "ABC1234567", "birthDate", "25300101", "sex", "M" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N1" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "01", "firstName", "B1" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "02", "firstName", "B2" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000002", "sequence", "01", "firstName", "C1" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchDataForeignerID", new String[] { "6701", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Row 1 is the second policy, whose only beneficiary fills column 8; column 9 is not
		// trimmed and must be empty for the joined text to end in a single space.
		String[] second = (String[]) ((Vector) r.value()).elementAt(1);
		assertEquals("10000002 C1 ", second[4] + " " + second[8].trim() + " " + second[9]);
	}

	@Test
	void namesJoinTrimmedFirstAndLastName()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "idNo", "ABC1234567", "preName", "MR", "firstName", "SOMCHAI",
			"lastName", "JAIDEE" });
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "ABC1234567" });
		// The last name here differs from the application's, so column 0 shows it came from the
		// application and column 6 from the name row.
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001", "preName", "MR", "firstName", "SOMCHAI", "lastName", "DEE" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "01", "preName", "MS",
			"firstName", "MALEE", "lastName", "DEE" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchDataForeignerID", new String[] { "6701", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		// Each name is prename, first and last name, trimmed and joined by single spaces.
		assertEquals("MR SOMCHAI JAIDEE:MR SOMCHAI DEE:MS MALEE DEE", row[0] + ":" + row[6] + ":" + row[8]);
	}

	// a policy is one row with both its beneficiaries, and a policy without any is listed too
	@Test
	void policyRowHoldsTwoBeneficiariesOrNone()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "idNo", "ABC1234567" });
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "ABC1234567" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1" });
		// The second policy has no beneficiary rows at all.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N1" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "01", "firstName", "B1" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "02", "firstName", "B2" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.SearchDataForeignerID", new String[] { "6701", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Two rows, one per policy: the two beneficiaries of the first policy do not make two
		// rows, and the policy without any is still listed.
		assertEquals(2, v.size());
		String[] first = (String[]) v.elementAt(0), second = (String[]) v.elementAt(1);
		assertEquals("10000001 B1 B2 10000002", first[4] + " " + first[8].trim() + " " + first[9].trim() + " " + second[4]);
	}
}
