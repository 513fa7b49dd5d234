/*
 * Runs CheckApplication through RteHost on an industrial plan's application in yymm 6701 and
 * expects status 0. The second case adds another application with the same idNo, so that
 * application is summed as well.
 */
package rte.bl.underwrite.bunderwrite;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CheckApplicationTest
{
	@TempDir
	File data;

	/**
	 * Resets the plan specs after each test, so the IN01 plan seeded here does not reach another
	 * test.
	 */
	@AfterEach
	void forget()
	{
		insure.PlanSpec.resetPlan();
	}

	/** An industrial plan is checked by IndCheck, which has no ordinary premium rule to fail (OrdCheck would stop with 4). */
	@Test
	void industrialPlanTakesTheIndustrialChecker()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "IN01", "policyType", "I", "issueDate", "25500101" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "sex", "M", "planCode", "IN01", "status", "N",
			"firstName", "Somchai", "lastName", "Dee", "lifeSum", "100000", "lifePremium", "1500", "insureAge", "30",
			"birthDate", "25370101", "effectiveDate", "25670110", "payDate", "25670110", "mode", "1", "occupationType", "1" });
		insure.PlanSpec.resetPlan();
		// 6701 matches the appln6701 file, and A00000001 is the application checked.
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.CheckApplication", new String[] { "", "6701", "A00000001", "30" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}

	/** The insured's other industrial application is summed by its status1 (Tpol has no field status). */
	@Test
	void otherIndustrialApplicationOfTheInsuredIsSummed()
	{
		System.setProperty("masic.data", data.getPath());
		// Cleared right after the run, before the assertion, so a failing assertion leaves no
		// rundate behind.
		System.setProperty("rundate", "25670115");
		row("planspec@insure", new String[] { "planCode", "IN01", "policyType", "I", "issueDate", "25500101" });
		// A00000001 and A00000002 share idNo 3100100000001, so checking the first finds the second
		// as the insured's other application.
		for (int i = 1; i <= 2; i++)
			row("appln6701@cunderwrite", new String[] { "applicationNo", "A0000000" + i, "sex", "M", "planCode", "IN01", "status", "N",
				"firstName", "Somchai", "lastName", "Dee", "idNo", "3100100000001", "lifeSum", "100000", "lifePremium", "1500",
				"insureAge", "30", "birthDate", "25370101", "effectiveDate", "25670110", "payDate", "25670110", "mode", "1", "occupationType", "1" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.bunderwrite.CheckApplication", new String[] { "", "6701", "A00000001", "30" });
		System.clearProperty("rundate");
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
