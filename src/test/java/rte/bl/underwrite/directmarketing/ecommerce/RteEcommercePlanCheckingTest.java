package rte.bl.underwrite.directmarketing.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Op 1 counts the GIO premium the person already holds (MstSearch's pmGIOEcommerce), the person
 * found by the ID number on referenceID; op 2 finds a person on the money-laundering list, op 3 a
 * bankrupt one (RteEcommercePlanChecking:54, :60).
 */
public class RteEcommercePlanCheckingTest
{
	@TempDir
	File data;

	@Test
	void heldGioPremiumListedAndBankruptPeopleAreFound()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "GI01", "groups", "GIOPlan" });
		// Reloads the catalog so GI01 is known as a GIOPlan plan.
		insure.PlanSpec.resetPlan();
		// known by the ID number only: the master name is spelt otherwise
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "3100500012345" });
		// The first name differs from the one asked (Somchai), so only the ID number on
		// referenceID links the policy to the person.
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001", "firstName", "Somchay", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "G0000001", "planCode", "GI01", "nameID", "N000000000001",
			"policyStatus1", "I", "sum", "1000000", "lifePremium", "998000" });
		row("checklaunder@cunderwrite", new String[] { "type", "T", "idNo", "3100000000001", "firstName", "SOM", "lastName", "SAK" });
		row("bankruptcy@mstperson", new String[] { "firstName", "MEE", "lastName", "NGERN" });
		String cls = "rte.bl.underwrite.directmarketing.ecommerce.RteEcommercePlanChecking";
		// Op 1 is asked with the same ID number as referenceID.
		Result r = RteHost.run(cls, new String[] { "1", "Somchai", "Jaidee", "GI01", "3100500012345", "100000", "5000" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// With the held GIO policy found through that ID, op 1 answers FALSE here.
		assertEquals(Boolean.FALSE, r.value());
		// Op 2 matches the launder entry written with the same name and ID number.
		assertEquals(Boolean.TRUE, RteHost.run(cls, new String[] { "2", "SOM", "SAK", "25320101", "3100000000001" }).value());
		// The bankruptcy row has only a name, so op 3 finds the person by name even with an
		// unlisted ID number.
		assertEquals(Boolean.TRUE, RteHost.run(cls, new String[] { "3", "MEE", "NGERN", "25320101", "3100000000002" }).value());
	}
}
