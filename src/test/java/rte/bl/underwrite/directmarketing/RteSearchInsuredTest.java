/*
 * Seeds an ordinary policy with its name and person rows and runs RteSearchInsured on the policy
 * number, expecting one String array whose index 1 is the plan code DA.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchInsured gives the insured's name and plan of a policy from the master of its type. */
public class RteSearchInsuredTest
{
	@TempDir
	File data;

	@Test
	void anOrdinaryPolicyIsReadFromTheOrdinaryMaster()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N01", "planCode", "DA" });
		row("name@mstperson", new String[] { "nameID", "N01", "firstName", "Somchai", "lastName", "Jaidee", "personID", "P0000001" });
		row("person@mstperson", new String[] { "personID", "P0000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSearchInsured", "90000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Trimmed because the field may be padded to its width.
		assertEquals("DA", ((String[]) v.elementAt(0))[1].trim());
	}
}
