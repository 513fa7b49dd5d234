/*
 * Runs BEBankNewCase through the host for a bank application whose bankmovement row has submitApp
 * 00000000 but dated fax and issue fields. It checks that the reply ends with a fixed message
 * passed through M.stou. The data directory is static and set once before all tests, so rows
 * written by one test stay visible to the others in this class.
 */
package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on adc tables whose fields the catalog held at the generated width. */
public class AdcWidthJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a bank case approved from its fax (submitApp still 00000000, fax and issue dated) is told so
	@Test
	void bankNewCaseSeesTheFaxApproval()
	{
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "idNo", "3100100000011", "firstName", "Somchai", "lastName", "Dee" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "caseOwnerBranch", "805", "salesID", "0250012345", "applicationStatus", "N", "yymm", "6701" });
		row("distributor@cunderwrite", new String[] { "salesID", "0250012345", "parentStrID", "B025B0123V" });
		// bankCode 025 is the same three digits that open the salesID and follow the first B in
		// the distributor's parentStrID.
		row("bankmovement@adc", new String[] { "bankCode", "025", "tempPolicyNo", "T0000001", "submitApp", "00000000", "faxApp", "25670110", "issueDate", "25670111" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.BEBankNewCase", new String[] { "3100100000011", "123" });
		String approved = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec \u00c3\u00cd\u00a4\u00d3\u00a2\u00cd\u00a9\u00ba\u00d1\u00ba\u00a8\u00c3\u00d4\u00a7<br>");
		// endsWith allows other text before the expected message. The whole reply is passed as the
		// failure message.
		assertTrue(String.valueOf(r.value()).endsWith(approved), String.valueOf(r.value()));
	}
}
