/*
 * Seeds the January alteration tables once, then runs RteAlterationInput's getData through the
 * host for a month and opens the temp table it names to check the marking of seq and bentype. Each
 * test after the first seeds its own month (202402, 202403), so its rows never meet the shared
 * January rows or another test's. The static data folder and the @BeforeAll seeding are shared by
 * all three tests.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An alteration whose sum assured equals the member's reinsurance record is listed without the
 * '*' that marks a differing sum; one that differs marks the person's seq row with it.
 */
public class RteAlterationInputTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		// Set before any row is written, since both the seeding and the hosted task resolve
		// table@folder names under masic.data.
		System.setProperty("masic.data", data.getPath());
		// The endorsement, transaction and alter rows all share transactionID T001 and endorseNo
		// E000001, which is how they are tied to one another.
		row("endorsetrans202401@groupreinsurance", new String[] { "endorseNo", "E000001", "transactionID", "T001", "cardCode", "AL",
			"effDate", "25670101", "polno", "00001", "benefitPlan", "P01" });
		row("transaction202401@groupreinsurance", new String[] { "transactionID", "T001", "polno", "00001", "personid", "0000000001", "personType", "E" });
		row("alter202401@groupreinsurance", new String[] { "transactionID", "T001", "seq", "01", "benefitType", "01", "endorseNo", "E000001",
			"sumAssure", "100000" });
		// The member's reinsurance sum of 100000 equals the alter row's sumAssure, so nothing
		// differs here.
		row("groupreinsperson@groupreinsurance", new String[] { "polno", "00001", "personid", "0000000001", "personType", "E",
			"benefitType", "01", "sumAssure", "100000" });
	}

	@Test
	void sameSumIsNotMarked()
	{
		// The month argument picks the tables with that suffix, here the 202401 ones seeded above.
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteAlterationInput", new Object[] { "getData", "202401" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The fourth element of the returned array is the name of a table the task filled.
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[3]);
		assertTrue(t.first());
		// The third character is a blank rather than '*', because 100000 equals 100000.
		assertEquals("01 ", t.get("bentype"));
	}

	@Test
	void differingSumMarksThePersonSeq()
	{
		// A fresh month keeps this case apart from the January rows written once for the class.
		row("endorsetrans202402@groupreinsurance", new String[] { "endorseNo", "E000002", "transactionID", "T002", "cardCode", "AL",
			"effDate", "25670201", "polno", "00002", "benefitPlan", "P01" });
		row("transaction202402@groupreinsurance", new String[] { "transactionID", "T002", "polno", "00002", "personid", "0000000002", "personType", "E" });
		row("alter202402@groupreinsurance", new String[] { "transactionID", "T002", "seq", "01", "benefitType", "01", "endorseNo", "E000002",
			"sumAssure", "200000" });
		// The stored sum of 100000 against the alter row's 200000 is the difference that should be
		// marked.
		row("groupreinsperson@groupreinsurance", new String[] { "polno", "00002", "personid", "0000000002", "personType", "E",
			"benefitType", "01", "sumAssure", "100000" });
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteAlterationInput", new Object[] { "getData", "202402" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		assertTrue(t.first());
		// "01" plus '*' because 200000 differs from 100000; this check reads the table at index 0,
		// not index 3.
		assertEquals("01*", t.get("seq"));
	}

	@Test
	void claimRowsKeepThePolicyNumber()
	{
		// Card DE with a claim row and no alter row, so the row under test is reached through the
		// claim table.
		row("endorsetrans202403@groupreinsurance", new String[] { "endorseNo", "E000003", "transactionID", "T003", "cardCode", "DE",
			"effDate", "25670301", "polno", "00003", "benefitPlan", "P01" });
		row("transaction202403@groupreinsurance", new String[] { "transactionID", "T003", "polno", "00003", "personid", "0000000003", "personType", "E" });
		row("claim202403@groupreinsurance", new String[] { "transactionID", "T003", "seq", "01", "benefitType", "01", "sumAssure", "100000" });
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteAlterationInput", new Object[] { "getData", "202403" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[3]);
		assertTrue(t.first());
		// The policy number 00003 from the endorsement and transaction rows must survive into the
		// listed claim row.
		assertEquals("00003", t.get("polno"));
	}
}
