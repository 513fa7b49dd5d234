/*
 * Each test seeds plan WL in the CanReinsure group, amountrisk rows, the current application in
 * both application schemas, and one history row that points at an earlier case. PlanSpec.resetPlan
 * is called after the planspec row is written. ReinsInfo is run with yymm and application number.
 * Element 0 of its Vector holds the sheet rows, and element 1 is a String array whose index 3
 * holds the total sum.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReinsInfo through the host: the reinsurance work sheet of an application. */
public class ReinsInfoTest
{
	@TempDir
	File data;

	// an application of 2,500,000 beside an earlier 2,000,000 policy that has no reinsure row: the earlier policy's
	// sheet rows come from its own sums (getDetWkRec), and 4,500,000 is over the retention
	@Test
	void earlierPolicyWithoutCessionIsOnTheSheet() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "WL", "groups", "CanReinsure" });
		insure.PlanSpec.resetPlan();
		// Each four-digit string packs an age and a year: "3001" is age 30, year 01, and "2801" to
		// "2803" are age 28, years 01 to 03.
		for (String ay : new String[] { "3001", "2801", "2802", "2803" })
			row("amountrisk@headtable", new String[] { "planCode", "WL", "sex", "M", "insuredAge", ay.substring(0, 2), "year", ay.substring(2), "amount", "1000" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "WL", "lifeSum", "2500000", "effectiveDate", "25680115",
			"sex", "M", "insureAge", "30", "idNo", "1111111111111", "status", "P" });
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "A00000001", "planCode", "WL", "lifeSum", "2500000", "status", "P", "sex", "M", "insureAge", "30" });
		// infoType "O" with index "90000001Y" refers to policy 90000001 in ordmast.
		row("his6801@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "O", "sequence", "01", "index", "90000001Y" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "WL", "policyStatus1", "I", "effectiveDate", "25660115",
			"insuredAge", "28", "sum", "2000000" });
		Result r = RteHost.run("rte.bl.underwrite.urte.ReinsInfo", new String[] { "6801", "A00000001" });
		Vector v = (Vector) r.value();
		String[] total = (String[]) v.elementAt(1);
		// Four sheet rows are expected, and the total is 2,500,000 + 2,000,000 = 4,500,000.
		assertEquals("4|4500000", ((Vector) v.elementAt(0)).size() + "|" + Long.parseLong(total[3].trim()));
	}

	// the same application beside an earlier open application of 2,000,000 that already has a pay
	// date: it is on the sheet once, so the total is 4,500,000
	@Test
	void openApplicationWithPayDateIsCountedOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "WL", "groups", "CanReinsure" });
		insure.PlanSpec.resetPlan();
		// Amount rows are seeded for age 30 and age 29, year 01, matching the insureAge of the two
		// applications.
		for (String ay : new String[] { "3001", "2901" })
			row("amountrisk@headtable", new String[] { "planCode", "WL", "sex", "M", "insuredAge", ay.substring(0, 2), "year", ay.substring(2), "amount", "1000" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", "WL", "lifeSum", "2500000", "effectiveDate", "25680115",
			"sex", "M", "insureAge", "30", "idNo", "1111111111111", "status", "P" });
		row("appln6801@unwmainapplication", new String[] { "applicationNo", "A00000001", "planCode", "WL", "lifeSum", "2500000", "status", "P", "sex", "M", "insureAge", "30" });
		// The index "6712A00000002" is yymm 6712 followed by application A00000002, which is why
		// the earlier application is seeded in appln6712.
		row("his6801@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "A", "sequence", "01", "index", "6712A00000002" });
		// The earlier application is open (status O) and has a payDate.
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000002", "planCode", "WL", "lifeSum", "2000000", "effectiveDate", "25671201",
			"sex", "M", "insureAge", "29", "status", "O", "payDate", "25671201" });
		row("appln6712@unwmainapplication", new String[] { "applicationNo", "A00000002", "planCode", "WL", "lifeSum", "2000000", "effectiveDate", "25671201",
			"status", "O", "sex", "M", "insureAge", "29" });
		Result r = RteHost.run("rte.bl.underwrite.urte.ReinsInfo", new String[] { "6801", "A00000001" });
		Vector v = (Vector) r.value();
		String[] total = (String[]) v.elementAt(1);
		// 2,500,000 + 2,000,000 = 4,500,000. Counting the earlier application twice would give
		// 6,500,000.
		assertEquals(4500000, Long.parseLong(total[3].trim()));
	}
}
