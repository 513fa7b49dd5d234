/*
 * Each test seeds planspec@insure and resets plan specs before anything reads them. It then seeds
 * the application and, in the leasing case, the mortgage and bank detail rows linked to it, and
 * runs GetADDFromApp with the month and the application number. The value is a String[][] for a
 * leasing plan, or null for a plan of neither kind.
 */
package rte.bl.underwrite.application;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetADDFromApp reads the sums and premiums of a leasing application from the calculator's first row. */
public class GetADDFromAppTest
{
	@TempDir
	File data;

	@Test
	void theSumsAreAmounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The groups value puts T001 in a bank group, which is what leads the job to the leasing
		// tables.
		row("planspec@insure", new String[] { "planCode", "T001", "groups", "Bank=TOYOTA" });
		insure.PlanSpec.resetPlan();
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "planCode", "T001", "tempPolicyNo", "T0000001", "idNo", "1234567890123" });
		// The mortgage application is keyed by plan code and the 12-digit appNo; appdetail repeats
		// month, plan, appNo and ID to link to it.
		row("app256701@mortgage", new String[] { "policyNo", "T001", "appNo", "000000000001", "period", "5", "loanAmount", "500000" });
		row("bankappdetail@adc", new String[] { "tempPolicyNo", "T0000001" });
		row("appdetail@mortgage", new String[] { "month", "256701", "policyNo", "T001", "appNo", "000000000001", "idNo", "1234567890123", "remark1", "A", "remark2", "1" });
		Result r = RteHost.run("rte.bl.underwrite.application.GetADDFromApp", new String[] { "6701", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[][] p = (String[][]) r.value();
		// Both columns 0 and 2 of the first row are expected to be "0".
		assertEquals("0 0", p[0][0] + " " + p[0][2]);
	}

	// a plan of neither leasing kind gives no table, and the host goes on
	@Test
	void aPlanOfNoLeasingKindGivesNull() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// With no groups value, the plan belongs to neither leasing kind.
		row("planspec@insure", new String[] { "planCode", "AA" });
		insure.PlanSpec.resetPlan();
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "planCode", "AA" });
		Result r = RteHost.run("rte.bl.underwrite.application.GetADDFromApp", new String[] { "6701", "000000001" });
		// The result value is null, and the run still completes without a failure being thrown out
		// of the test.
		assertNull(r.value());
	}
}
