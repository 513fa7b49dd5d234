/*
 * Seeds one application with two beneficiaries and their person rows, swaps in a one-entry
 * relationship table, and runs TskLoadInfo through RteHost. It then checks the beneficiary line
 * the program builds. The static table is restored in finally so that later tests see the
 * original.
 */
package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.text.RelationshipCode;

/** TskLoadInfo through the host: the beneficiary line joins each name trimmed, with its share and relation. */
public class BeneficiaryLineTest
{
	@TempDir
	File data;

	@Test
	void beneficiaryLineHoldsBothNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670101",
			"insureYear", "10", "mode", "0", "firstPay", "1" });
		for (int i = 1; i <= 2; i++) {
			// Each pass adds a beneficiary and its person row under the same sequence, 01 or 02.
			// Both beneficiaries use relationship code 01 and a 50.00 percent share.
			row("bnf6701@cunderwrite", new String[] { "applicationNo", "000000001", "sequence", "0" + i, "relationshipCode", "01", "percentShare", "50.00", "bnfType", "P" });
			row("person6701@cunderwrite", new String[] { "applicationNo", "000000001", "type", "B", "sequence", "0" + i, "firstName", i == 1 ? "SOMSRI" : "SOMCHAI", "lastName", "JAIDEE" });
		}
		String[][] rel = RelationshipCode.relationship;
		// Replacing the shared static array fixes the relation text, so code 01 reads SPOUSE.
		RelationshipCode.relationship = new String[][] { { "01", "SPOUSE" } };
		try {
			// The arguments are the character N and a String array holding yymm, the application
			// number and the policy number.
			Result r = RteHost.run("rte.bl.underwrite.policy.TskLoadInfo", new Object[] { Character.valueOf('N'), new String[] { "6701", "000000001", "10000001" } });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// The result is a Vector array, and the first row of element 5 holds the line in
			// column 2.
			String[] line = (String[]) ((Vector[]) r.value())[5].get(0);
			// Names are joined by commas with each share in brackets, and the relation appears
			// once at the end.
			assertEquals("SOMSRI JAIDEE[50.00%],SOMCHAI JAIDEE[50.00%] (SPOUSE)", line[2].trim());
		} finally {
			RelationshipCode.relationship = rel;
		}
	}
}
