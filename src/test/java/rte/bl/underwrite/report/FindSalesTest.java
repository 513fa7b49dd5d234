package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** FindSales (its main) prints the salesIDs of an agent and of the sellers up to three levels under him, month by month. */
public class FindSalesTest
{
	@TempDir
	File data;

	/**
	 * In 6702 the agent heads B1; in 6701 he has no structure row, but a seller sits under B1 then:
	 * that seller is found too.
	 */
	@Test
	void sellerUnderALowerUnitOfAnEarlierMonthIsFound() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001" });
		row("str6702@sales", new String[] { "strid", "A1", "salesID", "S000000001", "parentStrid", "X" });
		row("str6702@sales", new String[] { "strid", "B1", "salesID", "S000000002", "parentStrid", "A1" });
		// C1 hangs under B1, which exists only in 6702, so S000000003 is found only through the
		// later month's structure.
		row("str6701@sales", new String[] { "strid", "C1", "salesID", "S000000003", "parentStrid", "B1" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// UTF-8 here matches the decoding of the captured bytes below.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			FindSales.main(new String[] { "P0000001", "6701", "6702" });
		}
		finally {
			// Restored in finally so a failing main leaves System.out usable for later tests.
			System.setOut(old);
		}
		String out = b.toString("UTF-8");
		assertTrue(out.contains("S000000002"), out);
		assertTrue(out.contains("S000000003"), out);
	}
}
