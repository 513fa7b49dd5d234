/*
 * Checks InsertPostDiff, run through its main with "O" and a policy number, against policy,
 * person, extra premium, rider, submission and sales structure rows written into a temporary data
 * directory. It then reads back the row the run writes to postdiffapprove@cunderwrite. One test
 * traces the premium difference; the other traces the codeL taken from the sales structure.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The premium a policy should have paid counts the extra premium of its life cover and its riders' premiums (riderPremium). */
public class InsertPostDiffTest
{
	/**
	 * JUnit injects a new temporary directory for each test, so rows written by one test are not
	 * seen by the other.
	 */
	@TempDir
	File data;

	@Test
	void extraPremiumOfTheLifeAndTheRiderPremiumAreOwed()
	{
		// Set before the first row is written, so the rows and the run's reads both go under the
		// temporary directory.
		System.setProperty("masic.data", data.getPath());
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1", "branch", "001", "mode", "9",
			"payPeriod", "0101", "effectiveDate", "25670101", "insuredAge", "30", "planCode", "AA", "lifePremium", "1000", "salesID", "S1" });
		TestData.row("name@mstperson", new String[] { "nameID", "N1", "personID", "X1" });
		TestData.row("person@mstperson", new String[] { "personID", "X1" });
		TestData.row("extrapremium@mstpolicy", new String[] { "policyNo", "P0000001", "extraType", M.stou("ชว"), "startYear", "01",
			"noOfYear", "99", "extraPremium", "200" });
		TestData.row("rider@mstpolicy", new String[] { "policyNo", "P0000001", "riderType", "TR", "riderStatus", "N", "riderSum", "50000",
			"riderPremium", "300" });
		// The submission shows 1000 paid. Owed is 1000 + 200 + 300 = 1500, from the life premium,
		// the extra premium and the rider premium written above.
		TestData.row("dsubmit@cbranch", new String[] { "submitNo", "S01", "rpNo", "R01", "sequenceRpno", "001", "tempPolicyNo", "P0000001",
			"benefitType", "C", "premium", "1000", "saleBenefit", "0" });
		// The same structure row goes into both the general and the 6701 structure tables, so the
		// run finds it in whichever of the two it reads.
		TestData.row("struct@sales", new String[] { "salesID", "S1", "strid", "B1", "parentStrid", "L00100000" });
		TestData.row("str6701@sales", new String[] { "salesID", "S1", "strid", "B1", "parentStrid", "L00100000" });
		InsertPostDiff.main(new String[] { "O", "P0000001" });
		Mrecord d = Masic.opens("postdiffapprove@cunderwrite");
		assertTrue(d.first(), "no difference written");
		assertEquals("P0000001", d.get("policyNo"));
		// The expected -500 is the 1000 paid less the 1500 owed. The message argument shows the
		// stored diffPrem when the comparison fails.
		assertEquals(0, M.cmps(d.get("diffPrem"), "-500"), d.get("diffPrem"));
	}

	// a sales ID whose direct parent is an L-level code stores that code's codeL, not its parent's
	@Test
	void directLParentGivesCodeL()
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1", "branch", "001", "mode", "9",
			"payPeriod", "0101", "effectiveDate", "25670101", "insuredAge", "30", "planCode", "AA", "lifePremium", "1000", "salesID", "S1" });
		TestData.row("name@mstperson", new String[] { "nameID", "N1", "personID", "X1" });
		TestData.row("person@mstperson", new String[] { "personID", "X1" });
		// S1's unit B100000000 sits under L001000000, which is held by S2 under G020000000. Both
		// rows go into both structure tables.
		String[] structs = { "struct@sales", "str6701@sales" };
		for (int i = 0; i < structs.length; i++) {
			TestData.row(structs[i], new String[] { "salesID", "S1", "strid", "B100000000", "parentStrid", "L001000000" });
			TestData.row(structs[i], new String[] { "salesID", "S2", "strid", "L001000000", "parentStrid", "G020000000" });
		}
		InsertPostDiff.main(new String[] { "O", "P0000001" });
		Mrecord d = Masic.opens("postdiffapprove@cunderwrite");
		assertTrue(d.first(), "no difference written");
		// 001 is the three digits after the L in L001000000, S1's direct parent, and none of them
		// come from G020000000.
		assertEquals("001", d.get("codeL"));
	}
}
