/*
 * Seeds a policy master row and the name row it points to, runs InsertPressing for that policy,
 * and reads the first row of the current year's ubook table to check that the insured's first and
 * last names were copied into the book.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** A rush book carries the insured's name, which InsertPressing:90-93 asks of the SearchMasterName task. */
public class InsertPressingTest
{
	@TempDir
	File data;

	@Test
	void rushBookCarriesTheInsuredsName()
	{
		System.setProperty("masic.data", data.getPath());
		// The nameID is the only link from the policy row to the name row below.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "branch", "001", "nameID", "N000001" });
		row("name@mstperson", new String[] { "nameID", "N000001", "preName", "MR", "firstName", "SOMCHAI", "lastName", "JAIDEE" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertPressing",
				new Object[] { "01", "B00001", "10000001", "0000001", "25670105", "11" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The ubook table is named from the first four characters of the system date, so the test
		// opens the table of the year it runs in.
		Mrecord b = Masic.opens("ubook" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite");
		assertTrue(b.first());
		assertEquals("SOMCHAI", b.get("firstName").trim());
		assertEquals("JAIDEE", b.get("lastName").trim());
	}
}
