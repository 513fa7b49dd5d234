/*
 * Tests the tasks that update visit rows, each test in its own temporary directory.
 * eachVisitGetsItsOwnExpenses writes two visits of one case and sends one fixed-width expense
 * record per visit to RteUpdateExpense, then reads every visit row back in key order. The second
 * test changes a visit date and then reads the row by its case key.
 */
package rte.bl.underwrite.investigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteUpdateExpense writes each visit's expenses onto that visit: two visits of one case differ by
 * visitDate, which follows caseType, referenceNo and requestDate in the visit key.
 */
public class VisitExpenseTest
{
	/**
	 * Not static, so each test gets a fresh directory and sets masic.data itself.
	 */
	@TempDir
	File data;

	/**
	 * Layout: visit date (8), 10 blanks, P, reference (9), request date (8), 103 blanks, 24 zeros,
	 * total (6), which is 169 chars, padded with blanks to 456. The total therefore starts at
	 * offset 163.
	 */
	static byte[] expense(String visitDate, String total) throws Exception
	{
		String s = visitDate + M.clears(' ', 10) + "P" + "A00000001" + "25670105" + M.clears(' ', 103)
			+ "000000000000000000000000" + total;
		return (s + M.clears(' ', 456 - s.length())).getBytes("ISO-8859-1");
	}

	@Test
	void eachVisitGetsItsOwnExpenses() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] visit = { "caseType", "P", "referenceNo", "A00000001", "requestDate", "25670105", "visitDate", "25670110" };
		row("investigatorvisit@unwinvestigation", visit);
		// Index 7 is the visitDate value. Reusing the array gives a second visit of the same case
		// that differs only by date.
		visit[7] = "25670112";
		row("investigatorvisit@unwinvestigation", visit);
		// First the order number, then one expense record per visit, with each record naming its
		// visit date.
		Vector v = new Vector();
		v.addElement("256700001");
		v.addElement(expense("25670110", "000150"));
		v.addElement(expense("25670112", "000300"));
		Result r = RteHost.run("rte.bl.underwrite.investigation.RteUpdateExpense", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String totals = "";
		Mrecord m = Masic.opens("investigatorvisit@unwinvestigation");
		// first() and next() walk the rows in key order, so the earlier visit date comes first.
		for (boolean ok = m.first(); ok; ok = m.next())
			totals += m.get("visitDate") + " " + m.get("total") + ";";
		assertEquals("25670110 000150;25670112 000300;", totals);
	}

	// RteUpdateInvestigatorVisit takes case type, reference number, request date, visit date
	@Test
	void theVisitDateIsUpdatedFromTheDocumentedOrder()
	{
		System.setProperty("masic.data", data.getPath());
		row("investigatorvisit@unwinvestigation", new String[] { "caseType", "P", "referenceNo", "A00000001", "requestDate", "25670105", "visitDate", "25670110" });
		RteHost.run("rte.bl.underwrite.investigation.RteUpdateInvestigatorVisit", new String[] { "P", "A00000001", "25670105", "25670112" });
		Mrecord v = Masic.opens("investigatorvisit@unwinvestigation");
		// The case key is caseType, referenceNo and requestDate joined: "P" + "A00000001" +
		// "25670105".
		v.equal("PA0000000125670105");
		assertEquals("25670112", v.get("visitDate"));
	}
}
