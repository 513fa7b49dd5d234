/*
 * Runs RteSearchCancelRiderOffer through RteHost.run against one ordinary policy written into a
 * temporary data directory. The arguments are the run date 25670601, the policy number and type
 * "1". Each test writes its own ordmast and rider rows, so the two cases differ only in
 * riderStatus and riderPremium.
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

/** RteSearchCancelRiderOffer through the host, type 1: the policy's rider of type อ02 (riderType T 4) is offered, with its premium as MasterPremium gives it. */
public class RteSearchCancelRiderOfferTest
{
	@TempDir
	File data;

	@Test
	void typeOneListsTheListedRider()
	{
		// Set before any row call so that the seeded rows and the hosted run both use the same
		// per-test directory.
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "NC01", "mode", "0", "effectiveDate", "25670101", "payPeriod", "0101" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "\u0e2d02", "riderSum", "100000", "riderStatus", "N", "riderPremium", "700" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchCancelRiderOffer", new String[] { "25670601", "10000001", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result value is a Vector whose element 0 is the rider list. Each rider is a String[]
		// with the rider type at index 0 and the premium at index 2; the type is padded, so it is
		// trimmed before comparing.
		Vector riders = (Vector) ((Vector) r.value()).get(0);
		assertEquals(1, riders.size());
		assertEquals("\u0e2d02", ((String[]) riders.get(0))[0].trim());
		assertEquals(700, Integer.parseInt(((String[]) riders.get(0))[2]));
	}

	@Test
	void riderOfStatusSKeepsItsPremium()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "NC01", "mode", "0", "effectiveDate", "25670101", "payPeriod", "0101" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "\u0e2d02", "riderSum", "100000", "riderStatus", "S", "riderPremium", "250" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchCancelRiderOffer", new String[] { "25670601", "10000001", "1" });
		// With status S instead of N, index 2 still holds the stored riderPremium 250.
		assertEquals(250, Integer.parseInt(((String[]) ((Vector) ((Vector) r.value()).get(0)).get(0))[2]));
	}
}
