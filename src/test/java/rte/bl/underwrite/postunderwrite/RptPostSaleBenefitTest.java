/*
 * Runs RptPostSaleBenefit for period 256703 and code range 000 to 999 over a seeded approved
 * difference, with its policy, application, name and seller rows. It opens the report tables whose
 * names come back in the result array: index 0 for the sale code and index 1 for premiums. One
 * test builds a chain of sales structure rows to check the start of the code, and the other adds a
 * second difference and a submit row to check the premium is counted once.
 */
package rte.bl.underwrite.postunderwrite;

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

/** RptPostSaleBenefit codes a post-approved difference by the seller's G, D and B units (GetBySalesID). */
public class RptPostSaleBenefitTest
{
	@TempDir
	File data;

	@Test
	void saleCodeStartsWithTheGUnit()
	{
		System.setProperty("masic.data", data.getPath());
		row("postdiffapprove@cunderwrite", new String[] { "modifyDate", "25670301", "codeL", "001", "policyNo", "10000001", "diffPrem", "100" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "12345678", "nameID", "N1", "branch", "001", "effectiveDate", "25670301" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001" });
		row("name@mstperson", new String[] { "nameID", "N1" });
		row("person@sales", new String[] { "salesID", "12345678", "branchCode", "001" });
		// The structure rows form a chain from B12345678 to D23456789, then to G1234567, then to
		// N1, which has no parent.
		row("struct@sales", new String[] { "strid", "B12345678", "parentStrid", "D23456789" });
		row("struct@sales", new String[] { "strid", "D23456789", "parentStrid", "G1234567" });
		row("struct@sales", new String[] { "strid", "G1234567", "parentStrid", "N1" });
		row("struct@sales", new String[] { "strid", "N1" });
		// The arguments are the period as year and month, followed by the low and high ends of the
		// code range.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RptPostSaleBenefit", new String[] { "256703", "000", "999" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens(((String[]) r.value())[0]);
		assertTrue(m.first());
		// Only the first five characters of the sale code are compared.
		assertEquals("12356", m.get("saleCode").substring(0, 5));
	}

	// a policy with two approved differences in the period has its branch premium counted once
	@Test
	void branchPremiumOfAPolicyIsCountedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		// Both differences, on the first and second of the month, fall inside period 256703.
		row("postdiffapprove@cunderwrite", new String[] { "modifyDate", "25670301", "codeL", "001", "policyNo", "10000001", "diffPrem", "100" });
		row("postdiffapprove@cunderwrite", new String[] { "modifyDate", "25670302", "codeL", "001", "policyNo", "10000001", "diffPrem", "100" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "12345678", "nameID", "N1", "branch", "001", "effectiveDate", "25670301" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001" });
		row("name@mstperson", new String[] { "nameID", "N1" });
		row("person@sales", new String[] { "salesID", "12345678", "branchCode", "001" });
		// The submit row reaches the policy through tempPolicyNo T0000001, which the nbapplication
		// row maps to 10000001.
		row("dsubmit@cbranch", new String[] { "submitNo", "S00000000001", "tempPolicyNo", "T0000001", "premium", "100", "saleBenefit", "10",
			"ownerSalesID", "12345678", "sysDate", "25670305", "benefitType", "C", "premiumFlag", "1" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RptPostSaleBenefit", new String[] { "256703", "000", "999" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens(((String[]) r.value())[1]);
		assertTrue(d.first());
		// The expected value is 100; counting the policy once for each of its two differences
		// would give 200.
		assertEquals(0, M.cmps(d.get("premium"), "100"), d.get("premium"));
	}
}
