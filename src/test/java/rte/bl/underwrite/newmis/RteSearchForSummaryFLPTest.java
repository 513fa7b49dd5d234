/*
 * Seeds a plan spec that puts plan UL1 in group ULIP and a refused policy of status "#" with
 * cancel date 25670110. It then runs the host job with a one-element Vector holding that date and
 * reads the first row of the ArrayList it answers. One test adds the free-look return and the
 * unit-link account tables; the other leaves them out and checks the name column.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchForSummaryFLP through the host: a ULIP policy cancelled in its free look shows its return, account and bank. */
public class RteSearchForSummaryFLPTest
{
	@TempDir
	File data;

	@Test
	void freeLookRowCarriesReturnAccountAndBank()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "UL1", "groups", "ULIP" });
		// Called after the planspec row is seeded and before the job runs, so the plan lookup is
		// reset to the seeded data.
		insure.PlanSpec.resetPlan();
		row("refuse@cunderwrite", new String[] { "cancelDate", "25670110", "planCode", "UL1", "referenceNo", "10000001", "status", "#" });
		row("postconcludefreelook@cunderwrite", new String[] { "policyNo", "10000001", "returnAmount", "5000" });
		// accountType 01 links the policy to account ACC1, whose name and bank come from
		// customer_account.
		row("policy_account@unitlink", new String[] { "policyNo", "10000001", "accountType", "01", "accountID", "ACC1" });
		row("customer_account@unitlink", new String[] { "accountID", "ACC1", "accountName", "SOMCHAI", "bankCode", "002", "bankBranchName", "SILOM" });
		Vector p = new Vector();
		p.add("25670110");
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchForSummaryFLP", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] d = (String[]) ((ArrayList) r.value()).get(0);
		// Columns 3 to 7: return amount 5000, parsed so padding or leading zeros do not matter,
		// then account ID, account name, bank code and bank branch name.
		assertEquals("5000 ACC1 SOMCHAI 002 SILOM", Integer.parseInt(d[3].trim()) + " " + d[4].trim() + " " + d[5].trim() + " " + d[6].trim() + " " + d[7].trim());
	}

	@Test
	void refusedPolicyWithoutFreeLookJoinsTrimmedNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "UL1", "groups", "ULIP" });
		insure.PlanSpec.resetPlan();
		row("refuse@cunderwrite", new String[] { "cancelDate", "25670110", "planCode", "UL1", "referenceNo", "10000001", "status", "#",
			"firstName", "SOMCHAI", "lastName", "JAIDEE" });
		Vector p = new Vector();
		p.add("25670110");
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchForSummaryFLP", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Without free-look or account rows, column 2 still holds the first and last name joined
		// by one space.
		assertEquals("SOMCHAI JAIDEE", ((String[]) ((ArrayList) r.value()).get(0))[2]);
	}
}
