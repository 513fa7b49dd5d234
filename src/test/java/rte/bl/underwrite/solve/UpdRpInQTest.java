/*
 * Seeds one polqueueo row whose rpNo is still "0000" and the application it names, runs
 * UpdRpInQ.main with "o", and reads the queue row back. The queue row's yymm 6701 selects the
 * appln6701 table that holds the application.
 */
package rte.bl.underwrite.solve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdRpInQ (its main): a queued policy still waiting for its rpNo ("0000") takes its application's. */
public class UpdRpInQTest
{
	@TempDir
	File data;

	@Test
	void queueRowTakesTheApplicationRpNo()
	{
		System.setProperty("masic.data", data.getPath());
		row("polqueueo@cunderwrite", new String[] { "rpNo", "0000", "appNo", "A00000001", "yymm", "6701" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "rpNo", "0000R0000001" });
		// The argument "o" is the same letter that ends the table name polqueueo.
		UpdRpInQ.main(new String[] { "o" });
		Mrecord q = Masic.opens("polqueueo@cunderwrite");
		assertTrue(q.first());
		// The application's rpNo is 0000R0000001; the queue row is expected to hold R0000001, that
		// value without its leading "0000".
		assertEquals("R0000001", q.get("rpNo").trim());
	}
}
