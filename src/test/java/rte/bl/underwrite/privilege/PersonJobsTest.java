package rte.bl.underwrite.privilege;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Mrte jobs of the privilege area run through the host: a person and all the names he has had, a sale and its sub sales. */
public class PersonJobsTest
{
	@TempDir
	File data;

	/**
	 * Every field is blanked with ' ' first, so fields not named hold spaces. Fields and values
	 * are paired by index and must be the same length.
	 */
	void row(String table, String[] fields, String[] values) throws Exception
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i], values[i]);
		m.insert();
	}

	@Test
	void personWithEveryNameOfHim() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "referenceID", "birthDate" }, new String[] { "P1", "3100500123456", "25200101" });
		String[] f = { "nameID", "personID", "firstName", "lastName" };
		row("name@mstperson", f, new String[] { "N1", "P1", "Somchai", "Jaidee" });
		row("name@mstperson", f, new String[] { "N2", "P1", "Somchai", "Rakdee" });
		// N3 belongs to another person, P2, and must not be listed.
		row("name@mstperson", f, new String[] { "N3", "P2", "Malee", "Suk" });
		// The search is by one name, N2, and answers with every name of that name's person.
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteSearchPerson", "N2");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Object[] v = (Object[]) r.value();
		// reference (ID card) number, birth date, then {first, last, nameID} of each name
		assertEquals(4, v.length);
		assertEquals("3100500123456", v[0].toString().trim());
		assertEquals("25200101", v[1].toString().trim());
		// N1's name comes before N2's.
		assertEquals("Jaidee", ((String[]) v[2])[1].trim());
		assertEquals("N2", ((String[]) v[3])[2].trim());
		// a name nobody has: no result
		assertNull(RteHost.run("rte.bl.underwrite.privilege.RteSearchPerson", "N9").value());
	}

	@Test
	void manualSaleIsLoggedUnderItsOwnTransactionCode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "personID" }, new String[] { "S000000001", "P0000001" });
		// The arguments are personID, employee, status A and the kind "manual".
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteInsertSale", new String[] { "P0000001", "EMP00001", "A", "manual" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("privilege_salestrans@cunderwrite");
		assertEquals(true, t.first());
		// transTypeID holds 2 characters: the kind must still be told apart from the others
		assertEquals("02", t.get("transTypeID"));
		// RptSale takes the date of a manual row as the sale's TMC date
		r = RteHost.run("rte.bl.underwrite.privilege.RteTMCDate", "S000000001");
		// The TMC date is the transDate of the manual row just logged.
		assertEquals(t.get("transDate"), r.value());
	}

	// an A sale inserted again is replaced; its parent (read for the check) is kept
	@Test
	void manualSaleReplacesTheSaleNotItsParent() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] s = { "salesID", "status", "parentSalesID", "personSalesID" };
		// The person row of S000000001 names S000000002 as its parent.
		row("person@sales", new String[] { "salesID", "personID", "parentSalesID" }, new String[] { "S000000001", "P0000001", "S000000002" });
		row("privilege_sales@cunderwrite", s, new String[] { "S000000001", "A", "0000000000", "X1" });
		row("privilege_sales@cunderwrite", s, new String[] { "S000000002", "C", "0000000000", "0" });
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteInsertSale", new String[] { "P0000001", "EMP00001", "N", "manual" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("privilege_sales@cunderwrite");
		// The parent row is still there after the insert.
		assertEquals(true, m.equal("S000000002"));
		assertEquals(true, m.equal("S000000001"));
		// m is now positioned on S000000001, whose status changed from A to N.
		assertEquals("N", m.get("status"));
	}

	@Test
	void saleWithTheSubSalesUnderIt() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] p = { "salesID", "personID", "nameID" };
		String[] s = { "salesID", "status", "parentSalesID" };
		// Each sale has a person row and a name row, since the search reads both.
		row("person@sales", p, new String[] { "S000000001", "10000001", "N1" });
		row("person@sales", p, new String[] { "S000000002", "10000002", "N2" });
		row("person@sales", p, new String[] { "S000000003", "10000003", "N3" });
		for (int i = 1; i <= 3; i++)
			row("name@sales", new String[] { "nameID" }, new String[] { "N" + i });
		// S000000001 is the parent (all-zero parentSalesID) and the only one with a trans row.
		row("privilege_sales@cunderwrite", s, new String[] { "S000000001", "Q", "0000000000" });
		row("privilege_sales@cunderwrite", s, new String[] { "S000000002", "A", "S000000001" });
		row("privilege_sales@cunderwrite", s, new String[] { "S000000003", "A", "S000000001" });
		row("privilege_salestrans@cunderwrite", new String[] { "salesID", "transDate", "transTypeID" }, new String[] { "S000000001", "25670101", "01" });
		// asked for a sub sale, it answers for the parent with both sub sales (salesIDs first)
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteSearchSale", "S000000002");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Object[] info = (Object[]) r.value();
		assertEquals("S000000001", ((String[]) info[0])[0]);
		String[][] sub = (String[][]) info[2];
		// A null array counts as 0, so a missing result fails the count instead of throwing.
		assertEquals(2, sub == null ? 0 : sub.length);
		// The sub sales come in salesID order: S000000002, then S000000003.
		assertEquals("S000000003", sub[1][0]);
	}

	/** A main sale is refused as a sub sale, with a Thai message. */
	@Test
	void mainSaleIsRefusedAsASubSale() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] p = { "salesID", "personID" };
		row("person@sales", p, new String[] { "S000000001", "10000001" });
		row("person@sales", p, new String[] { "S000000002", "10000002" });
		// Listing S000000002 as a main sale makes linking it under 10000001 a refusal.
		row("privilege_mainsale@cunderwrite", new String[] { "salesID" }, new String[] { "S000000002" });
		Result r = RteHost.run("rte.bl.underwrite.privilege.InsertByName", new String[] { "10000001", "10000002", "I" });
		// Status 1 means refused, and the value carries the message.
		assertEquals(1, r.status());
		String message = (String) r.value();
		// Only the first character is checked to be in the Thai block. The whole message is shown
		// if the check fails.
		assertEquals(Character.UnicodeBlock.THAI, Character.UnicodeBlock.of(message.charAt(0)), message);
	}

	/** A sub sale whose personID is in no person row is refused, and no link with an empty salesID is written. */
	@Test
	void subSaleOfAnUnknownPersonIsNotLinked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "personID" }, new String[] { "S000000001", "10000001" });
		// No person row has personID 10000009.
		Result r = RteHost.run("rte.bl.underwrite.privilege.InsertByName", new String[] { "10000001", "10000009", "I" });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		// privilege_subsale is left with no row at all.
		assertEquals(false, Masic.opens("privilege_subsale@cunderwrite").first());
	}

	@Test
	void secondCustomerOfAFirstNameIsImportedAndFoundByID() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The two customers share a first name and birth date, but their ID and last name differ.
		String[][] c = { { "3100500123456", "Jaidee" }, { "3100500654321", "Rakdee" } };
		for (int i = 0; i < 2; i++)
			assertNull(RteHost.run("rte.bl.underwrite.privilege.RteImportCustomer",
				new String[] { c[i][0], "25200101", "Somchai", c[i][1], "EMP00001" }).value());
		// The second import is found as customer 0000000002; the shared first name does not stop
		// it.
		Result r = RteHost.run("rte.bl.underwrite.privilege.RteSearchCustomer", new Object[] { 2, new String[] { "0000000002" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 5 of a customer row is the last name.
		assertEquals("Rakdee", ((String[]) ((java.util.Vector) r.value()).elementAt(0))[5].trim());
	}
}
