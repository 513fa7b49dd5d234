/*
 * Seeds an application, its two-level sales chain and name, one history row, and the master
 * policy, name and person rows the history points to. It then runs TempLoadApplication through the
 * host and rebuilds the AppSet from the String value it returns. The checks are that the policy is
 * in the set's history and that the sales name holds both parts.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;
import utility.underwrite.AppSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TempLoadApplication loads an application with its sales names and the client's history into a set. */
public class TempLoadApplicationTest
{
	@TempDir
	File data;

	// a master-history row brings the client's in-force policy into the history; sales names hold first and last name
	@Test
	void theClientsPolicyIsInTheHistoryAndSalesNamesHoldFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "agent", "00000001", "payDate", "25680110" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "salesID", "S000000001", "firstName", "AGENT", "lastName", "ONE" });
		// The index begins with 12345678, which is the policyNo of the indmast row below.
		row("his6801@cunderwrite", new String[] { "applicationNo", "000000001", "infoType", "I", "sequence", "001", "index", "12345678Y" });
		// The policy links to name N1, which links to person P1, and its policyStatus1 is I.
		row("indmast@mstpolicy", new String[] { "policyNo", "12345678", "nameID", "N1", "policyStatus1", "I" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1" });
		Result r = RteHost.run("rte.bl.underwrite.application.TempLoadApplication", new String[] { "6801", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// This program returns a String rather than a list, so AppSet's String constructor is
		// used.
		AppSet set = new AppSet((String) r.value());
		assertNotNull(set.getHpol("12345678"));
		assertEquals("AGENT ONE", set.app.get("nameB").trim());
	}
}
