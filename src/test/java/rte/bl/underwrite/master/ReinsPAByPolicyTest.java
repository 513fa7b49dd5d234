/*
 * Runs the task in this JVM through RteHost for policy 10000001 and pay period 0201. The plan
 * belongs to both PA groups, and a dmmaster row and a transferred finance row are present. The
 * test then looks for the policy in the dmrenewpa file of the current year and checks it carries
 * receipt R1.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** ReinsPAByPolicy (a task) rebuilds the reinsurance record of one policy and pay period. */
public class ReinsPAByPolicyTest
{
	@TempDir
	File data;

	@Test
	void dmRenewalRowKeepsTheReceipt() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// groups holds both PAPlan and DMPAPlan, separated by a space.
		row("planspec@insure", new String[] { "planCode", "DM01", "groups", "PAPlan DMPAPlan" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "DM01", "rpNo", "R1", "payPeriod", "0201",
			"effectiveDate", "25670110", "insuredAge", "30", "payDate", "25680110" });
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "10000001", "payPeriod", "0201", "currentStatus", "P" });
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "10000002", "payPeriod", "0101", "currentStatus", "P" });
		row("fnarpctrl@fnapaybank", new String[] { "policyNo", "10000001", "payPeriod", "0201", "transferStatus", "Y", "rpNo", "R1",
			"premium", "500" });
		// The dmmaster row with its reference number is what makes this a DM policy.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "referenceNo", "6701000000001" });
		// The arguments match the ordmast, orctrl and fnarpctrl rows above: policy 10000001 and
		// pay period 0201.
		RteHost.run("rte.bl.underwrite.master.ReinsPAByPolicy", new String[] { "10000001", "0201" });
		insure.PlanSpec.resetPlan();
		// The file name takes the first four characters of DateInfo.sysDate(), so it follows the
		// day the test runs, not the policy's dates.
		Mrecord r = Masic.opens("dmrenewpa" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite");
		assertTrue(r.equal("10000001"));
		// trim removes the field's padding before the compare.
		assertEquals("R1", r.get("rpNo").trim());
	}
}
