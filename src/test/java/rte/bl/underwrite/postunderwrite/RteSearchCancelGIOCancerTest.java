/*
 * Seeds a GIO_Cancer rider spec, two rider-offer receipts for two policies on the same day, their
 * orctrl rows, and the master and rider of the requested policy. It then runs
 * RteSearchCancelGIOCancer for that day and policy and checks the due date of the first listed
 * rider.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchCancelGIOCancer lists a policy's GIO cancer riders with the due date of its rider-offer receipt. */
public class RteSearchCancelGIOCancerTest
{
	@TempDir
	File data;

	// another policy's offer read later on the same day leaves the requested policy's due date alone
	@Test
	void dueDateComesFromTheRequestedPolicysOffer()
	{
		System.setProperty("masic.data", data.getPath());
		row("riderspec@insure", new String[] { "riderType", "GC01", "groups", "GIO_Cancer" });
		// The reset comes after the spec row is seeded and again after the run, so the search sees
		// the GC01 spec and no other test sees it.
		insure.RiderSpec.resetRider();
		row("dsubmit_rideroffer@receipt", new String[] { "sysDate", "25670601", "rpNo", "RP0000000001" });
		// The second offer belongs to policy 10000002, whose effective date of 25670301 would show
		// up if its receipt were used.
		row("dsubmit_rideroffer@receipt", new String[] { "sysDate", "25670601", "rpNo", "RP0000000002" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "10000001", "mode", "0", "payPeriod", "0101", "effectiveDate", "25670101" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000002", "policyNo", "10000002", "mode", "0", "payPeriod", "0101", "effectiveDate", "25670301" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "mode", "0", "effectiveDate", "25670101", "payPeriod", "0101" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "GC01", "riderSum", "100000", "riderStatus", "N" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchCancelGIOCancer", new String[] { "25670601", "10000001" });
		insure.RiderSpec.resetRider();
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is a Vector whose first element is itself a Vector of String arrays, one array
		// for each rider.
		Vector riders = (Vector) ((Vector) r.value()).get(0);
		// Entry 3 is expected to be 25670101, the effective date on the requested policy's
		// receipt, not 25670301.
		assertEquals("25670101", ((String[]) riders.get(0))[3]);
	}
}
