package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchNewCaseCaBack tells a sales person's head-office cases apart: issued, or still under consideration. */
public class SearchNewCaseCaBackTest
{
	@TempDir
	File data;

	@Test
	void aHeadOfficeCaseWhosePolicyDateIsAheadIsStillUnderConsideration()
	{
		System.setProperty("masic.data", data.getPath());
		// The run date 25680315 is what the policy date is compared with.
		System.setProperty("rundate", "25680315");
		try {
			row("planspec@insure", new String[] { "planCode", "TA" });
			// Reset so plan TA is read from this directory.
			insure.PlanSpec.resetPlan();
			// approved at head office (H), status P, policy date a week ahead of the run date
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "tabianLapseFlag", "N",
				"payDate", "25680310", "planCode", "TA", "yymm", "6803", "approveLocation", "H", "applicationStatus", "P",
				"applicationNo", "680300001", "policyNo", "12345678", "policyDate", "25680322" });
			ArrayList ids = new ArrayList();
			ids.add("S000000001");
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.SearchNewCaseCaBack", ids);
			String[] line = (String[]) ((ArrayList) ((ArrayList) r.value()).get(0)).get(0);
			// Column 11 carries the policy number only once the policy date is reached; 25680322
			// is after the run date, so the number stays out.
			assertFalse(line[11].contains("12345678"), line[11]);
		} finally {
			System.clearProperty("rundate");
			// Reset again so plan TA does not reach later tests.
			insure.PlanSpec.resetPlan();
		}
	}
}
