/*
 * Runs the UpdateNewCase task through RteHost on rows seeded into a temporary masic.data
 * directory, then reopens the branch files that the task writes. Each test seeds an application in
 * appln2401 and an nbapplication row under the same temp policy number. It then runs the task with
 * "2401" and the application number and checks for status 0 before reading the output. The
 * application's class decides whether an extra2401 row is priced into nbrider's extras.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * UpdateNewCase writes a rated life cover's EM and EU extras into nbrider: sum units times the
 * mortality rate of extrarate times the EM part, and sum units times EU, each times the modal factor.
 */
public class UpdateNewCaseExtraTest
{
	/**
	 * JUnit gives each test method its own directory for this instance field, so rows seeded by
	 * one test never reach another.
	 */
	@TempDir
	File data;

	@Test
	void lifeExtraOfEmAndEu()
	{
		// Set before any row is seeded, so that the seeded rows and the task both use this test's
		// directory.
		System.setProperty("masic.data", data.getPath());
		// Class "S" makes this a rated case, and its plan, sex and age are the keys that the
		// extrarate row below has to match.
		rowUnchecked("appln2401@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "PL01", "lifeSum", "100000", "lifePremium", "1000",
			"mode", "1", "insureAge", "35", "sex", "M", "tempPolicyNo", "T0000001", "class", "S" });
		rowUnchecked("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		// The extraPremium of 325 is the sum of the 125 and 200 that the task works out from the
		// rates.
		rowUnchecked("extra2401@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", insure.RiderType.LIFE, "extraPremium", "325",
			"EmRate", "050.0", "EpUnderwrt", "0002.0", "year", "3" });
		rowUnchecked("extrarate@cunderwrite", new String[] { "planCode", "PL01", "sex", "M", "age", "35", "rate", "2.5" });
		// A mode-1 factor of 1.00 leaves the extras unchanged by the modal step.
		rowUnchecked("modalfactor@cunderwrite", new String[] { "mode", "1", "factor", "1.00" });
		// The arguments are the suffix of the cunderwrite files (2401, as in appln2401) and the
		// application number.
		Result r = RteHost.run("rte.bl.underwrite.application.UpdateNewCase", new String[] { "2401", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord nb = Masic.opens("nbrider@cbranch");
		nb.equal("T0000001");
		// Worked example: 100000 / 1000 = 100 units, and EM = 100 × 2.5 × 50% = 125, times factor
		// 1.00.
		assertEquals(125, Integer.parseInt(nb.get("extraEM").trim()));
		// EU = 100 units × 2.0 = 200, times factor 1.00.
		assertEquals(200, Integer.parseInt(nb.get("extraEU").trim()));
	}

	@Test
	void branchCaseKeepsTheAddressText()
	{
		System.setProperty("masic.data", data.getPath());
		// Only the keys are given here, with no sums or class, because this test checks only the
		// address copy.
		rowUnchecked("appln2401@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "PL01", "tempPolicyNo", "T0000001" });
		rowUnchecked("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		rowUnchecked("adr2401@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1",
			"address", "99 Moo 1", "tumbon", "10010", "zipCode", "10100" });
		Result r = RteHost.run("rte.bl.underwrite.application.UpdateNewCase", new String[] { "2401", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord nb = Masic.opens("nbaddress@cbranch");
		// The nbaddress key joins the temp policy number, the address type and the sequence:
		// "T0000001" + "I" + "1".
		assertEquals(true, nb.equal("T0000001I1"));
		assertEquals("99 Moo 1", nb.get("address").trim());
	}

	@Test
	void standardCaseWithAnExtraRowIsWrittenWithoutExtras()
	{
		System.setProperty("masic.data", data.getPath());
		// Class "N" is the standard case, and the extra2401 row below is the same one that the
		// rated test prices.
		rowUnchecked("appln2401@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "PL01", "lifeSum", "100000", "lifePremium", "1000",
			"mode", "1", "insureAge", "35", "sex", "M", "tempPolicyNo", "T0000001", "class", "N" });
		rowUnchecked("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		rowUnchecked("extra2401@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", insure.RiderType.LIFE, "extraPremium", "325",
			"EmRate", "050.0", "EpUnderwrt", "0002.0", "year", "3" });
		Result r = RteHost.run("rte.bl.underwrite.application.UpdateNewCase", new String[] { "2401", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord nb = Masic.opens("nbrider@cbranch");
		assertEquals(true, nb.equal("T0000001"));
		// The nbrider row is still written, but its EM extra stays 0 even though an extra row
		// exists.
		assertEquals(0, Integer.parseInt(nb.get("extraEM").trim()));
	}
}
