/*
 * Seeds the rows LoadApplication reads for one application: appln, nbapplication, a two-level
 * sales structure with its person and name, and one email row. It then runs the program and
 * rebuilds the AppSet from the returned list to find the e-mail in the contact table.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;

/** LoadApplication brings an application's e-mails (emailYYMM) into its AppSet. */
public class LoadApplicationEmailTest
{
	@TempDir
	File data;

	@Test
	void contactEmailIsLoaded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both resets run before the load, so plan or rider state left by another test in the same
		// JVM does not reach this run.
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "001", "tempPolicyNo", "T0000001", "planCode", "AB",
			"payDate", "25680101" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "yymm", "6801",
			"payDate", "00000000", "salesID", "S000000001" });
		// B00000001 names D00000001 as its parent, and D's parent X has no struct row of its own.
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		row("email6801@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "emailSeq", "1", "email", "a@b.co" });
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplication", new String[] { "6801", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result value is the list form of the set, which the AppSet constructor turns back
		// into its tables.
		AppSet set = new AppSet((ArrayList) r.value());
		set.temContact.first();
		assertEquals("a@b.co", set.temContact.get("email").trim());
	}
}
