/*
 * Checks two searches on the same data, which is written once for the whole class.
 * SearchWorksitePolicy, given a year and a month range, should credit worksite W01's application
 * to P0000002, the person of the leader above seller S1. SearchPremiumNextYear should read that
 * person's renew premium from the worksite256812 month file.
 */
package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/**
 * Worksite sales: an application of a worksite is credited to the leader up the sales structure
 * who is registered for that worksite (saleforws, keyed worksite + person).
 */
public class SearchWorksitePolicyTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// The worksite and application rows are joined by tempPolicyNo T0000001; the payDate falls
		// in the searched year 2568.
		row("nbworksite@cbranch", new String[] { "tempPolicyNo", "T0000001", "worksiteCode", "W01" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "12345678", "salesID", "S1", "payDate", "25680415" });
		row("struct@sales", new String[] { "salesID", "S1", "strid", "B0001", "parentStrid", "L0001" });
		row("struct@sales", new String[] { "salesID", "S2", "strid", "L0001", "parentStrid", "ZZ" });
		row("person@sales", new String[] { "salesID", "S2", "personID", "P0000002" });
		row("saleforws@cbranch", new String[] { "personID", "P0000002", "worksiteCode", "W01", "startDate", "25650101" });
		// The factory and personID fields key the row that SearchPremiumNextYear reads;
		// renewPremium 1500 is the value the test expects back.
		row("worksite256812@cumis", new String[] { "factory", "W01", "personID", "P0000002", "renewPremium", "1500", "inforce", "1", "newPolicy", "2" });
	}

	@Test
	void creditsTheRegisteredLeaderAndReadsNextYearPremium() throws Exception
	{
		TempFile t = new SearchWorksitePolicy("2568", "01", "12", "x").getData();
		assertTrue(t.first());
		assertEquals("W01", t.get("factory"));
		// scode holds P0000002, the person of the leader S2, not the seller S1 who made the sale.
		assertEquals("P0000002", t.get("scode"));
		SearchPremiumNextYear n = new SearchPremiumNextYear("256812", "W01", "P0000002", "1");
		assertEquals("1500", n.getNextPremium());
		assertEquals("50.00", n.getPercent());
	}
}
