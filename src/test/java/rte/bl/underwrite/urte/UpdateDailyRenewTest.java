/*
 * Seeds a renewal row, the policy master, a DD rider and two distributor rows, where the agent's
 * parentStrID points at the second row. UpdateDailyRenew.main runs with a branch and the policy
 * number. The test then reads the first row of the daily report table and checks its accident sum
 * and agent name.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateDailyRenew (its main) writes a renewal's row into the daily report. */
public class UpdateDailyRenewTest
{
	@TempDir
	File data;

	// the DD rider gives the accident sum; the agent is named by his own first and last names
	@Test
	void renewalRowHoldsTheAccidentSumAndTheAgentsName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("rekpfile@unwrenewal", new String[] { "policyNo", "10000001", "premium", "1500", "policyDate", "25670115", "effectiveDate", "25670115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "NC01", "salesID", "C000000001", "payPeriod", "0101" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "DD", "riderSum", "50000", "riderPremium", "300", "riderStatus", "N" });
		row("distributor@cunderwrite", new String[] { "salesID", "C000000001", "strID", "B000000001", "firstName", "Somchai", "lastName", "Jaidee",
			"parentStrID", "D000000001" });
		// The parent distributor has a different name, so the name check shows the agent's own row
		// was used rather than the parent's.
		row("distributor@cunderwrite", new String[] { "salesID", "C000000002", "strID", "D000000001", "firstName", "Boss", "lastName", "Leader" });
		UpdateDailyRenew.main(new String[] { "001", "10000001" });
		Mrecord d = Masic.opens("daily256701@unwreport");
		assertTrue(d.first());
		// Leading zeros are stripped, so 50000 from the DD rider's riderSum matches however wide
		// the stored field is.
		assertEquals("50000", d.get("accidentSum").trim().replaceFirst("^0+", ""));
		// endsWith allows text before the agent's first and last names in agentName.
		assertTrue(d.get("agentName").trim().endsWith("Somchai Jaidee"), d.get("agentName"));
	}
}
