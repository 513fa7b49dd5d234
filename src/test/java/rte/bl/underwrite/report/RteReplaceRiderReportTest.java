/*
 * Runs the month's replace-rider report through RteHost on rows seeded in a temporary data
 * directory and checks the lines it returns. Each test first points masic.data at the JUnit temp
 * directory, so the seeded rows and the hosted run share it. The first test expects one line for
 * each replacedetail row of the replaced policy. The second test adds a sales structure chain
 * above the seller and checks the first three characters of the single returned byte line.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The replace-rider report of a month: one line a rider of the replaced policy. */
public class RteReplaceRiderReportTest
{
	/**
	 * JUnit gives each test a fresh directory, so rows seeded by one test never reach the other.
	 */
	@TempDir
	File data;

	@Test
	void everyRiderOfThePolicyIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		// Two applications of month 6712: A00000001 carries the old policy P0000001, and A00000002
		// is the new application that replaces it.
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "branch", "001", "agent", "0000001", "firstName", "OLD" });
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000002", "branch", "001", "firstName", "NEW" });
		// The replace row links the new application to the old policy number; its yymm 6712 is the
		// last four digits of the period argument 256712.
		row("replacerider@cunderwrite", new String[] { "replaceDate", "25671205", "yymm", "6712", "applicationNo", "A00000002", "policyNo", "P0000001" });
		row("replacedetail@cunderwrite", new String[] { "policyNo", "P0000001", "sequenceNo", "01", "riderType", "R01", "riderPremium", "100" });
		// There are two riders, sequence 01 and 02, so two report lines are expected.
		row("replacedetail@cunderwrite", new String[] { "policyNo", "P0000001", "sequenceNo", "02", "riderType", "R02", "riderPremium", "200" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteReplaceRiderReport", "256712");
		// r.toStr() is the failure message, so a wrong count also shows what the host returned.
		assertEquals(2, ((Vector) r.value()).size(), r.toStr());
	}

	/**
	 * The seller's unit has a parent: findDiv (:299-308) reads the next level's miss as blank, and
	 * departCode is characters 2-3 of the L unit above the agent's B unit (:182).
	 */
	@Test
	void aRiderOfASellerWhoseUnitHasAParentIsListedUnderHisLUnit() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The old policy's tempPolicyNo leads to the nbapplication row, whose salesID names the
		// seller.
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "branch", "001", "agent", "12345678", "tempPolicyNo", "T0000001" });
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000002", "branch", "001", "firstName", "NEW" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "12345678" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "12345678", "firstName", "SELLER" });
		// The chain runs B to D to L: the seller's B unit points to D345678900, which points to
		// L017000000, which has no parent.
		row("struct@sales", new String[] { "strid", "B123456780", "salesID", "12345678", "parentStrid", "D345678900" });
		row("struct@sales", new String[] { "strid", "D345678900", "salesID", "34567890", "parentStrid", "L017000000" });
		row("struct@sales", new String[] { "strid", "L017000000", "salesID", "01700000" });
		row("replacerider@cunderwrite", new String[] { "replaceDate", "25671205", "yymm", "6712", "applicationNo", "A00000002", "policyNo", "P0000001" });
		row("replacedetail@cunderwrite", new String[] { "policyNo", "P0000001", "sequenceNo", "01", "riderType", "R01", "riderPremium", "100" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteReplaceRiderReport", "256712");
		Vector v = (Vector) r.value();
		assertEquals(1, v.size(), r.toStr());
		// The line comes back as bytes; decoding as TIS-620 and taking three characters gives the
		// department code padded to three, "17" and a space.
		assertEquals("17 ", new String((byte[]) v.elementAt(0), "TIS-620").substring(0, 3));
	}
}
