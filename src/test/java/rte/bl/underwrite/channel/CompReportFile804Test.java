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

/** The bank-channel report task CompReportFile804 run through the host. */
public class CompReportFile804Test
{
	@TempDir
	File data;

	// a new case of the month names its bank employee by title, first and last name, one blank between
	@Test
	void newCaseNamesTheEmployee()
	{
		System.setProperty("masic.data", data.getPath());
		row("bankmovement@adc", new String[] { "bankCode", "014", "tempPolicyNo", "T0000001", "issueDate", "25670110" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "policyNo", "P0000001", "salesID", "S1", "planCode", "T001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somsri", "lastName", "Dee" });
		row("distributor@cunderwrite", new String[] { "salesID", "S1", "parentStrID", "B01400001", "preName", "K.", "firstName", "Malee",
			"lastName", "Jaidee" });
		row("planspec@insure", new String[] { "planCode", "T001" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.channel.CompReportFile804", new String[] { "014", "256701", "0000", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		assertEquals("K. Malee Jaidee", t.get("employeeName").trim());
	}
}
