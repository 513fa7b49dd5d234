/*
 * Runs BranchCheck on one cbranch temp policy and joins each messageCode and value of the message
 * file whose name the task returns. Each test seeds a new-business application, its insured and
 * rider, and the seller's person, name and struct rows. Each also seeds the plan and rider specs,
 * reset after seeding, and an appno counter row. The first test checks that a rider at its rated
 * premium raises no 006. The second checks that an old policy with a status-S rider raises 003.
 * The third runs an industrial plan with a life rider and checks only the status.
 */
package rte.bl.underwrite.bunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A rider sold at the premium of its rate (pmrate under the rider type) is not flagged 006 (OrdCheck:421-428),
 * and a child on the case is checked with the SR units it already holds (hdpd oldSr, OrdCheck:1248).
 */
public class BranchCheckRiderPremiumTest
{
	/**
	 * Each test gets a fresh directory, so the rows of one case never mix with another's.
	 */
	@TempDir
	File data;

	@Test
	void riderAtItsRatedPremiumIsNotFlagged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "012", "salesID", "S000000001",
			"tempRpNo", "RP0000000001", "payDate", "25670101", "planCode", "AA", "applicationNo", "A00000001", "applicationStatus", "O", "yymm", "6701",
			"firstPay", "1", "mode", "0", "effectiveDate", "25670101", "recordDate", "25670101" });
		// Age 35 and sex M match the pmrate row's insuredAge and typex.
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "age", "35", "sex", "M", "birthDate", "25320101" });
		// A rider premium of 300 equals the pmrate premium of 3 times 100 units of 1000 from the
		// 100000 sum.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", M.stou("อ01"), "sum", "100000", "premium", "300",
			"status", "N" });
		// A child dependent (type C) aged 05 is seeded on the case.
		row("nbdependent@cbranch", new String[] { "tempPolicyNo", "T0000001", "type", "C", "sequence", "01", "firstName", "NOI",
			"birthDate", "25620101", "age", "05", "status", "N" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "012", "depositNo", "00001" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		// The seller's parentStrid is the strid of the second struct row, S000000002.
		row("struct@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "salesID", "S000000002", "strid", "D00000001" });
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "O" });
		row("riderspec@insure", new String[] { "riderType", M.stou("อ01") });
		// The spec caches are cleared after the spec rows are written, so that the check reads
		// those rows.
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// The rate is keyed on the rider type as planCode, with mode 0 as on the application.
		row("pmrate@commontable", new String[] { "planCode", M.stou("อ01"), "insuredAge", "35", "typex", "M", "mode", "0", "premium", "3" });
		// An appno counter row for region BBB and policy type O, the same type as plan AA.
		row("appno@cunderwrite", new String[] { "regionCode", "BBB", "policyType", "O", "yymm", "9999", "sequence", "000001" });
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.BranchCheck", new String[] { "cbranch", "T0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The task's value is the name of the message file it wrote.
		Mrecord c = Masic.opens((String) r.value());
		String codes = "";
		for (boolean b = c.first(); b; b = c.next())
			codes += c.get("messageCode").trim() + " " + c.get("value").trim() + ";";
		// -1 means no 006 code appears anywhere in the joined messages.
		assertEquals(-1, codes.indexOf("006"), codes);
	}

	// an old policy of the insured whose rider is in status S is flagged OLD_POLICY_HAVE_PROBLEM (003)
	@Test
	void oldPolicyWithARiderInStatusSIsFlagged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "012", "salesID", "S000000001",
			"tempRpNo", "RP0000000001", "payDate", "25670101", "planCode", "AA", "applicationNo", "A00000001", "applicationStatus", "O", "yymm", "6701",
			"firstPay", "1", "mode", "0", "effectiveDate", "25670101", "recordDate", "25670101" });
		// The insured's ID and name match the mstperson rows below, which leads to the old policy.
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "idNo", "1234567890123", "firstName", "SOM", "lastName", "DEE",
			"age", "35", "sex", "M", "birthDate", "25320101" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", M.stou("อ01"), "sum", "100000", "premium", "300",
			"status", "N" });
		row("riderspec@insure", new String[] { "riderType", M.stou("อ01") });
		insure.RiderSpec.resetRider();
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "012", "depositNo", "00001" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		row("struct@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "salesID", "S000000002", "strid", "D00000001" });
		// The person's referenceID equals the insured's idNo, and the name row gives the same
		// first and last name.
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "1234567890123" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "SOM", "lastName", "DEE" });
		// The old policy 10000001 is linked through name N1, with status pair I/N.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "planCode", "AA", "policyStatus1", "I", "policyStatus2", "N", "sum", "100000",
			"effectiveDate", "25600101", "dueDate", "25680101" });
		// The old policy's rider is in status S.
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "BB", "riderSum", "1000", "riderStatus", "S" });
		row("pmrate@commontable", new String[] { "planCode", M.stou("อ01"), "insuredAge", "35", "typex", "M", "mode", "0", "premium", "3" });
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		row("appno@cunderwrite", new String[] { "regionCode", "BBB", "policyType", "O", "yymm", "9999", "sequence", "000001" });
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.BranchCheck", new String[] { "cbranch", "T0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens((String) r.value());
		String codes = "";
		for (boolean b = c.first(); b; b = c.next())
			codes += c.get("messageCode").trim() + " " + c.get("value").trim() + ";";
		// The message pairs code 003 with the old policy's number.
		assertTrue(codes.indexOf("003 10000001") >= 0, codes);
	}

	// an industrial application with a life sum is checked (IndCheck builds AllCheck without rider extras)
	@Test
	void industrialApplicationWithALifeSumIsChecked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "012", "salesID", "S000000001",
			"tempRpNo", "RP0000000001", "payDate", "25670101", "planCode", "AA", "applicationNo", "A00000001", "applicationStatus", "O", "yymm", "6701",
			"firstPay", "1", "mode", "0", "effectiveDate", "25670101", "recordDate", "25670101" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "age", "35", "sex", "M", "birthDate", "25320101" });
		// The rider is the LIFE type, which gives the application its life sum.
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", insure.RiderType.LIFE, "sum", "100000", "premium", "300",
			"status", "N" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1", "branchCode", "012", "depositNo", "00001" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "SOM", "lastName", "SAK" });
		row("struct@sales", new String[] { "salesID", "S000000001", "strid", "B00000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "salesID", "S000000002", "strid", "D00000001" });
		row("planspec@insure", new String[] { "planCode", "AA", "policyType", "I" });
		insure.PlanSpec.resetPlan();
		row("appno@cunderwrite", new String[] { "regionCode", "BBB", "policyType", "I", "yymm", "9999", "sequence", "000001" });
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.BranchCheck", new String[] { "cbranch", "T0000001" });
		// Only the status is asserted, as no message is checked for this case.
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
