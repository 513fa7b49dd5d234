/*
 * Seeds one daily row, its application, submission and distributor, runs the job through the host
 * and checks column 9 of the first row it answers.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadReportBank799 through the host: branch 795's bank plan policies of the months, one row each with the agent. */
public class ReadReportBank799Test
{
	@TempDir
	File data;

	@Test
	void agentJoinsTrimmedNames()
	{
		// Points the data layer at this test's fresh temporary directory, so the seeded rows are
		// the only data the job reads.
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "policyDate", "05", "branch", "795", "planCode", "BI01", "policyNo", "10000001",
			"lifePremium", "1000" });
		row("nbapplication@cbranch", new String[] { "policyNo", "10000001", "tempPolicyNo", "T0000001", "tempRpNo", "R0000000001",
			"originSalesID", "S000000001" });
		row("dsubmit@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "parentStrID", "B00000001", "firstName", "SOMCHAI",
			"lastName", "JAIDEE" });
		// Both range dates are 25670105, whose year and month match the daily256701 table the row
		// was seeded into.
		Result r = RteHost.run("rte.bl.underwrite.newmis.ReadReportBank799", new String[] { "25670105", "25670105" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The expected name is the distributor's firstName and lastName joined by one space.
		assertEquals("SOMCHAI JAIDEE", ((String[]) ((Vector) r.value()).elementAt(0))[9].trim());
	}
}
