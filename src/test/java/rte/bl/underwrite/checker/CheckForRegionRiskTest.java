/*
 * Runs CheckForRegion through RteHost twice on the same application of branch 001. System
 * properties mark that branch as ADC and give the underwriter's position a sum authority. The
 * first run has no risk rows and expects status 103. Occupation, plan and sum risk rows are then
 * added, and the second run expects 107 with the given text as its value. The properties are
 * JVM-wide, so finally clears them.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckForRegion on an ADC-branch application: a risk assessment above 100 stops it with CONDITION. */
public class CheckForRegionRiskTest
{
	@TempDir
	File data;

	@Test
	void riskAbove100StopsAdcCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This names the application's branch 001 as the ADC branch.
		System.setProperty("branch.ADC", "001");
		// The key 01 is the employee's position below. An authority of 999999999 covers the
		// lifeSum of 1000000.
		System.setProperty("bank.sumAuthorization", "01=999999999");
		try {
			row("appln6912@cunderwrite", new String[] {"applicationNo", "A00000001", "tempPolicyNo", "T0000001", "branch", "001",
				"agent", "00100001", "payDate", "25691201", "planCode", "AB", "policyNo", "00000000", "uApprove", "Y",
				"occCode", "07", "lifeSum", "1000000"});
			row("nbapplication@cbranch", new String[] {"tempPolicyNo", "T0000001", "applicationNo", "A00000001",
				"yymm", "6912", "payDate", "00000000", "salesID", "S000000001"});
			row("nbinsured@cbranch", new String[] {"tempPolicyNo", "T0000001"});
			row("nbnewappfield@cbranch", new String[] {"tempPolicyNo", "T0000001", "taxID", "3100100000001", "taxStatus", "1"});
			row("fatca@amlo", new String[] {"referenceNo", "T0000001", "answer", "0000", "idNo", "3100100000001"});
			row("bankmovement@adc", new String[] {"bankCode", "001", "tempPolicyNo", "T0000001", "receiveDate", "25691201"});
			row("employee@cunderwrite", new String[] {"employeeNo", "9004734", "section", "1910", "position", "01"});
			// the sale structure LoadApplication needs for the application set
			row("struct@sales", new String[] {"strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001"});
			row("struct@sales", new String[] {"strid", "D00000001", "salesID", "S000000001", "parentStrid", "X"});
			row("person@sales", new String[] {"salesID", "S000000001", "nameID", "NM1"});
			row("name@sales", new String[] {"nameID", "NM1", "firstName", "Somchai"});
			// The arguments are branch, employeeNo, yymm and application number, and 6912 matches
			// the appln6912 table.
			String[] p = {"001", "9004734", "6912", "A00000001"};
			// no risk rows: no problem found, left to operate (not ready to approve)
			assertEquals(103, RteHost.run("rte.bl.underwrite.checker.CheckForRegion", p).status());
			// occupation 50 + plan 30 + sum 25 = 105 > 100 and no BOD remark
			row("occupationrisk@cunderwrite", new String[] {"occCode", "07"});
			// The value AB matches the application's planCode.
			row("riskassessment@cunderwrite", new String[] {"riskTitle", "05", "value", "AB", "score", "30"});
			row("riskassessment@cunderwrite", new String[] {"riskTitle", "06", "value", "500000", "score", "25"});
			Result r = RteHost.run("rte.bl.underwrite.checker.CheckForRegion", p);
			// The same application now gets 107 instead of the 103 of the run above.
			assertEquals(107, r.status());
			assertEquals(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง"), r.value());
		} finally {
			System.clearProperty("branch.ADC");
			System.clearProperty("bank.sumAuthorization");
		}
	}
}
