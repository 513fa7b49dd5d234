/*
 * Seeds approveloan@adc, plus approveloanaddress@adc in the second test, after pointing masic.data
 * at the temp directory and resetting plan specs. It then runs LoadApplicationFormApproveLoanFile
 * with a bank code, a loan ID and a third argument. The returned ArrayList is wrapped in AppSet to
 * read the application and current-address records the job built.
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

/** An AMN loan of plan HP1 loads as an application of plan LE13 (LoadApplicationFormApproveLoanFile, approveloan planCode 4 wide). */
public class ApproveLoanFilePlanTest
{
	@TempDir
	File data;

	@Test
	void hirePurchasePlanBecomesItsPlanCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// resetPlan runs after masic.data is set so that plan lookups start afresh against this
		// test's directory.
		insure.PlanSpec.resetPlan();
		row("approveloan@adc", new String[] { "bankCode", "AMN", "loanID", "L0001", "status", "N", "planCode", "HP1", "sex", "M",
			"firstName", "A", "lastName", "B", "birthDate", "25300101", "net", "100000", "insuranceTerm", "3", "loanTerm", "36" });
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplicationFormApproveLoanFile", new Object[] { "AMN", "L0001", "B25" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The loan row carries plan HP1, but the loaded application carries LE13.
		assertEquals("LE13", new AppSet((ArrayList) r.value()).app.get("planCode").trim());
	}

	// the home address of approveloanaddress reaches the current address; an 18-character application number splits at 12
	@Test
	void homeAddressAndLongApplicationNumberAreLoaded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		// The application number "APP-TOY-00000123" has 16 characters: the first 12,
		// "APP-TOY-0000", go to loanNo1 and the remaining "0123" go to loanNo2.
		row("approveloan@adc", new String[] { "bankCode", "AMN", "loanID", "L0001", "status", "N", "planCode", "HP1", "sex", "M", "applicationNo", "APP-TOY-00000123",
			"firstName", "A", "lastName", "B", "birthDate", "25300101", "net", "100000", "insuranceTerm", "3", "loanTerm", "36" });
		row("approveloanaddress@adc", new String[] { "bankCode", "AMN", "loanID", "L0001", "homeAddress", "9 Sukhumvit Road", "homeTumbon", "10101", "homeZipCode", "10110" });
		Result r = RteHost.run("rte.bl.underwrite.application.LoadApplicationFormApproveLoanFile", new Object[] { "AMN", "L0001", "B25" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		AppSet set = new AppSet((ArrayList) r.value());
		// tumbon and zipCode are compared untrimmed, so the loaded values must fill those fields
		// exactly.
		assertEquals("9 Sukhumvit Road|10101|10110", set.current.get("address").trim() + "|" + set.current.get("tumbon") + "|" + set.current.get("zipCode"));
		assertEquals("APP-TOY-0000|0123", set.app.get("loanNo1").trim() + "|" + set.app.get("loanNo2").trim());
	}
}
