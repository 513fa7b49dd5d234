/*
 * Seeds two salespeople who match the name prefixes "Som" and "Jai" in a temporary data directory,
 * gives only S1 a person row, then runs FindByName through the host.
 */
package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Salespeople by name prefixes, through the host: one with no person record (no personID) is left out. */
public class FindByNameTest
{
	@TempDir
	File data;

	@Test
	void salespersonWithoutPersonIsLeftOut()
	{
		// Points the table files at this test's temporary directory before any row is written.
		System.setProperty("masic.data", data.getPath());
		row("name@sales", new String[] { "salesID", "S1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("name@sales", new String[] { "salesID", "S2", "firstName", "Somsak", "lastName", "Jaidee" });
		row("person@sales", new String[] { "salesID", "S1", "personID", "12345678" });
		Result r = RteHost.run("rte.bl.underwrite.privilege.FindByName", new String[] { "Som", "Jai" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Element 1 of each result array is the personID, so S1 yields 12345678 and S2, with no
		// person row, yields no entry.
		assertEquals("12345678", ((String[]) v.get(0))[1]);
	}
}
