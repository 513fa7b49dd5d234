/*
 * Seeds one application, a two-level structure chain and a name for each seller. It runs Refuse7FL
 * through RteHost with the temp policy number and checks the Vector of String arrays it returns.
 */
package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The structure chain above a seller: each level found on strid, its name on name@sales salesID. */
public class Refuse7FLTest
{
	@TempDir
	File data;

	@Test
	void listsTheSellerAndTheLeaderWithNames() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S1" });
		row("struct@sales", new String[] { "salesID", "S1", "strid", "L0001", "parentStrid", "N0001" });
		// N0001 is the parent of L0001, and its own parent ZZ has no struct row, so the chain ends
		// after two levels.
		row("struct@sales", new String[] { "salesID", "S2", "strid", "N0001", "parentStrid", "ZZ" });
		// nameID differs from salesID here, so a lookup by nameID would find neither name.
		row("name@sales", new String[] { "nameID", "A", "salesID", "S2", "firstName", "Leader" });
		row("name@sales", new String[] { "nameID", "B", "salesID", "S1", "firstName", "Seller" });
		Result rs = RteHost.run("rte.bl.underwrite.report.other.Refuse7FL", "T0000001");
		Vector v = (Vector) rs.value();
		assertEquals(2, v.size());
		// Element 5 of each row holds the first name; row 0 is the seller and row 1 the level
		// above.
		assertEquals("Seller", ((String[]) v.elementAt(0))[5].trim());
		assertEquals("Leader", ((String[]) v.elementAt(1))[5].trim());
	}
}
