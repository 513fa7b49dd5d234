package rte.bl.underwrite.preunderwrite;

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

/**
 * A debt row names the seller's unit and division (RteInsertDebt:59-64 reads GetBySalesID as an Nsale)
 * as name + "(" + code + ")", cut at 40 (RteInsertDebt:71-89): the code stays on a name of more than
 * 20 characters; it keeps a 6-character submit number.
 */
public class RteInsertDebtTest
{
	@TempDir
	File data;

	@Test
	void debtNamesTheSellersUnitAndDivision()
	{
		System.setProperty("masic.data", data.getPath());
		// The temp policy number links the debt to its seller through originSalesID.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "originSalesID", "12345678" });
		row("person@sales", new String[] { "salesID", "12345678", "nameID", "N1", "branchCode", "001" });
		row("name@sales", new String[] { "nameID", "N1", "firstName", "SELLER", "lastName", "S" });
		row("person@sales", new String[] { "salesID", "23456789", "nameID", "N2" });
		// The unit head's name plus last name makes 24 characters, more than 20, and the code must
		// still follow it.
		row("name@sales", new String[] { "nameID", "N2", "firstName", "UNITHEADOFTHESALESUNIT", "lastName", "U" });
		row("person@sales", new String[] { "salesID", "34567890", "nameID", "N3" });
		row("name@sales", new String[] { "nameID", "N3", "firstName", "DIV", "lastName", "D" });
		// The struct chain runs unit to division to the top row. The expected unit name carries
		// the seller's ID 12345678, while the division name carries the division head's ID.
		row("struct@sales", new String[] { "strid", "B123456780", "salesID", "23456789", "parentStrid", "D345678900" });
		row("struct@sales", new String[] { "strid", "D345678900", "salesID", "34567890", "parentStrid", "N000000010" });
		row("struct@sales", new String[] { "strid", "N000000010", "salesID", "00000001" });
		// Index 6 is the submit number "123456" and the last element is the temp policy number.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteInsertDebt", new String[] { "10000001", "25670105", "", "A",
				"B", "001", "123456", "25670101", "100", "", "", "0000001", "BRANCH", "01", "", "T0000001" });
		// This job reports success with status 1.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("debt@cunderwrite");
		assertTrue(d.first());
		// 24 characters plus "(12345678)" make 34, under the cut at 40.
		assertEquals("UNITHEADOFTHESALESUNIT U(12345678)", d.get("unitName").trim());
		assertEquals("DIV D(34567890)", d.get("divisionName").trim());
		// a 6-character submit number is kept (RteInsertDebt:52 keeps the first 6)
		assertEquals("123456", d.get("submitNo").trim());
	}
}
