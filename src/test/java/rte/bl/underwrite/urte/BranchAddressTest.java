/*
 * Fills an Rbranchaddress record with spaces, sets four fields, and sends the branch code with the
 * record's bytes to SetBranchAddress. It then asks GetBranchAddress for the same branch, loads the
 * returned bytes into a fresh record, and checks the fields. The round trip holds only if both
 * jobs read and write the same record layout.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import layout.underwrite.Rbranchaddress;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A branch address stored through SetBranchAddress (an Rbranchaddress record, as TestRteUrte sends it) is answered whole by GetBranchAddress. */
public class BranchAddressTest
{
	@TempDir
	File data;

	@Test
	void storedAddressIsAnsweredWhole()
	{
		System.setProperty("masic.data", data.getPath());
		Record rb = new Rbranchaddress();
		// Blanking the whole record first means every field not set below holds spaces.
		rb.set(' ');
		rb.set("branch", "999");
		rb.set("number", "82000491");
		rb.set("moo", "4");
		rb.set("zipCode", "10110");
		Result r = RteHost.run("rte.bl.underwrite.urte.SetBranchAddress", new Object[] { "999", rb.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.urte.GetBranchAddress", "999");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Record got = new Rbranchaddress();
		got.putBytes((byte[]) r.value());
		assertEquals("82000491", got.get("number").trim());
		// zipCode is compared untrimmed, so it must come back as exactly the five characters
		// stored.
		assertEquals("10110", got.get("zipCode"));
	}
}
