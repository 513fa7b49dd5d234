/*
 * Runs RteMaintainCSIforInv through RteHost with a case type, reference, send date, six Y/N
 * answers, an employee, a month and three flags. It checks that the entry is written to the
 * csiforinves000000 table, which is created empty beforehand.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteMaintainCSIforInv (through the host) keeps a case's investigator CSI entry. */
public class RteMaintainCSIforInvTest
{
	@TempDir
	File data;

	// an entry not yet approved stays in the holding table 000000
	@Test
	void unapprovedEntryStaysInTheHoldingTable() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// An empty file makes the 000000 table exist before the job writes to it.
		write(new File(data, "cunderwrite/csiforinves000000.dat"), "");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteMaintainCSIforInv", new Object[] { "P", "A00000001", "25670105",
				new String[] { "Y", "N", "N", "N", "Y", "N" }, "0000123", "256701", "1", "0", "0" });
		// Success alone is not enough: the next line checks that the entry really landed in the
		// 000000 table.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(Masic.opens("csiforinves000000@cunderwrite").first());
	}
}
