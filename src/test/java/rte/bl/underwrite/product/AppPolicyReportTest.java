/*
 * Seeds a branch, an O plan and one new application with a single ชว rider of sum 200000. It then
 * calls getReport through the host for January 2567 and reads the sum from the first row of the
 * table whose name is the result's first element.
 */
package rte.bl.underwrite.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchAppPolicy getReport: an application not yet in the master shows the sum of its base rider. */
public class AppPolicyReportTest
{
	@TempDir
	File data;

	@Test
	void newCaseSumKeepsItsDigits()
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		row("planspec@insure", new String[] { "planCode", "A001", "policyType", "O" });
		// resetPlan clears the loaded plan catalog, so the A001 row written just above is read.
		insure.PlanSpec.resetPlan();
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670115",
				"planCode", "A001", "applicationStatus", "N", "mode", "1" });
		row("nbrider@cbranch", new String[] { "tempPolicyNo", "T0000001", "contract", "ชว", "sum", "200000", "premium", "5000" });
		Result r = RteHost.run("rte.bl.underwrite.product.RteSearchAppPolicy",
				new Object[] { "getReport", new Vector(), "25670101", "25670131" });
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		t.first();
		// Leading zeros of the padded sum are stripped, so any dropped or added digit, such as
		// 20000, fails the comparison.
		assertEquals("200000", t.get("sum").replaceFirst("^0+", ""));
	}
}
