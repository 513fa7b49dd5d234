/*
 * Writes a whole-life master policy naming a contact and a local address ID, plus both address
 * rows. It then runs the master address task with the policy's nameID and checks that both
 * addresses come back, with the local one second.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The addresses of a person's masters, through the host. */
public class RteMstAddressTest
{
	@TempDir
	File data;

	/** A whole-life policy gives its contact and its local address. */
	@Test
	void wholeLifePolicyGivesBothAddresses()
	{
		System.setProperty("masic.data", data.getPath());
		row("whlmast@mstpolicy", new String[] { "policyNo", "30000001", "nameID", "N000000000001",
			"contactAddressID", "A000000001", "localAddressID", "A000000002" });
		row("address@mstperson", new String[] { "addressID", "A000000001", "tumbon", "10101", "address", "1 Road", "zipCode", "10200" });
		row("address@mstperson", new String[] { "addressID", "A000000002", "tumbon", "10102", "address", "2 Lane", "zipCode", "10300" });
		// The task gets the nameID, not the policy number, so it has to reach the whole-life
		// policy through the nameID that the row carries.
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteMstAddress", "N000000000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		assertEquals("A000000002", ((String[]) v.get(1))[0]);
	}
}
