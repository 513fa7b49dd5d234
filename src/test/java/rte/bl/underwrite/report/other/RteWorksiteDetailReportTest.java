/*
 * Runs the worksite detail report through the host and reads the temporary file whose name is the
 * first element of the result. Two worksite applications in branch 001 are sold by S1, who has
 * only a C-level entry, and by S2, an A under G1. The file should pair T0000001 with a blank
 * salesID and T0000002 with P9, the person of G1's holder S9.
 */
package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The worksite detail report, through the host: each worksite application with its seller's G-level leader. */
public class RteWorksiteDetailReportTest
{
	@TempDir
	File data;

	// a seller with no A or B level entry gets no leader, not the leader of the next seller
	@Test
	void sellerWithoutAnAOrBEntryHasNoLeader()
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "opened", "Y" });
		// For i of 1 and 2 this writes T000000i, sold by Si and paid on 2567010i, with both at
		// worksite W01.
		for (int i = 1; i <= 2; i++) {
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "applicationNo", "A0000000" + i, "caseOwnerBranch", "001",
				"payDate", "2567010" + i, "policyNo", "1000000" + i, "salesID", "S" + i, "totalPremium", "1200", "firstPay", "1", "mode", "1" });
			row("nbworksite@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "worksiteCode", "W01" });
		}
		// S1's only entry is C5, with no parent, so no G-level leader can be reached from it.
		row("struct@sales", new String[] { "salesID", "S1", "strid", "C5" });
		row("struct@sales", new String[] { "salesID", "S2", "strid", "A1", "parentStrid", "G1" });
		row("struct@sales", new String[] { "salesID", "S9", "strid", "G1" });
		row("person@sales", new String[] { "salesID", "S9", "personID", "P9" });
		// The action is createReport, the month range is 256701 to 256701, and the last argument
		// is "2".
		Result r = RteHost.run("rte.bl.underwrite.report.other.RteWorksiteDetailReport", new Object[] { "createReport", "256701", "256701", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		String s = "";
		// Each row adds "tempPolicyNo=salesID " in file order, so an empty salesID shows as
		// nothing after the "=".
		for (boolean b = t.first(); b; b = t.next())
			s += t.get("tempPolicyNo").trim() + "=" + t.get("salesID").trim() + " ";
		assertEquals("T0000001= T0000002=P9 ", s);
	}
}
