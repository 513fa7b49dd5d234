package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import insure.PlanType;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckForBankMRTA on an application of a bank MRTA plan: the co-creditor checks read co-creditors
 * 1-3, the underwriter's authority is found by his employeeNo (as SaveEmployee writes him).
 */
public class CheckForBankMRTATest
{
	@TempDir
	File data;

	/**
	 * A consumer-finance MRTA case of a person with history: the spouse's policy, an earlier
	 * application numbered WAP (CheckCondition:93) and the insured's own sums (the application's
	 * "*" row) are no old policy of the insured and add nothing to his sum or risk; his in-force
	 * whole-life policy is one (UNW.hisTypeOK "I").
	 */
	@Test
	void anInForcePolicyOfTheInsuredIsAnOldPolicy() throws Exception
	{
		// BANK_MRTA_PLAN is static, so the list it held is kept here and put back in finally for
		// later tests.
		String[] bank = application("BankMRTA ConsumerFinanceMRTAPlan");
		try {
			row("planspec@insure", new String[] { "planCode", "AB", "endowmentYear", "10" });
			insure.PlanSpec.resetPlan();
			// This yymm 6912 matches the appln6912 table the application is written to.
			row("appno@cunderwrite", new String[] { "yymm", "6912" });
			// Type S is the spouse. Id 3100100000002 is the referenceID that policy("2") writes.
			row("hdpd6912@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "S", "sequence", "01",
				"idNo", "3100100000002", "firstName", "Somsri", "lastName", "Jaidee" });
			// It has the insured's own id and an all-zero policy number, but it is numbered WAP.
			row("appln6911@cunderwrite", new String[] { "applicationNo", "WAP000001", "planCode", "AB", "policyNo", "00000000",
				"status", "N", "idNo", "3100100000001", "firstName", "Somsak", "lastName", "Jaidee" });
			policy("2", "ordmast", "00000456");
			// 500000 is the authority: a sum or a risk counted twice, or with the spouse's 100000, is over it
			row("employee@cunderwrite", new String[] { "employeeNo", "9004734", "section", "1910", "position", "P1" });
			// P1 is the position of employee 9004734, the second parameter below.
			System.setProperty("bank.sumAuthorization", "P1=500000");
			row("riskassessment@cunderwrite", new String[] { "riskTitle", "06", "value", "600000", "score", "101" });
			String[] p = { "001", "9004734", "6912", "A00000001" };
			// The parameters are branch, employeeNo, yymm and application number.
			Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBankMRTA", p);
			// Before the insured's own policy exists, nothing is found and the case is left at
			// 103.
			assertEquals(103, r.status(), r.toStr());
			// This must come after the first run. Rows add up in one directory, so the whole-life
			// policy would otherwise be present in both runs.
			policy("1", "whlmast", "00000123");
			r = RteHost.run("rte.bl.underwrite.checker.CheckForBankMRTA", p);
			assertEquals(102, r.status(), r.toStr());
			// Only the trimmed text is compared.
			assertEquals("Old policy", String.valueOf(r.value()).trim());
		}
		finally {
			PlanType.BANK_MRTA_PLAN = bank;
			System.clearProperty("bank.sumAuthorization");
		}
	}

	/** An in-force policy of 100000 in master table of person n (1 the insured, 2 his spouse). */
	private void policy(String n, String table, String policyNo)
	{
		// The referenceID for n "1" is 3100100000001, the insured's idNo. For "2" it is
		// 3100100000002, the spouse's idNo in hdpd6912.
		row("person@mstperson", new String[] { "personID", "P" + n, "referenceID", "310010000000" + n });
		row("name@mstperson", new String[] { "nameID", "N" + n, "personID", "P" + n, "firstName", n.equals("1") ? "Somsak" : "Somsri",
			"lastName", "Jaidee" });
		row(table + "@mstpolicy", new String[] { "policyNo", policyNo, "planCode", "AB", "policyStatus1", "I", "nameID", "N" + n,
			"effectiveDate", "25600101", "dueDate", "25700101", "sum", "100000", "lifePremium", "9000" });
	}

	/** Writes the application of plan M001 (of the given groups); answers the bank MRTA plans to put back. */
	private String[] application(String groups)
	{
		// This is set here so every caller's rows land in its own temp directory.
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "M001", "groups", groups });
		insure.PlanSpec.resetPlan();
		// the bank MRTA plans are read from the catalog once, when PlanType is first used
		String[] bank = PlanType.BANK_MRTA_PLAN;
		// Only M001 counts as a bank MRTA plan while the test runs.
		PlanType.BANK_MRTA_PLAN = new String[] { "M001" };
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001",
			"payDate", "25691201", "policyDate", "25691201", "planCode", "M001", "policyNo", "00000000",
			"uApprove", "Y", "totalPrem", "12000", "insureAge", "30", "branch", "001", "agent", "00100001",
			"idNo", "3100100000001", "firstName", "Somsak", "lastName", "Jaidee", "lifeSum", "500000" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "M001",
			"payDate", "00000000", "applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "B002" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Somchai" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "age", "30", "idNo", "3100100000001" });
		// Keyed by tempPolicyNo T0000001, with the insured's idNo.
		row("fatca@amlo", new String[] { "referenceNo", "T0000001", "answer", "0000", "idNo", "3100100000001", "receiveDate", "25691201" });
		return bank;
	}
}
