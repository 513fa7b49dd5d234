/*
 * Writes a temp case whose only beneficiary has the insured's last name, then runs the document
 * check through the host. It checks that only one document is asked for and that the beneficiary
 * row's documentFlag is rewritten from Y to N.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The document checklist of a temp case asks nothing for a beneficiary of the insured's last name. */
public class RteCheckDocTest
{
	@TempDir
	File data;

	@Test
	void beneficiaryOfTheInsuredsLastNameNeedsNoDocument() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "AA", "cardType", "01" });
		TestData.row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "idNo", "3100100123456", "lastName", "SAK" });
		// documentFlag starts as Y, so the N read back later shows that the check wrote the row
		// and did not just find the field blank.
		TestData.row("nbbeneficiary@cbranch", new String[] { "tempPolicyNo", "T0000001", "personFlag", "B", "sequence", "1",
			"relationshipCode", "05", "documentFlag", "Y" });
		TestData.row("nbperson@cbranch", new String[] { "tempPolicyNo", "T0000001", "type", "B", "sequence", "1",
			"firstName", "SOM", "lastName", "SAK" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteCheckDoc", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());  // the insured's ID card alone
		Mrecord b = Masic.opens("nbbeneficiary@cbranch");
		// The beneficiary row is looked up by the key T0000001 followed by personFlag B.
		assertTrue(b.equal("T0000001B"));
		assertEquals("N", b.get("documentFlag"));
	}
}
