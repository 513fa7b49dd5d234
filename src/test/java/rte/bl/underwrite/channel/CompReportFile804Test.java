package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bank-channel report CompReportFile804 through the host. */
public class CompReportFile804Test
{
	@TempDir
	File data;

	// a new case row carries the five-character bank branch (characters 5-9 of the branch strID) and names its
	// bank employee by title, first and last name, one blank between
	@Test
	void newCaseRowKeepsTheBankBranchAndNamesTheEmployee()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "0001" });
		insure.PlanSpec.resetPlan();
		// The bank code and the issue month match the report's first two arguments.
		row("bankmovement@adc", new String[] { "bankCode", "014", "tempPolicyNo", "T0000001", "issueDate", "25670115" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "10000001", "planCode", "0001", "salesID", "S001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somsri", "lastName", "Dee" });
		// Characters 5-9 of this parentStrID give the branchCode 00101.
		row("distributor@cunderwrite", new String[] { "salesID", "S001", "parentStrID", "B01400101", "preName", "K.", "firstName", "Malee",
			"lastName", "Jaidee" });
		// This is the structure's own row, under the strID that the seller's row names as its
		// parent.
		row("distributor@cunderwrite", new String[] { "salesID", "S900", "strID", "B01400101", "firstName", "Silom" });
		Result r = RteHost.run("rte.bl.underwrite.channel.CompReportFile804", new String[] { "014", "256701", "0000", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// The value is compared untrimmed, so the field holds exactly these five characters.
		assertEquals("00101", t.get("branchCode"));
		assertEquals("K. Malee Jaidee", t.get("employeeName").trim());
	}
}
