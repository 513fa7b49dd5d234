/*
 * Seeds one open smart case of branch 001, its branch application and its applicant, runs
 * PendingCase for that branch and expects exactly one listed row whose first field is the
 * application number. The rows are chained by tempPolicyNo from smartcase to nbapplication, then
 * by applicationNo into the monthly appln table.
 */
package rte.bl.underwrite.smartcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PendingCase through the host lists a branch's smart cases not yet concluded. */
public class PendingCaseTest
{
	@TempDir
	File data;

	@Test
	void unconcludedCaseIsListedAsPending()
	{
		System.setProperty("masic.data", data.getPath());
		row("smartcase@smartcase", new String[] { "smartReference", "SR1", "tempPolicyNo", "T0000001", "branch", "001",
			"submitDate", "25670105", "concludeDate", "00000000", "status", "W" });
		// yymm 6701 matches the month in the name of the appln6701 table seeded next.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "yymm", "6701" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "firstName", "Somsak", "lastName", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.smartcase.PendingCase", new Object[] { "001", Boolean.FALSE });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Each element is a String[]; field 0 holds A00000001, reached only through the
		// tempPolicyNo link.
		assertEquals("A00000001", ((String[]) v.elementAt(0))[0].trim());
	}
}
