package rte.bl.underwrite.directmarketing.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.DMUtility;

/** The DM web tasks run as their callers run them. */
public class DMWebChecksTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// main prints the due date, pay period, premium and interest of each period owed (the first is the year after payPeriod 01/02)
	@Test
	void inquirePaymentMainPrintsThePeriodsOwed() throws Exception
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "94000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "94000001", "planCode", "DG5", "mode", "3", "effectiveDate", "25661115", "payPeriod", "0102", "lifePremium", "450" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			SearchDMInquirePayment.main(new String[] { "94000001" });
		}
		finally {
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		assertTrue(out.contains("detail : 15/11/2567\ndetail : 02/01\ndetail : 450\ndetail : 0\n"), out);
	}

	// a listed person is told by first and last name, the stored last name padded to 30, also after another of the first name
	@Test
	void checkInsuredFindsListedPerson()
	{
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "1100000000009", "firstName", "John", "lastName", "Aaa" });
		row("checklaunder@cunderwrite", new String[] { "type", "N", "idNo", "1100000000001", "firstName", "John", "lastName", "Doe" });
		assertEquals("A", RteHost.run("rte.bl.underwrite.directmarketing.web.RteCheckInsured", new String[] { "1100000000001", "John", "Doe", "25310424" }).value());
	}

	// the DM industrial plans are the catalog's group DMINDPlan, for the plan list (0 I) as for the plan number (1)
	@Test
	void industrialPlansAreTheCatalogGroup()
	{
		row("planspec@insure", new String[] { "planCode", "DN", "groups", "DMINDPlan", "name", "DN plan", "minAge", "20", "maxAge", "60" });
		insure.PlanSpec.resetPlan();
		// the plan arrays a DMUtility reloads are static: put back those of the tests before
		String[] pa = DMUtility.paPlan, ind = DMUtility.indPlan, dm = DMUtility.DMPlan;
		new DMUtility();
		try {
			String cls = "rte.bl.underwrite.directmarketing.web.RteDMPlan";
			String[][] plans = (String[][]) RteHost.run(cls, new String[] { "0", "I", "30" }).value();
			assertEquals("DN DN plan", plans[0][0] + " " + plans[0][1].trim());
			assertEquals(Integer.valueOf(4), RteHost.run(cls, new String[] { "1", "DN" }).value());
		}
		finally {
			DMUtility.paPlan = pa;
			DMUtility.indPlan = ind;
			DMUtility.DMPlan = dm;
		}
	}
}
