/*
 * Runs TskDetailPolicy with term 4 on a renewal file and a policy master, and checks that element
 * 1 of the reply carries the policy's rider with its type, sum and premium.
 */
package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskDetailPolicy, term 4: the renewal print data of a policy carries its riders from rider@mstpolicy. */
public class RenewalRiderPrintTest
{
	@TempDir
	File data;

	@Test
	void renewalRiderRowsHoldTheRidersTypeSumAndPremium()
	{
		System.setProperty("masic.data", data.getPath());
		row("rekpfile@cunderwrite", new String[] { "policyNo", "P0000001", "policyDate", "25671201", "effectiveDate", "25671201", "premium", "1200" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "PA01", "sum", "100000" });
		row("planspec@insure", new String[] { "planCode", "PA01" });
		insure.PlanSpec.resetPlan();
		// Both the plan and the rider caches are reset before the task runs.
		insure.RiderSpec.resetRider();
		row("rider@mstpolicy", new String[] { "policyNo", "P0000001", "riderType", "ADD", "riderStatus", "N", "riderSum", "200000", "riderPremium", "350" });
		Vector[] v = (Vector[]) RteHost.run("rte.bl.underwrite.laser.TskDetailPolicy",
				new Object[] { new Integer(4), new String[] { "001", "000000000", "P0000001" } }).value();
		String[] rid = (String[]) v[1].elementAt(0);
		// rid[1] keeps its trailing blank padding after ADD. Sum and premium come back as nine
		// zero-filled digits, and the sum is trimmed.
		assertEquals("ADD  000200000 000000350", rid[1] + " " + rid[2].trim() + " " + rid[3]);
	}
}
