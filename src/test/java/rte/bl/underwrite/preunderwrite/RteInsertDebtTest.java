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
 * RteInsertDebt writes the sales person's unit and division as name + "(" + code + ")", cut at 40
 * (RteInsertDebt:71-89): the code stays on a name of more than 20 characters.
 */
public class RteInsertDebtTest
{
	@TempDir
	File data;

	@Test
	void unitAndDivisionKeepTheirCode()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "originSalesID", "0000000001" });
		// a sales person whose record (GetBySalesID) gives names of about 30 characters
		row("person@sales", new String[] { "salesID", "0000000001", "nameID", "N000000001", "email", "ABCDEFGHIJKLMNOPQRST",
			"sex", "M", "referenceID", "12345678901234567890" });
		row("name@sales", new String[] { "nameID", "N000000001", "salesID", "0000000001", "firstName", "Somchaiyaporn Jaideemakmakmak",
			"lastName", "Sukjaroenphonphaisansombat" });
		String[] d = new String[16];
		java.util.Arrays.fill(d, "");
		d[0] = "10000001";
		d[1] = "25670301";
		d[13] = "01";
		d[15] = "T0000001";
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteInsertDebt", d);
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord debt = Masic.opens("debt@cunderwrite");
		assertTrue(debt.equal("10000001"));
		assertTrue(debt.get("unitName").trim().endsWith(")"), debt.get("unitName"));
		assertTrue(debt.get("divisionName").trim().endsWith(")"), debt.get("divisionName"));
	}
}
