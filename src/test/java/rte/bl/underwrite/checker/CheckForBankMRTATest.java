package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import insure.PlanType;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckForBankMRTA on an application of a bank MRTA plan: the co-creditor checks read co-creditors 1-3. */
public class CheckForBankMRTATest
{
	@TempDir
	File data;

	@Test
	void bankMRTACaseGetsPastTheCoCreditorChecks() throws Exception
	{
		String[] bank = application("BankMRTA");
		try {
			Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBankMRTA", new String[] { "001", "9004734", "6912", "A00000001" });
			// no longer EXCEPTION (105) "no field coFirstName1": the sum is over the region's authority
			assertEquals(101, r.status(), r.toStr());
			// the underwriter as SaveEmployee writes him (employeeNo), with the authority of his position:
			// BankAuthorize finds him on key 0 and the case has no problem left (103)
			row("employee@cunderwrite", new String[] { "employeeNo", "9004734", "section", "1910", "position", "P1" });
			System.setProperty("bank.sumAuthorization", "P1=900000000");
			r = RteHost.run("rte.bl.underwrite.checker.CheckForBankMRTA", new String[] { "001", "9004734", "6912", "A00000001" });
			assertEquals(103, r.status(), r.toStr());
		}
		finally {
			PlanType.BANK_MRTA_PLAN = bank;
			System.clearProperty("bank.sumAuthorization");
		}
	}

	/** A consumer-finance MRTA case stops on any error line; the application's own history row (infoType "*") is no old policy. */
	@Test
	void consumerFinanceCaseIsNotItsOwnOldPolicy() throws Exception
	{
		String[] bank = application("BankMRTA ConsumerFinanceMRTAPlan");
		try {
			Result r = RteHost.run("rte.bl.underwrite.checker.CheckForBankMRTA", new String[] { "001", "9004734", "6912", "A00000001" });
			// no longer SOME_PROBLEM (102) "Old policy": it goes on to the sum over the region's authority
			assertEquals(101, r.status(), r.toStr());
		}
		finally {
			PlanType.BANK_MRTA_PLAN = bank;
		}
	}

	/** Writes the application of plan M001 (of the given groups); answers the bank MRTA plans to put back. */
	private String[] application(String groups)
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "M001", "groups", groups });
		insure.PlanSpec.resetPlan();
		// the bank MRTA plans are read from the catalog once, when PlanType is first used
		String[] bank = PlanType.BANK_MRTA_PLAN;
		PlanType.BANK_MRTA_PLAN = new String[] { "M001" };
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "tempPolicyNo", "T0000001",
			"payDate", "25691201", "policyDate", "25691201", "planCode", "M001", "policyNo", "00000000",
			"uApprove", "Y", "totalPrem", "12000", "insureAge", "30", "branch", "001", "agent", "00100001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "M001",
			"payDate", "00000000", "applicationNo", "A00000001", "yymm", "6912", "salesID", "S000000001" });
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "B002" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Somchai" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "age", "30", "idNo", "3100100000001" });
		row("fatca@amlo", new String[] { "referenceNo", "T0000001", "answer", "0000", "idNo", "3100100000001", "receiveDate", "25691201" });
		return bank;
	}
}
