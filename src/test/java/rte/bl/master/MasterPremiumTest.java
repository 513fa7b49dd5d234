/*
 * Seeds one policy with a rider and two extra-premium rows of different extra types. It then runs
 * RteMasterPremium for that policy and checks which extra amount lands in which slot of the
 * returned Vector. The before hook redirects masic.data to a fresh folder, so the task sees only
 * these rows.
 */
package rte.bl.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A policy's premium items, read as the rider-offer searches read them. */
public class MasterPremiumTest
{
	@TempDir
	File data;

	@BeforeEach
	void policy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "lifePremium", "1000", "mode", "1",
				"payPeriod", "0201", "effectiveDate", "25650101" });
		// The rider type matches the first extra type, both converted with M.stou; the second
		// extra type is a different one.
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", M.stou("\u0e2d02"), "riderStatus", "N", "riderPremium", "200" });
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", M.stou("\u0e2d02"), "startYear", "01", "extraPremium", "50" });
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", M.stou("\u0e0a\u0e27"), "startYear", "01", "extraPremium", "30" });
	}

	@Test
	void extrasGoByExtraType() throws Exception
	{
		Result rs = RteHost.run("rte.bl.master.RteMasterPremium", new String[] { "10000001", "0201" });
		Vector v = (Vector) rs.value();
		// Slot 2 must hold 30 from the second extra type and slot 4 must hold 50 from the type
		// shared with the rider; parseInt drops any zero padding.
		assertEquals("30|50", Integer.parseInt((String) v.elementAt(2)) + "|" + Integer.parseInt((String) v.elementAt(4)));
	}
}
