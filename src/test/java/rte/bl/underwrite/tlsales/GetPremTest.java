package rte.bl.underwrite.tlsales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The sales premium tasks run through the host: a person's structure (highStrid) is looked up in a
 * day's SALESPMS file, and the premium of the row just before it is returned.
 */
public class GetPremTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// highStrid A0002 is the row looked for; the expected 1000 is A0001's, the row before it,
		// not A0002's 2000 or B0001's 9000.
		row("person@sales", new String[] { "salesID", "0000000001", "personID", "P0000001", "highStrid", "A0002" });
		row("SALESPMS670131@cagent", new String[] { "strid", "A0001", "firstYearPremium", "1000" });
		row("SALESPMS670131@cagent", new String[] { "strid", "A0002", "firstYearPremium", "2000" });
		row("SALESPMS670131@cagent", new String[] { "strid", "B0001", "firstYearPremium", "9000" });
	}

	static String prem(String task, String period)
	{
		return ((String) RteHost.run("rte.bl.underwrite.tlsales." + task, new String[] { period, "P0000001" }).value()).trim();
	}

	@Test
	void premiumOfTheDayAndOfTheMonth()
	{
		assertEquals("1000", prem("GetPremDay", "670131"));
		// the month's file is its last day's; no earlier file row takes nothing off
		assertEquals(1000, Integer.parseInt(prem("GetPremMonth", "6701")));
		// No SALESPMS file exists for 670130, so the day task is expected to answer "nodata"
		// rather than fail.
		assertEquals("nodata", prem("GetPremDay", "670130"));
	}
}
