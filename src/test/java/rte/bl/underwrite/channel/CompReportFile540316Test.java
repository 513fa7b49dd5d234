package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

import utility.support.DateInfo;

/**
 * The bank-channel report task (an Mrte) run through the host: it builds its temp file from a
 * layout.branch.busdev2 row class and returns the temp file's name.
 */
public class CompReportFile540316Test
{
	@TempDir
	static File data;

	static String period;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// this year's payments sit in dsubmit@cbranch
		period = DateInfo.sysDate().substring(0, 6);
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000001" }, { "salesID", "S1" }, { "nameID", "N1" }, { "effectiveDate", period + "01" } });
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000002" }, { "salesID", "S2" }, { "nameID", "N1" } });
		row("name@mstperson", new String[][] { { "nameID", "N1" }, { "firstName", "Somsri" }, { "lastName", "Dee" } });
		// seller S1 is under structure B001XX123 of branch 001 (chars 1-3); S2 under branch 002
		row("distributor@cunderwrite", new String[][] { { "salesID", "S1" }, { "parentStrID", "B001XX123" } });
		row("distributor@cunderwrite", new String[][] { { "salesID", "S2" }, { "parentStrID", "B002XX456" } });
		// This is the structure's own row. Its firstName is the branchName, and the last three
		// characters of its strID, 123, are the branchCode the report shows.
		row("distributor@cunderwrite", new String[][] { { "salesID", "S0" }, { "strID", "B001XX123" }, { "firstName", "Silom" } });
		pay("1", "P0000001", "BZN", "Y", "A", "1500");
		pay("2", "P0000001", "BWD", "N", "A", "1600");  // pay status N: left out
		pay("3", "P0000002", "BZN", "Y", "A", "1700");  // another branch's seller: left out
	}

	static void pay(String submitNo, String policyNo, String plan, String payStatus, String type, String premium)
	{
		// Every payment is for branch 799 on the 15th of the period, so only seller, plan and pay
		// status tell them apart.
		row("dsubmit@cbranch", new String[][] { { "submitNo", submitNo }, { "forBranch", "799" }, { "payDate", period + "15" },
			{ "reference", policyNo }, { "planCode", plan }, { "payStatus", payStatus }, { "paymentType", type }, { "premium", premium },
			{ "payPeriod", "0102" }, { "rpNo", "R" + submitNo } });
	}

	static Mrecord report(String planCode, String type)
	{
		// The arguments are the branch, the period, a four-place plan code ("0000" for all plans)
		// and the report type.
		Result r = RteHost.run("rte.bl.underwrite.channel.CompReportFile540316", new String[] { "001", period, planCode, type });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return Masic.opens((String) r.value());
	}

	@Test
	void renewalPremiumsOfTheBranch()
	{
		Mrecord t = report("0000", "3");
		// Of the three payments only the first is kept.
		assertEquals(1, t.fileSize());
		assertTrue(t.first());
		assertEquals("P0000001", t.get("policyNo").trim());
		assertEquals("123", t.get("branchCode").trim());
		assertEquals("Silom", t.get("branchName").trim());
		// Payment type A is shown as "-".
		assertEquals("-", t.get("paymentType").trim());
		assertEquals(1500.0, Double.parseDouble(t.get("premium")), 0.001);
		// Only the end of the insured name is fixed by this test: it ends with the last name.
		assertEquals("Dee", t.get("insuredName").trim().substring(t.get("insuredName").trim().length() - 3));
	}

	@Test
	void planFilter()
	{
		// No payment has plan BWQ, so the report file is empty.
		assertFalse(report("BWQ ", "3").first());
		// the plan code comes padded to its 4 places, as "0000" (all plans) shows
		assertEquals(1, report("BZN ", "3").fileSize());
	}
}
