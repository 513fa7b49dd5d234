/*
 * Seeds a policy and its name record, then checks the first element of the Object array the host
 * job answers.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchTelephone: a policy's insured by title, first and last name, and the phones of its contact address. */
public class RteSearchTelephoneTest
{
	@TempDir
	File data;

	@Test
	void nameJoinsTrimmedFirstAndLastName()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N000001" });
		row("name@mstperson", new String[] { "nameID", "N000001", "preName", "MR", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// The first argument is empty and the second is the policy number.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteSearchTelephone", new String[] { "", "90000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The seeded values have no padding, so title, first and last name are expected with one
		// space between each.
		assertEquals("MR SOMCHAI JAIDEE", ((Object[]) r.value())[0]);
	}
}
