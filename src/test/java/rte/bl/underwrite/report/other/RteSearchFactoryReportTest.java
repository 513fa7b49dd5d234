/*
 * Runs the factory report through the host for a whole year of worksite applications and checks
 * its summary file. The test writes three applications at worksite W01, a two-level sales
 * structure whose leader is registered for W01, and a plan-type row for each plan code. It then
 * reads the summary named in the result and expects one row for each orderType, in order, with
 * each row's counts added up from num1 and num2. The working-folder file summary_2568.txt is
 * deleted right after the run, before any assertion can fail.
 */
package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The factory report's summary puts each plan under its plan-type group of summaryplantype. */
public class RteSearchFactoryReportTest
{
	/**
	 * A fresh folder for each test; setting masic.data to it makes every file the test opens or
	 * writes start empty.
	 */
	@TempDir
	File data;

	/**
	 * The plan count of a summary row is num1 plus num2; both are trimmed first because the fields
	 * are padded, and a blank field would make parseInt throw.
	 */
	static int count(Mrecord sum)
	{
		return Integer.parseInt(sum.get("num1").trim()) + Integer.parseInt(sum.get("num2").trim());
	}

	@Test
	void summaryHasOneRowPerPlanGroup() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// A001 and A002 share orderType 01 and B001 has 02, so the summary should hold 2 plans
		// under 01 and 1 under 02.
		String[] plans = { "A001", "B001", "A002" };
		for (int i = 0; i < plans.length; i++) {
			// Index i gives tempPolicyNo T0000000 to T0000002, which links each worksite row to
			// its application row.
			String t = "T000000" + i;
			row("nbworksite@cbranch", new String[] { "tempPolicyNo", t, "worksiteCode", "W01" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", t, "policyNo", "1234567" + i, "salesID", "S1", "payDate", "25680415",
				"planCode", plans[i], "mode", "0", "firstPay", "1", "totalPremium", "1000" });
		}
		// Seller S1 sits at B0001 under L0001, which is held by S2; S2's person P0000002 is
		// registered for W01 from its startDate on.
		row("struct@sales", new String[] { "salesID", "S1", "strid", "B0001", "parentStrid", "L0001" });
		row("struct@sales", new String[] { "salesID", "S2", "strid", "L0001", "parentStrid", "ZZ" });
		row("person@sales", new String[] { "salesID", "S2", "personID", "P0000002" });
		row("saleforws@cbranch", new String[] { "personID", "P0000002", "worksiteCode", "W01", "startDate", "25650101" });
		row("summaryplantype@cunderwrite", new String[] { "planCode", "A001", "planType", "saving", "orderType", "01" });
		row("summaryplantype@cunderwrite", new String[] { "planCode", "A002", "planType", "saving", "orderType", "01" });
		row("summaryplantype@cunderwrite", new String[] { "planCode", "B001", "planType", "term", "orderType", "02" });
		Result r = RteHost.run("rte.bl.underwrite.report.other.RteSearchFactoryReport", new Object[] { "2568", "ALL", "01", "12", "0", "x" });
		new File("summary_2568.txt").delete();
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 3 of the result array is the name of the summary file, which is opened and read
		// row by row.
		Mrecord sum = Masic.opens((String) ((Object[]) r.value())[3]);
		assertTrue(sum.first());
		assertEquals("01", sum.get("type"));
		assertEquals(2, count(sum));
		assertTrue(sum.next());
		assertEquals("02", sum.get("type"));
		assertEquals(1, count(sum));
		assertEquals(false, sum.next());
	}
}
