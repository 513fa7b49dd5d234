/*
 * Writes a person@sales row and its name once, then loads what SelectSales.getSalesStruct returns
 * for that sales ID into an Nsale layout and checks its status field.
 */
package rte.bl.underwrite.datarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import layout.branch.Nsale;

import manit.rte.UserInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.datarequest.external.SelectSales;

/**
 * The data-request select of a sales person's structure reads strid and parentStrid of his
 * person@sales row.
 */
public class SelectSalesStructTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "0000000001", "nameID", "N1" });
		row("name@sales", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
	}

	@Test
	void salesStructOfACurrentPerson() throws Exception
	{
		Nsale ns = new Nsale();
		// getSalesStruct returns an Object that must hold the record bytes; a result of any other
		// type fails the cast here before the assertion runs.
		ns.putBytes((byte[]) SelectSales.getSalesStruct(UserInfo.getInstance(), "0000000001", 0, "25670101", "N", "0000000001"));
		assertEquals("N", ns.get("status"));
	}
}
