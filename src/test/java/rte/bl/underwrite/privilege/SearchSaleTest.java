package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A main sale found by name: its main-sale and sub-sale rows carry its personID and name, looked up by salesID. */
public class SearchSaleTest
{
	@TempDir
	File data;

	@Test
	void mainSaleFoundByNameCarriesPersonAndName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S1", "personID", "00100045", "nameID", "N1" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S1", "firstName", "Somchai", "lastName", "Dee" });
		row("privilege_mainsale@cunderwrite", new String[] { "salesID", "S1", "projectNo", "P01" });
		row("privilege_subsale@cunderwrite", new String[] { "salesID", "S2", "parentSalesID", "S1" });
		// A null first argument leaves the search to the first and last names.
		Result rs = RteHost.run("rte.bl.underwrite.privilege.SearchSale", new String[] { null, "Somchai", "Dee", "Y", "Y", "Y" });
		Vector v = (Vector) rs.value();
		// Element 1 holds the main-sale rows, element 2 the sub-sale rows.
		String[] m = (String[]) ((Vector) v.elementAt(1)).elementAt(0);
		assertEquals("00100045", m[0]);
		// Names come back padded, so only the first 7 characters are compared.
		assertEquals("Somchai", m[1].trim().substring(0, 7));
		String[] s = (String[]) ((Vector) v.elementAt(2)).elementAt(0);
		// Sub sale S2 has no person row of its own, yet its row carries the main sale's personID.
		assertEquals("00100045", s[0]);
	}
}
