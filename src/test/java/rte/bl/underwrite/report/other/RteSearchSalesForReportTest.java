package rte.bl.underwrite.report.other;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Worksite applications of a year's months with the G leader above the seller's A or B position. */
public class RteSearchSalesForReportTest
{
	@TempDir
	File data;

	@Test
	void sellerWithoutAOrBPositionGetsNoLeaderOfAnotherSeller() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25680415",
			"policyNo", "12345678", "salesID", "S1", "mode", "9", "firstPay", "1", "totalPremium", "1000" });
		row("nbworksite@cbranch", new String[] { "tempPolicyNo", "T0000001", "worksiteCode", "W01" });
		// S1 holds only a D position; the next seller S2 is a B under the G of S3
		row("struct@sales", new String[] { "salesID", "S1", "strid", "D0001", "parentStrid", "L0001" });
		row("struct@sales", new String[] { "salesID", "S2", "strid", "B0002", "parentStrid", "G0002" });
		// S3 holds the G above S2's B. Its person P0000003 must not show for S1.
		row("struct@sales", new String[] { "salesID", "S3", "strid", "G0002", "parentStrid", "ZZ" });
		row("person@sales", new String[] { "salesID", "S3", "personID", "P0000003" });
		Result r = RteHost.run("rte.bl.underwrite.report.other.RteSearchSalesForReport", new String[] { "2568", "256801", "256812", "2" });
		Vector v = (Vector) r.value();
		// One row for the one worksite application.
		assertEquals(1, v.size(), String.valueOf(r.value()));
		// Column 0 stays empty: S1 has no A or B position to climb from.
		assertEquals("", ((String[]) v.elementAt(0))[0]);
	}
}
