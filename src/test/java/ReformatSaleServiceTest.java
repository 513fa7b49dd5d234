/*
 * Seeds saleservice rows for policy 91000001 whose sequence numbers run against their work dates,
 * runs ReformatSaleService in-process, and reads rows back by policy number followed by sequence
 * number. The first test checks that the row worked on 25670102, stored as 001, comes back as 002
 * with its detail and login; the second that a table of only 9-series rows still ends and keeps
 * its one row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ReformatSaleService renumbers a policy's saleservice rows by work date through a temp file of
 * the table's fields (ReformatSaleService:114-118), so each row comes back with its login.
 */
public class ReformatSaleServiceTest
{
	@TempDir
	File data;

	@Test
	void rewriteKeepsTheLogin()
	{
		System.setProperty("masic.data", data.getPath());
		row("saleservice@cunderwrite", new String[] { "policyNo", "91000001", "sequenceNo", "001", "loginName", "supervisor.somsak",
			"workDate", "25670102", "workTime", "090000", "policyDetail1", "change address" });
		// Ordered by work date, this 25670101 row comes before the 25670102 row, so renumbering
		// swaps the two sequence numbers.
		row("saleservice@cunderwrite", new String[] { "policyNo", "91000001", "sequenceNo", "002", "loginName", "9000001",
			"workDate", "25670101", "workTime", "090000", "policyDetail1", "change mode" });
		// a policy not of the 9 series ends the run
		row("saleservice@cunderwrite", new String[] { "policyNo", "A0000001", "sequenceNo", "001", "loginName", "9000001" });
		Mrecord s = Masic.opens("saleservice@cunderwrite");
		assertTrue(s.equal("91000001001"));
		// The login is taken as stored, padding included, before the run, so the later comparison
		// does not depend on the field width.
		String login = s.get("loginName");
		ReformatSaleService.main(new String[0]);
		s = Masic.opens("saleservice@cunderwrite");
		// 91000001002 is the policy number with sequence 002, where the change address row should
		// now sit.
		assertTrue(s.equal("91000001002"));
		assertEquals("change address", s.get("policyDetail1").trim());
		assertEquals(login, s.get("loginName"));
	}

	@Test
	void aTableEndingOnThe9SeriesEndsTheRunAndKeepsTheRows()
	{
		System.setProperty("masic.data", data.getPath());
		row("saleservice@cunderwrite", new String[] { "policyNo", "91000001", "sequenceNo", "001", "loginName", "9000001",
			"workDate", "25670101", "workTime", "090000", "policyDetail1", "change mode" });
		// The preemptive timeout fails the test if the run keeps going instead of stopping at the
		// end of the table.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> ReformatSaleService.main(new String[0]));
		Mrecord s = Masic.opens("saleservice@cunderwrite");
		assertTrue(s.equal("91000001001"));
		assertEquals("change mode", s.get("policyDetail1").trim());
	}
}
