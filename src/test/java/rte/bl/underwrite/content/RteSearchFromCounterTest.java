/*
 * Seeds ubook rows for two year stores under one book number and reference. It asks
 * RteSearchFromCounter by book number (B) and by reference (R), and counts the hits.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** RteSearchFromCounter goes on to last year's ubook when this year's book is of another type (:67, :105). */
public class RteSearchFromCounterTest
{
	@TempDir
	File data;

	/**
	 * Runs the search with the mode and the number, requires status 0, and returns how many
	 * entries the answered Vector holds.
	 */
	static int found(String by, String no)
	{
		Result r = RteHost.run("rte.bl.underwrite.content.RteSearchFromCounter", new String[] { by, no });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return ((Vector) r.value()).size();
	}

	@Test
	void lastYearsCounterBookIsFound()
	{
		System.setProperty("masic.data", data.getPath());
		// The year is the first four characters of DateInfo.sysDate, so the ubook store names
		// follow the day the test runs.
		String thisyear = DateInfo.sysDate().substring(0, 4);
		// This year's row has book type 05 and last year's has 01. Both share book B00001 and
		// reference 000000001.
		row("ubook" + thisyear + "@cunderwrite", new String[] { "bookNo", "B00001", "referenceNo", "000000001", "bookType", "05" });
		row("ubook" + M.dec(thisyear) + "@cunderwrite", new String[] { "bookNo", "B00001", "referenceNo", "000000001", "bookType", "01" });
		// Exactly one hit for each search mode.
		assertEquals(1, found("B", "B00001"));
		assertEquals(1, found("R", "000000001"));
	}
}
