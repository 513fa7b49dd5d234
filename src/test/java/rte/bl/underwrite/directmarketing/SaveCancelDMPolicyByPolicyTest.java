/*
 * Runs SaveCancelDMPolicyByPolicy through RteHost against a temporary data folder. The folder
 * holds master rows for only the first of the two listed policies. The test then reads the cancel
 * record of the second policy. It checks that this record's channel, plan and issue date stay
 * blank instead of holding the first policy's values.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveCancelDMPolicyByPolicy writes one cancel record for each listed policy. */
public class SaveCancelDMPolicyByPolicyTest
{
	/**
	 * JUnit makes a new temporary folder for each test. Pointing masic.data at it keeps the rows
	 * written here apart from every other test's rows.
	 */
	@TempDir
	File data;

	@Test
	void aPolicyMissingFromTheMastersTakesNoValuesOfTheRowBefore()
	{
		System.setProperty("masic.data", data.getPath());
		// Only 90000001 gets dmmaster, application and ordmast rows. Policy 90000002 has none, so
		// every master lookup for it finds nothing.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701", "channelCode", "101" });
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "90000001", "planType", "LIFE" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DA", "effectiveDate", "25670101" });
		Vector info = new Vector();
		// Each info entry is a five-string row whose first element is the policy number.
		info.add(new String[] { "90000001", "Somchai", "C", "1", "" });
		info.add(new String[] { "90000002", "Somsri", "C", "1", "" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveCancelDMPolicyByPolicy", new Object[] { info });
		// This run expects status 1, not 0. On a mismatch, the message shows the returned value.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("canceldmpolicy@cunderwrite");
		// Positions on 90000002, the policy with no master rows.
		c.equal("90000002");
		// A channel of 101, plan DA or date 25670101 here would mean the previous row's values
		// leaked into this record.
		assertEquals("", c.get("channelCode").trim());
		assertEquals("", c.get("planCode").trim());
		assertEquals("", c.get("issuedDate").trim());
	}
}
