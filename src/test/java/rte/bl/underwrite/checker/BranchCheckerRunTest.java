/*
 * Calls the checkers' main methods in this JVM, with masic.data pointed at a temporary directory
 * and System.out swapped for a UTF-8 buffer. The tests then assert on the printed text. The first
 * test runs RteBranchChecker on temp policy T0000001 of branch 012 and also checks that appln9999
 * ends empty. The other two run BranchChecker on yymm 6701 and an application number, and look for
 * finding codes in the output.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import manit.Masic;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteBranchChecker.main checks a branch application on the branch server newcase<branch>: the
 * application copied into appln9999 is deleted again, and an ordinary case of age 35 outside the
 * HIV provinces with no medical sum is asked no HIV test.
 */
public class BranchCheckerRunTest
{
	@TempDir
	File data;

	@Test
	void ordinaryCaseIsCheckedOnTheBranchServer() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "012", "salesID", "S000000001",
			"tempRpNo", "RP0000000001", "payDate", "25670101", "planCode", "AA", "applicationNo", "A00000001", "applicationStatus", "O",
			"yymm", "6701", "firstPay", "1", "mode", "0", "effectiveDate", "25670101" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "age", "35", "birthDate", "25320101" });
		row("nbaddress@cbranch", new String[] { "tempPolicyNo", "T0000001", "addressType", "1", "sequence", "1", "tumbon", "100101" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "012", "depositNo", "00001" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		// The seller's own structure row points up to D00000001, and a second salesID holds that
		// strid as its own.
		row("struct@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "salesID", "S000000002", "strid", "D00000001" });
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// This appno row's yymm of 9999 matches the appln9999 table that the run must leave with
		// no records.
		row("appno@cunderwrite", new String[] { "regionCode", "BBB", "policyType", "O", "yymm", "9999", "sequence", "000001" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The old stream is kept so that finally can restore System.out even if main throws, and
		// later output does not go into this buffer.
		PrintStream old = System.out;
		// Autoflush is on, and the same UTF-8 charset is used here and in the toString below.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			RteBranchChecker.main(new String[] { "T0000001", "012" });
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		// The failure message is built eagerly, so Math.max turns a missing match (-1) into
		// substring(0), the whole output, instead of throwing. When "Exception =" is present, the
		// message starts at it.
		assertEquals(-1, out.indexOf("Exception ="), out.substring(Math.max(0, out.indexOf("Exception ="))));
		assertEquals(0, Masic.opens("appln9999@cunderwrite").fileSize());
		// vr[0] element 1 is hivReq
		assertEquals("0 1 false", out.substring(out.indexOf("0 1 "), out.indexOf("0 1 ") + 9));
	}

	// BranchChecker.main: an insured whose name is on the bankruptcy list is flagged (009)
	@Test
	void bankruptNameIsFlagged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The table's suffix 6701 matches the first argument given to main below.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "AA", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// The bankruptcy row holds the same first and last name as the application, with nothing
		// else set.
		row("bankruptcy@mstperson", new String[] { "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			BranchChecker.main(new String[] { "6701", "A00000001" });
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		assertTrue(out.contains(" : 009 : "), out);
	}

	// BranchChecker.main: an ordinary plan issued at head office is routed there (H) with PLAN_NOT_SALE_IN_BRANCH (028)
	@Test
	void planIssuedAtHeadIsRoutedToHead() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "AA", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// This differs from the bankruptcy test only by the IssueAtHead group and by having no
		// bankruptcy row, so 028 is the finding being asserted.
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "O", "groups", "IssueAtHead" });
		insure.PlanSpec.resetPlan();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			BranchChecker.main(new String[] { "6701", "A00000001" });
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		assertTrue(out.contains("H : P : 028 : "), out);
	}
}
