/*
 * Runs two direct-marketing jobs through RteHost on a fresh data directory and checks the payYear
 * each writes into the first printlife row. setUp points masic.data at the test's own directory
 * and seeds one plan, DB60, paying to age 60. Each test then seeds an application of an insured
 * aged 40, runs one job and reads payYear back through printedPayYear, expecting 60 - 40 = 20.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs that write a policy's print row into printlife. */
public class DMPrintLifeJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Set before any row is written, so that row() and the jobs both open their tables under
		// this directory.
		System.setProperty("masic.data", data.getPath());
		// a plan paying to age 60
		row("planspec@insure", new String[] { "planCode", "DB60", "payToAge", "60", "endowmentToAge", "60" });
		// Comes after the planspec row is written, so the DB60 plan the jobs see is the one seeded
		// here.
		insure.PlanSpec.resetPlan();
	}

	/**
	 * Reads only the first printlife row, so it relies on the job having written exactly one; the
	 * value is trimmed because Integer.parseInt rejects spaces.
	 */
	String printedPayYear()
	{
		Mrecord p = Masic.opens("printlife@cunderwrite");
		p.first();
		return p.get("payYear").trim();
	}

	// ManageFileOrderEdit status 0: the first print row ever is written, answered true, paying 20 years from age 40
	@Test
	void firstPrintRowPaysToTheAgeOfThePlan() throws Exception
	{
		// Empty files make these tables exist with no rows, so the print row written is the first
		// one ever.
		for (String t : new String[] { "nbmarketreceipt", "cnbmarketreceipt", "printlife", "tfrange" })
			write(new File(data, "cunderwrite/" + t + ".dat"), "");
		write(new File(data, "mstpolicy/ordmast.dat"), "");
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "referenceNo", "6701T00000001" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "T00000001", "addressType", "1", "address", "1 Moo 2" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "T00000001", "policyNo", "10000001", "planCode", "DB60",
			"insuredAge", "40", "effectiveDate", "25670115", "mode", "1", "rpNo", "A0000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ManageFileOrderEdit",
			new Object[] { "10000001", Integer.valueOf(0), Boolean.FALSE, Boolean.FALSE, new String[] { "0", "1" }, "printlife" });
		// This job answers success with status 1, not 0; on failure the message shows the job's
		// own value.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		assertEquals(20, Integer.parseInt(printedPayYear()));
	}

	// XInsertNewPolicy: the new policy's print row pays 20 years from age 40
	@Test
	void newPolicyPaysToTheAgeOfThePlan()
	{
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "T00000001", "policyNo", "00000000", "planCode", "DB60",
			"insuredAge", "40", "effectiveDate", "25670115", "mode", "1", "status", "N", "paymentType", "3" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "T00000001", "addressType", "1" });
		row("tfrange@cunderwrite", new String[] { "flag", "*" });
		row("dmpolicy@cunderwrite", new String[] { "ordPolicyNo", "10000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.XInsertNewPolicy", new String[] { "6701", "T00000001", "25670115" });
		// XInsertNewPolicy, unlike ManageFileOrderEdit, answers success with status 0.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(20, Integer.parseInt(printedPayYear()));
	}
}
