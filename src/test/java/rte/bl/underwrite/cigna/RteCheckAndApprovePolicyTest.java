/*
 * Runs RteCheckAndApprovePolicy for one check date and branch 798, then reads the insured's name
 * from the first row it lists. The seeded prospect, policy and insured share the reference and
 * endorsement key, and the plan TT is loaded before the run. The distributor, port, policy-range
 * and receipt-range rows let the approval step find a sales structure and free numbers for branch
 * 798.
 */
package rte.bl.underwrite.cigna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteCheckAndApprovePolicy approves the day's CIGNA prospects and lists each with its insured. */
public class RteCheckAndApprovePolicyTest
{
	@TempDir
	File data;

	@Test
	void insuredJoinsTrimmedNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("cigprospect@cigna", new String[] { "checkDate", "25670115", "prospectID", "C0001" });
		row("cigpolicy@cigna", new String[] { "transactionType", "N", "referenceNo", "8888", "endorsementNo", "99", "cignaPolicyNo", "C0001", "planCode", "TT", "effectiveDate", "25670115" });
		row("ciginsured@cigna", new String[] { "transactionType", "N", "referenceNo", "8888", "endorsementNo", "99", "firstName", "Somsri", "lastName", "Jaidee" });
		row("planspec@insure", new String[] { "planCode", "TT", "policyType", "O", "payYear", "10", "endowmentYear", "10" });
		insure.PlanSpec.resetPlan();
		// Region 798 here matches the branch passed as the second argument.
		row("appno@cunderwrite", new String[] { "regionCode", "798", "policyType", "O", "yymm", "6701", "sequence", "000001" });
		// InsertCIGNA approves the case: the CIGNA sales structure and branch 798's port, policy and receipt ranges
		row("distributor@cunderwrite", new String[] { "strID", "B00000001", "salesID", "CIGNA", "parentStrID", "D00000001" });
		row("distributor@cunderwrite", new String[] { "strID", "D00000001", "salesID", "CIGNA2" });
		// Both ranges are marked in use and have current below max (10000002 of 10000009 for
		// policies, 000000000002 of 000000000009 for receipts), so each still has numbers left.
		row("polrange@cunderwrite", new String[] { "portBranch", "798", "useFlag", "*", "max", "10000009", "current", "10000002" });
		row("portbook@cunderwrite", new String[] { "branch", "798", "regionCode", "798" });
		row("liferpng@cunderwrite", new String[] { "portBranch", "798", "useFlag", "*", "max", "000000000009", "current", "000000000002" });
		Result r = RteHost.run("rte.bl.underwrite.cigna.RteCheckAndApprovePolicy", new String[] { "25670115", "798" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 2 of the first listed row joins the trimmed first and last names with one space.
		assertEquals("Somsri Jaidee", ((String[]) ((Vector) r.value()).elementAt(0))[2]);
	}
}
