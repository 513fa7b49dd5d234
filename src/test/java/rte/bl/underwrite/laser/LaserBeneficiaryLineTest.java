/*
 * Runs the laser detail tasks through the host on rows in a per-test temporary directory and
 * checks single fields of their Vector[] replies. line() is the shared path: it writes the plan
 * row, resets the plan, and swaps RelationshipCode.relationship for a one-entry table mapping 01
 * to SPOUSE. It restores the old table in finally, so other tests keep the original even when an
 * assertion fails. newCaseLine writes a new-case application with two 50% beneficiaries and calls
 * line(). The remaining tests set up DM applications, premium rows, phones and a card running
 * number on their own.
 */
package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.text.RelationshipCode;

/** The laser policy data tasks through the host: the beneficiary line joins each name trimmed, with its share and relation. */
public class LaserBeneficiaryLineTest
{
	@TempDir
	File data;

	/**
	 * Both beneficiaries have relation 01, and the line ends with a single " (SPOUSE)" after the
	 * two bracketed shares.
	 */
	static final String LINE = "SOMSRI JAIDEE[50.00%],SOMCHAI JAIDEE[50.00%] (SPOUSE)";

	/** The first beneficiary line the task gives for application 000000001 of 6701 (DM000000001: a DM one). */
	String line(String task, String appNo)
	{
		// Set here as well, since the @TempDir field is set per test and each test sets the
		// property for itself.
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "0001" });
		// Called after the planspec row is written, so the plan is read afresh from this test's
		// directory.
		insure.PlanSpec.resetPlan();
		// The static table is saved before it is replaced, so it can be put back afterwards.
		String[][] rel = RelationshipCode.relationship;
		RelationshipCode.relationship = new String[][] { { "01", "SPOUSE" } };
		try {
			// The "6701" in the key array matches the 6701 suffix of the month tables such as
			// appln6701 and bnf6701.
			Result r = RteHost.run("rte.bl.underwrite.laser." + task, new Object[] { Integer.valueOf(1), new String[] { "6701", appNo, "10000001" } });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// Element 5 of the Vector[] holds the beneficiary rows. Index 2 of the first row is
			// the line, trimmed because it is padded.
			return ((String[]) ((Vector[]) r.value())[5].get(0))[2].trim();
		} finally {
			RelationshipCode.relationship = rel;
		}
	}

	String newCaseLine(String task)
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670101",
			"insureYear", "10", "mode", "0", "firstPay", "1", "planCode", "0001" });
		// Writes sequences "01" and "02", each with a bnf row and a matching person row of type B.
		for (int i = 1; i <= 2; i++) {
			row("bnf6701@cunderwrite", new String[] { "applicationNo", "000000001", "sequence", "0" + i, "relationshipCode", "01", "percentShare", "50.00", "bnfType", "P" });
			row("person6701@cunderwrite", new String[] { "applicationNo", "000000001", "type", "B", "sequence", "0" + i, "firstName", i == 1 ? "SOMSRI" : "SOMCHAI", "lastName", "JAIDEE" });
		}
		return line(task, "000000001");
	}

	// TskDetailPolicy (PolicyToClient)
	@Test
	void beneficiaryLineHoldsBothNames()
	{
		assertEquals(LINE, newCaseLine("TskDetailPolicy"));
	}

	// TskDetailPolicy08 (PolicyToClient08): with no sales structure the task goes past the sale lines to the end
	@Test
	void policy08RunsPastTheSaleLines()
	{
		assertEquals(LINE, newCaseLine("TskDetailPolicy08"));
	}

	// TskDetailPolicy, a DM application (DMPolicyToClient): the names come from the policy's beneficiaries
	@Test
	void dmBeneficiaryLineHoldsBothNames()
	{
		System.setProperty("masic.data", data.getPath());
		// The DM application row is keyed without the "DM" prefix that the task call later adds.
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670101", "planCode", "0001" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001" });
		for (int i = 1; i <= 2; i++)
			row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "10000001", "sequence", "0" + i, "relationshipCode", "01", "percentShare", "50.00",
				"firstName", i == 1 ? "SOMSRI" : "SOMCHAI", "lastName", "JAIDEE" });
		// The "DM" prefix on the application number makes the task take the DM path, where the
		// names come from beneficiary@mstperson.
		assertEquals(LINE, line("TskDetailPolicy", "DM000000001"));
	}

	// TskDetailPolicyX (PolicyToClientX), a new case: its premium rows carry the policy and a two-wide year
	@Test
	void premiumRowOfANewCaseX()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670101",
			"insureYear", "10", "payYear", "10", "mode", "0", "firstPay", "1", "planCode", "0001", "lifePremium", "1200" });
		row("planspec@insure", new String[] { "planCode", "0001" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.laser.TskDetailPolicyX", new Object[] { Integer.valueOf(1), new String[] { "6701", "000000001", "10000001" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 9 holds the premium rows. In the first row, p[0] is the policy and p[1] is the
		// two-wide year "01".
		String[] p = (String[]) ((Vector[]) r.value())[9].get(0);
		assertEquals("10000001 01", p[0] + " " + p[1]);
	}

	// DMPolicyToClient looks the insured's telephone up as application + "I" + "1": dmphone sequence is 1 wide
	@Test
	void dmAddressCarriesTheTelephone()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "effectiveDate", "25670101", "planCode", "0001" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "000000001", "addressType", "1", "address", "1 ROAD" });
		// Sequence is written as a single "1" to match the one-char width the task looks up.
		row("dmphone6701@cunderwrite", new String[] { "applicationNo", "000000001", "type", "I", "sequence", "1", "phoneNo", "12345" });
		row("planspec@insure", new String[] { "planCode", "0001" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.laser.TskDetailPolicy", new Object[] { Integer.valueOf(1), new String[] { "6701", "DM000000001", "10000001" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 3 holds the address rows, and index 7 of the first one carries the telephone.
		assertTrue(((String[]) ((Vector[]) r.value())[3].get(0))[7].indexOf("12345") >= 0);
	}

	// TskDetailCard gives the running number cached in policymd5 as EasyPay made it, ten digits
	@Test
	void cardLineTakesTheCachedRunning()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "0001" });
		row("policymd5@cunderwrite", new String[] { "policyNo", "10000001", "running", "0000000012" });
		Vector in = new Vector();
		in.add(new String[] { "6701", "000000001", "10000001" });
		// The third element is a Vector of key arrays, one per application. Each reply string is
		// colon-separated and ends with the running number and the plan code.
		Result r = RteHost.run("rte.bl.underwrite.laser.TskDetailCard", new Object[] { Integer.valueOf(1), Integer.valueOf(0), in, "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(((String) ((Vector) r.value()).get(0)).endsWith(":0000000012:0001"));
	}
}
