/*
 * Each test pins the run date at 25680315, writes a TA plan row and seeds one nbapplication row
 * for sales ID S000000001, then queries through the host with a list of sales IDs. The answer is a
 * list with one inner list per sales ID, holding one String array per case. The rundate property
 * and plan state are reset in finally so the next test starts clean.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchNewCaseCa lists a sales person's cases of the last year paid before the run date. */
public class SearchNewCaseCaTest
{
	@TempDir
	File data;

	@Test
	void aCasePaidBeforeTheRunDateIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680315");
		try {
			row("planspec@insure", new String[] { "planCode", "TA" });
			// resetPlan follows the new planspec row so PlanSpec sees it. It runs again in finally
			// so this plan does not carry into other tests.
			insure.PlanSpec.resetPlan();
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "tabianLapseFlag", "N",
				"payDate", "25680310", "planCode", "TA", "yymm", "6803" });
			ArrayList ids = new ArrayList();
			ids.add("S000000001");
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchNewCaseCa", ids);
			// Exactly one case must be listed for the one sales ID.
			assertEquals(1, ((ArrayList) ((ArrayList) r.value()).get(0)).size(), String.valueOf(r.value()));
		} finally {
			System.clearProperty("rundate");
			insure.PlanSpec.resetPlan();
		}
	}

	@Test
	void anIssuedPolicyPastItsDateIsNamedByItsNumber()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25680315");
		try {
			row("planspec@insure", new String[] { "planCode", "TA" });
			insure.PlanSpec.resetPlan();
			// approved at the branch (P), policy issued on 25680301; the month's appln holds no row for it
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "tabianLapseFlag", "N",
				"payDate", "25680210", "planCode", "TA", "yymm", "6802", "approveLocation", "P", "applicationStatus", "P",
				"policyNo", "12345678", "policyDate", "25680301" });
			ArrayList ids = new ArrayList();
			ids.add("S000000001");
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchNewCaseCa", ids);
			String[] line = (String[]) ((ArrayList) ((ArrayList) r.value()).get(0)).get(0);
			// Field 11 of the case line must end with the policy number.
			assertTrue(line[11].trim().endsWith("12345678"), line[11]);
		} finally {
			System.clearProperty("rundate");
			insure.PlanSpec.resetPlan();
		}
	}
}
