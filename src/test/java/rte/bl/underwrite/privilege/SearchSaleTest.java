/*
 * Runs SearchSale through the host with a null first argument, first and last name prefixes and
 * three Y flags. The result Vector holds the matched sales at element 0, main-sale rows at element
 * 1 and sub-sale rows at element 2, each row a String array whose element 0 is a personID.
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

/** A main sale found by name: its main-sale and sub-sale rows carry its personID and name, looked up by salesID. */
public class SearchSaleTest
{
	@TempDir
	File data;

	@Test
	void mainSaleFoundByNameCarriesPersonAndName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Only S1 has a person row, yet the sub-sale row for S2 is expected to carry 00100045, so
		// that row takes the personID of its parent S1.
		row("person@sales", new String[] { "salesID", "S1", "personID", "00100045", "nameID", "N1" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S1", "firstName", "Somchai", "lastName", "Dee" });
		row("privilege_mainsale@cunderwrite", new String[] { "salesID", "S1", "projectNo", "P01" });
		row("privilege_subsale@cunderwrite", new String[] { "salesID", "S2", "parentSalesID", "S1" });
		Result rs = RteHost.run("rte.bl.underwrite.privilege.SearchSale", new String[] { null, "Somchai", "Dee", "Y", "Y", "Y" });
		Vector v = (Vector) rs.value();
		String[] m = (String[]) ((Vector) v.elementAt(1)).elementAt(0);
		assertEquals("00100045", m[0]);
		// The name field may be padded or hold more than the first name, so only its first seven
		// characters are compared.
		assertEquals("Somchai", m[1].trim().substring(0, 7));
		String[] s = (String[]) ((Vector) v.elementAt(2)).elementAt(0);
		assertEquals("00100045", s[0]);
	}

	@Test
	void subSaleFoundAfterAMainSaleCarriesItsOwnParent() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// by name "Som": a main sale S1 first, then a sub sale S2 whose parent is the main sale S4
		row("person@sales", new String[] { "salesID", "S1", "personID", "00000001", "nameID", "N1" });
		row("person@sales", new String[] { "salesID", "S2", "personID", "00000002", "nameID", "N2" });
		row("person@sales", new String[] { "salesID", "S4", "personID", "00000004", "nameID", "N4" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S1", "firstName", "Soma", "lastName", "Dee" });
		row("name@sales", new String[] { "nameID", "N2", "salesID", "S2", "firstName", "Somb", "lastName", "Dee" });
		row("name@sales", new String[] { "nameID", "N4", "salesID", "S4", "firstName", "Chai", "lastName", "Dee" });
		row("privilege_mainsale@cunderwrite", new String[] { "salesID", "S1", "projectNo", "P01" });
		row("privilege_mainsale@cunderwrite", new String[] { "salesID", "S4", "projectNo", "P04" });
		row("privilege_subsale@cunderwrite", new String[] { "salesID", "S2", "parentSalesID", "S4" });
		Result rs = RteHost.run("rte.bl.underwrite.privilege.SearchSale", new String[] { null, "Som", "", "Y", "Y", "Y" });
		Vector v = (Vector) rs.value();
		// Soma (S1) and Somb (S2) match the prefix "Som"; Chai (S4) does not, so two sales are
		// found.
		assertEquals(2, ((Vector) v.elementAt(0)).size());
		String[] m = (String[]) ((Vector) v.elementAt(1)).elementAt(0);
		// The first main-sale row is S4's, with personID 00000004 and project P04 rather than S1's
		// P01, so the sub sale brings in its own parent.
		assertEquals("00000004", m[0]);
		assertEquals("P04", m[2].trim());
	}
}
