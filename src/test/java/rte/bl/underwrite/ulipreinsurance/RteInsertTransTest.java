/*
 * Seeds a unit-linked policy with its first issue, name and person rows and a reinsaccount row for
 * its plan. It runs RteInsertTrans for 202402 and checks the account code on the policy's row in
 * ulip_trans202402. The month argument is Gregorian while the policy's dates are Buddhist-era,
 * 25670101 being January 2024.
 */
package rte.bl.underwrite.ulipreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The monthly ULIP reinsurance rows carry the treaty account code of the plan (reinsaccount). */
public class RteInsertTransTest
{
	@TempDir
	File data;

	@Test
	void monthRowTakesThePlanAccountCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// nameID N1 leads to name@mstperson and from there personID P1 to person@mstperson;
		// planCode UA01 links to reinsaccount.
		row("unitlink@unitlink", new String[] { "policyNo", "U0000001", "nameID", "N1", "planCode", "UA01", "effectiveDate", "25670101",
			"insuredAge", "30", "policyStatus1", "I" });
		row("firstissue@mstpolicy", new String[] { "policyNo", "U0000001", "policyDate", "25670101" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "3100500123456", "sex", "M", "birthDate", "25370101" });
		// The account row for plan UA01 starts 20000101, before the month, and carries company SR,
		// type T and the code SR01 the test expects.
		row("reinsaccount@cunderwrite", new String[] { "planCode", "UA01", "companyCode", "SR", "reType", "T", "startDate", "20000101", "accountCode", "SR01" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteInsertTrans", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		// The table name ulip_trans202402 is the prefix plus the month argument.
		assertTrue(t.equal("U0000001"));
		assertEquals("SR01", t.get("account_code").trim());
	}
}
