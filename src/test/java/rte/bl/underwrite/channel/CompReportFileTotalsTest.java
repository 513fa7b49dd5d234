/*
 * Runs CompReportFile, CompReportFile1227 and CompReportFile540316 as type 5 over the same two
 * paid premiums. Each test checks that the temp file the task returns gives branch 123 a count of
 * one. Every test rebuilds the rows in its own temp directory through writeRows, dated in the
 * current month so the period argument matches them.
 */
package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** The type 5 totals reports credit a seller whose parent structure is missing to no branch. */
public class CompReportFileTotalsTest
{
	@TempDir
	File data;

	/** Two paid premiums of the period: S1's under branch 123, S2's under a parent structure with no distributor row. */
	String writeRows()
	{
		System.setProperty("masic.data", data.getPath());
		// The period is the first six characters of the system date, and each payDate is that
		// period plus day 15, so the rows always fall inside the requested period.
		String period = DateInfo.sysDate().substring(0, 6);
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000001" }, { "salesID", "S1" } });
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000002" }, { "salesID", "S2" } });
		row("distributor@cunderwrite", new String[][] { { "salesID", "S1" }, { "parentStrID", "B001XX123" } });
		// No distributor row has B001XX999 as its strID, while the S0 row names B001XX123.
		row("distributor@cunderwrite", new String[][] { { "salesID", "S2" }, { "parentStrID", "B001XX999" } });
		row("distributor@cunderwrite", new String[][] { { "salesID", "S0" }, { "strID", "B001XX123" }, { "firstName", "Silom" } });
		// Submits 1 and 2 reference P0000001 and P0000002, so each policy carries one premium of
		// 1000.
		for (int i = 1; i <= 2; i++)
			row("dsubmit@cbranch", new String[][] { { "submitNo", "" + i }, { "forBranch", "799" }, { "payDate", period + "15" },
				{ "reference", "P000000" + i }, { "planCode", "BZN" }, { "payStatus", "Y" }, { "premium", "1000" }, { "payPeriod", "0102" } });
		return period;
	}

	/** Branch 123 counts S1's premium alone. */
	void assertOneForBranch123(Result r)
	{
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		// The returned temp file is keyed by branch; the count is read from the row that equal
		// finds for 123.
		assertEquals(true, t.equal("123"));
		assertEquals(1.0, Double.parseDouble(t.get("count")), 0.001);
	}

	@Test
	void compReportFileCreditsNoBranchForAMissingParent()
	{
		String period = writeRows();
		// CompReportFile takes two more arguments than the other two reports; the first four match
		// theirs.
		assertOneForBranch123(RteHost.run("rte.bl.underwrite.channel.CompReportFile", new String[] { "001", period, "0000", "5", "", "000" }));
	}

	@Test
	void compReportFile1227LeavesOutAMissingParent()
	{
		String period = writeRows();
		assertOneForBranch123(RteHost.run("rte.bl.underwrite.channel.CompReportFile1227", new String[] { "001", period, "0000", "5" }));
	}

	@Test
	void compReportFile540316CreditsNoBranchForAMissingParent()
	{
		String period = writeRows();
		assertOneForBranch123(RteHost.run("rte.bl.underwrite.channel.CompReportFile540316", new String[] { "001", period, "0000", "5" }));
	}
}
