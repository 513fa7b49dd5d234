/*
 * GetCommandID is run through the host with a year, and the test checks both the number it returns
 * and the next number it keeps in the orderno row of type H. A further test runs
 * RteInsertMedHisExpense and checks that one expense row is kept for each order and clear date.
 */
package rte.bl.underwrite.medicalhistory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Issuing medical order numbers (a TaskUsr) through the host: one counter per year. */
public class GetCommandIDTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * The year goes to the task as its only argument. A nonzero status fails with the Result value
	 * shown, and the number is returned trimmed.
	 */
	static String issue(Object year)
	{
		Result r = RteHost.run("rte.bl.underwrite.medicalhistory.GetCommandID", year);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return r.value().toString().trim();
	}

	/**
	 * This reads the counter row keyed H, which holds the next number to hand out, not the one
	 * last issued.
	 */
	static String stored() throws Exception
	{
		Mrecord m = Masic.opens("orderno@cunderwrite");
		assertTrue(m.equal("H"));
		return m.get("orderNo").trim();
	}

	@Test
	void firstNumberOfAYearStartsTheCounter() throws Exception
	{
		// With no counter row yet, 2567 gets 2567 + 00001 = 256700001, and the counter then holds
		// 256700002, which the next issue returns.
		assertEquals("256700001", issue("2567"));
		assertEquals("256700002", stored());
		assertEquals("256700002", issue("2567"));
	}

	@Test
	void newYearRestartsAndTextIsRequired() throws Exception
	{
		// A counter left over from 2566 at 256600042 is stored first, so the 2567 issue must
		// restart at 00001 rather than continue from 43.
		Mrecord m = Masic.opens("orderno@cunderwrite");
		// Blank-fill the whole record before setting the key and the number, so that no field
		// keeps old content.
		m.set(' ');
		m.set("typeOfOrder", "H");
		m.set("orderNo", "256600042");
		assertTrue(m.insert());
		assertEquals("256700001", issue("2567"));
		assertEquals("256700002", stored());
		// Passing a String array in place of a year string makes the task end with status -1.
		assertEquals(-1, RteHost.run("rte.bl.underwrite.medicalhistory.GetCommandID", new String[] { "2567" }).status());
	}

	@Test
	void expenseOfAnOrderIsKeptPerClearDate() throws Exception
	{
		String t = "rte.bl.underwrite.medicalhistory.RteInsertMedHisExpense";
		// Two inserts share order 670000001 and clear date 25670110, and the second, with fee 600,
		// replaces the first, with fee 500. The third insert, with clear date 25670210, adds a
		// second row.
		assertEquals(0, RteHost.run(t, new String[] { "670000001", "25670110", "500", "100", "50" }).status());
		assertEquals(0, RteHost.run(t, new String[] { "670000001", "25670110", "600", "100", "50" }).status());
		assertEquals(0, RteHost.run(t, new String[] { "670000001", "25670210", "700", "0", "0" }).status());
		Mrecord m = Masic.opens("medhisexpense@cunderwrite");
		assertTrue(m.equal("670000001"));
		assertEquals("25670110", m.get("clearDate"));
		// Leading zeros are stripped from the padded fee before it is compared.
		assertEquals("600", m.get("fee").replaceFirst("^0+", ""));
		assertTrue(m.next());
		assertEquals("25670210", m.get("clearDate"));
		assertTrue(!m.next());
	}
}
