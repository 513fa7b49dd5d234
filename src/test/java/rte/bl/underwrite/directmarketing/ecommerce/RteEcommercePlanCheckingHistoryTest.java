package rte.bl.underwrite.directmarketing.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteEcommercePlanChecking 1 counts the GIO premium the person already holds (MstSearch's
 * pmGIOEcommerce), the person found by the ID number on referenceID.
 */
public class RteEcommercePlanCheckingHistoryTest
{
	@TempDir
	File data;

	@Test
	void gioPremiumAlreadyHeldCounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "GI01", "groups", "GIOPlan" });
		insure.PlanSpec.resetPlan();
		// known by the ID number only: the master name is spelt otherwise
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "3100500012345" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001", "firstName", "Somchay", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "G0000001", "planCode", "GI01", "nameID", "N000000000001",
			"policyStatus1", "I", "sum", "1000000", "lifePremium", "998000" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ecommerce.RteEcommercePlanChecking",
			new String[] { "1", "Somchai", "Jaidee", "GI01", "3100500012345", "100000", "5000" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.FALSE, r.value());
	}
}
