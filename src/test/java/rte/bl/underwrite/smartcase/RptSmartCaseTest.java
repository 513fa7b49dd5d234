/*
 * Runs RptSmartCase for the month 256701 through the host on branch, region-book and
 * paid-application rows written with TestData.row. The first test reads the first returned row,
 * branch 001's counts. The second seeds three region branches, one without any policy, and reads
 * the last row, the AVG row, checking two day figures there.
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

/** RptSmartCase through the host counts a region branch's applications paid in the month. */
public class RptSmartCaseTest
{
	@TempDir
	File data;

	@Test
	void regionBranchCountsItsApplications()
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "branchName", "HQ" });
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001", "isRegionBranch", "Y" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "payDate", "25670105", "planCode", "EN01" });
		Result r = RteHost.run("rte.bl.underwrite.smartcase.RptSmartCase", "256701");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The first element of the result is branch 001's row; field 3 holds its count of one
		// application paid on 25670105.
		String[] b = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("001", b[0]);
		assertEquals(1, Integer.parseInt(b[3]));
	}

	// a branch with no policy between two that have some leaves the AVG row's minimum days alone
	@Test
	void averageMinimumSkipsABranchWithoutPolicies()
	{
		System.setProperty("masic.data", data.getPath());
		// The null middle entry gives branch 002 brafile and portbook rows but no application or
		// daily row.
		String[] days = { "25670107", null, "25670109" };
		for (int i = 0; i < 3; i++) {
			// Branch codes come out as 001, 002, 003; the "00" prefix only fits single-digit
			// numbers.
			String b = "00" + (i + 1);
			row("brafile@commontable", new String[] { "branch", b, "branchName", "B" + b });
			row("portbook@cunderwrite", new String[] { "branch", b, "regionCode", "R" + i, "isRegionBranch", "Y" });
			if (days[i] == null)
				continue;
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "policyNo", "P000000" + i, "caseOwnerBranch", b,
				"payDate", "25670105", "policyDate", days[i], "planCode", "EN01" });
			// The daily table is named for the report month 256701, and each row points back to
			// its branch and policy number.
			row("daily256701@cunderwrite", new String[] { "regionCode", "R" + i, "policyType", "O", "policyDate", days[i], "branch", b,
				"policyNo", "P000000" + i });
		}
		Result r = RteHost.run("rte.bl.underwrite.smartcase.RptSmartCase", "256701");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] avg = (String[]) ((Vector) r.value()).lastElement();
		assertEquals("AVG", avg[0]);
		// Both policies were paid 25670105, with policy dates 25670107 and 25670109; counting both
		// end days gives 3 and 5, the two expected figures.
		assertEquals(3, Integer.parseInt(avg[10].trim()));
		assertEquals(5, Integer.parseInt(avg[11].trim()));
	}
}
