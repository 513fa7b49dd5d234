/*
 * Runs RteProcessForeign through RteHost with an ID number and expects the country string of the
 * foreign address, with status 0. The chain it seeds runs from the ID to a person, a name, an
 * ordinary policy, that policy's first issue, a daily table for the issue month, and a foreignadr
 * table of that month holding the country.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The country of an ID card holder's foreign address (a String task), found through an issued policy's month. */
public class RteProcessForeignTest
{
	@TempDir
	File data;

	@Test
	void issuedPolicyGivesTheCountryOfItsApplication()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "1234567890123" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "effectiveDate", "25680105" });
		row("firstissue@mstpolicy", new String[] { "policyNo", "10000001", "policyDate", "25680110" });
		// The daily table's suffix is the first six digits of the firstissue policy date; its yymm
		// and application number point to the foreignadr6801 row below.
		row("daily256801@cunderwrite", new String[] { "policyNo", "10000001", "yymm", "6801", "applicationNo", "000000001" });
		row("foreignadr6801@cunderwrite", new String[] { "applicationNo", "000000001", "countryCode", "USA" });
		Result r = RteHost.run("rte.bl.underwrite.checker.RteProcessForeign", "1234567890123");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("USA", r.value());
	}
}
