/*
 * Runs UpdateMasterProcess.main with an application number and a yymm after seeding a planspec row
 * whose group is ULIP plus that month's application tables, then reads the person and policy
 * masters to see what was written. Each test seeds its own temporary directory, and resetPlan is
 * called after the planspec row so the plan lookup sees UL01 in that group.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateMasterProcess (its main) carries a ULIP application's details through UpdateULIPAfterPolicy. */
public class UpdateULIPAfterPolicyTest
{
	@TempDir
	File data;

	// the policy's old corporate beneficiary (type O) is replaced, not left in place of the new one
	@Test
	void oldCorporateBeneficiaryIsReplaced()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] {"planCode", "UL01", "groups", "ULIP"});
		// Must follow the planspec row; the plan code on the application below is only handled as
		// ULIP once UL01 is found in that group.
		insure.PlanSpec.resetPlan();
		row("appln6701@cunderwrite", new String[] {"applicationNo", "A77000001", "policyNo", "77000001", "planCode", "UL01"});
		// The single application beneficiary holds the full share of 100, and its organize row of
		// type B supplies the corporate name.
		row("bnf6701@cunderwrite", new String[] {"applicationNo", "A77000001", "sequence", "01", "percentShare", "100"});
		row("organize6701@cunderwrite", new String[] {"applicationNo", "A77000001", "type", "B", "sequence", "01", "organizationName", "NEW CORP"});
		row("beneficiary@mstperson", new String[] {"policyType", "L", "policyNo", "77000001", "sequence", "01", "firstName", "OLD"});
		// A life beneficiary of a different policy sits beside this policy's rows so the later
		// scan can tell where this policy's rows end.
		row("beneficiary@mstperson", new String[] {"policyType", "L", "policyNo", "77000002", "sequence", "01", "firstName", "OTHER"});
		row("beneficiary@mstperson", new String[] {"policyType", "O", "policyNo", "77000001", "sequence", "01", "preName", "OLD CORP", "personFlag", "C"});

		// The second argument is the yymm that selects the appln6701, bnf6701, organize6701 and
		// hdpd6701 tables.
		UpdateMasterProcess.main(new String[] {"A77000001", "6701"});

		Mrecord b = Masic.opens("beneficiary@mstperson");
		// The key is the policy type followed by the policy number, so this lands on the first
		// type-O row of the policy.
		assertTrue(b.equal("O77000001"));
		assertEquals("NEW CORP", b.get("preName").trim());
		// Passes if no row follows or the next row belongs to another policy; a second type-O row
		// of this policy would mean the old one was left in place.
		assertFalse(b.next() && b.get("policyNo").equals("77000001"));
	}

	// the application's dependent is written to the policy's dependent master
	@Test
	void dependentIsWritten()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] {"planCode", "UL01", "groups", "ULIP"});
		insure.PlanSpec.resetPlan();
		row("appln6701@cunderwrite", new String[] {"applicationNo", "A77000001", "policyNo", "77000001", "planCode", "UL01"});
		// Type S with its own ID, name, status and sex; only the type is checked after the run.
		row("hdpd6701@cunderwrite", new String[] {"applicationNo", "A77000001", "type", "S", "sequence", "01", "idNo", "3100000000001", "firstName", "MALI", "status", "A", "sex", "F"});

		UpdateMasterProcess.main(new String[] {"A77000001", "6701"});

		Mrecord d = Masic.opens("dependent@mstpolicy");
		// The dependent master is keyed by the policy number copied from the application.
		assertTrue(d.equal("77000001"));
		assertEquals("S", d.get("dependentType").trim());
	}
}
