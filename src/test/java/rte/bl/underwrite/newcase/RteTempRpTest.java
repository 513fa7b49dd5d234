/*
 * Writes a requested temp receipt, an ask row in ask256701 matching its requestDate 25670110, the
 * salesperson and the sales name. It then runs the receipt task through the host and checks that
 * it returns the branch, the sales ID, the depositNo and the name.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A temp receipt's requesting salesperson (an Mrte task) through the host: the ask row's sales ID leads to the person and the name. */
public class RteTempRpTest
{
	@TempDir
	File data;

	@Test
	void requestedReceiptGivesTheSalesperson() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This form of row takes the field names and the values as two parallel arrays.
		row("trpctrl@receipt", new String[] { "rpNo", "branch", "currentStatus", "requestDate" },
			new String[] { "100000000001", "011", "N", "25670110" });
		row("ask256701@cbranch", new String[] { "branch", "rpNo", "askSaleID" }, new String[] { "011", "100000000001", "S000000001" });
		row("person@sales", new String[] { "salesID", "depositNo", "nameID" }, new String[] { "S000000001", "00123", "NM01" });
		row("name@sales", new String[] { "nameID", "firstName", "lastName" }, new String[] { "NM01", "Somchai", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteTempRp", "100000000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The last element is firstName and lastName joined by one space.
		assertArrayEquals(new String[] { "011", "S000000001", "00123", "Somchai Jaidee" }, (String[]) r.value());
	}
}
