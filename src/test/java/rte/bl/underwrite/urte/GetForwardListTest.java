/*
 * Seeds two region_forwardapp rows for region 101 and type O. One has year 0000 and book 000000;
 * the other has a real year and book. GetForwardList must return only the first. Its value is a
 * Vector of String arrays, and element 1 of each array holds the tempPolicyNo.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetForwardList lists a region's forward applications that no book holds yet (year 0000). */
public class GetForwardListTest
{
	@TempDir
	File data;

	@Test
	void anApplicationInABookIsNotListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "101", "yyyy", "0000", "bookNo", "000000", "tempPolicyNo", "T0000001", "branch", "101", "policyType", "O" });
		// This row already belongs to book 000123, so it must be left out.
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "101", "yyyy", "2567", "bookNo", "000123", "tempPolicyNo", "T0000002", "branch", "101", "policyType", "O" });
		Result r = RteHost.run("rte.bl.underwrite.urte.GetForwardList", new String[] { "101", "O" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
		// Index 1 of the listed array is the tempPolicyNo.
		assertEquals("T0000001", ((String[]) ((Vector) r.value()).elementAt(0))[1]);
	}
}
