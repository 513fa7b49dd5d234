/*
 * Runs LoadApplication through the host on seeded rows and checks the sales fields it derives. The
 * first test sets branch.ADC to the application's branch and adds the scbranch, scperson and
 * scstruct rows of the bank's sales person. The second test has none of that and checks only the
 * agent name built from the sales name row. The AfterEach clears branch.ADC so it cannot leak into
 * other tests in the same JVM.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;

/** LoadApplication of a bank (ADC) application: the sales person of the bank branch, a BE (scstruct salesPosition, 2 wide), is the application's BE; a US nationality marks it US indicia. */
public class LoadApplicationSalesTest
{
	@TempDir
	File data;

	@AfterEach
	void clear()
	{
		System.clearProperty("branch.ADC");
	}

	@Test
	void bankApplicationTakesItsBEAndUSIndicia() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// A01 is also the branch of the appln row written below, and that match is what makes this
		// a bank application.
		System.setProperty("branch.ADC", "A01");
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "A01", "agent", "00100001",
			"tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "25680101" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "yymm", "6801",
			"payDate", "00000000", "salesID", "S000000001" });
		// an insured of US second nationality (nbinsured national2, 3 wide)
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "national1", "THA", "national2", "USA" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		// the bank branch (agent from its fourth character) and its sales person
		row("scbranch@salesco", new String[] { "branchCode", "00001", "salesID", "S0001" });
		row("scperson@salesco", new String[] { "salesID", "S0001", "firstName", "Somchai", "lastName", "Dee" });
		// The salesPosition BE makes S0001's first name the BE name. No RBM row exists, so
		// rbmFirstName stays empty.
		row("scstruct@salesco", new String[] { "salesID", "S0001", "salesPosition", "BE" });
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplication", new String[] { "6801", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		AppSet set = new AppSet((ArrayList) r.value());
		// The three values are joined with a bar so one assertion shows all of them: the BE name,
		// the empty RBM name, and usIndicia Y from the USA second nationality.
		assertEquals("Somchai||Y", set.bdet.get("beFirstName").trim() + "|" + set.bdet.get("rbmFirstName").trim() + "|" + set.app.get("usIndicia").trim());
	}

	@Test
	void salesNamesHoldFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "A01", "agent", "00100001",
			"tempPolicyNo", "T0000001", "planCode", "AB", "payDate", "25680101" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "yymm", "6801",
			"payDate", "00000000", "salesID", "S000000001" });
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		// This lastName must appear after the first name in nameB.
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent", "lastName", "One" });
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplication", new String[] { "6801", "A00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// nameB is the first name and the last name joined by one space.
		assertEquals("Agent One", new AppSet((ArrayList) r.value()).app.get("nameB").trim());
	}
}
