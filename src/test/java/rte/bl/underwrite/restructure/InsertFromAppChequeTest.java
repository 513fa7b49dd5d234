/*
 * Runs InsertFromAppCheque's main in this process over chequewarning rows and reads the
 * restructure file it fills. A warning from a seven-digit employee becomes a restructure row with
 * jobType C, the same applicationNo, and the employee as oldUnderwriter. A three-character
 * employeeID and a blank one produce no row.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The cheque warnings of an underwriter become his restructure jobs. */
public class InsertFromAppChequeTest
{
	@TempDir
	File data;

	@Test
	void warningOfAnEmployeeBecomesAChequeJob()
	{
		System.setProperty("masic.data", data.getPath());
		// The status here is A; the second test's rows have no status set.
		row("chequewarning@cunderwrite", new String[] { "employeeID", "9000455", "yymm", "6701", "applicationNo", "A00000001", "status", "A" });
		InsertFromAppCheque.main(new String[0]);
		Mrecord r = Masic.opens("restructure@cunderwrite");
		assertTrue(r.first());
		// The three fields are joined with blanks, so one string checks the job type, the
		// application and the old underwriter together.
		assertEquals("C A00000001 9000455", r.get("jobType") + " " + r.get("applicationNo") + " " + r.get("oldUnderwriter"));
	}

	@Test
	void regionCodeAndBlankIdAreNotCopied()
	{
		System.setProperty("masic.data", data.getPath());
		// "017" is shorter than the seven-digit IDs, and the next row's ID is empty; neither
		// should be copied.
		row("chequewarning@cunderwrite", new String[] { "employeeID", "017", "yymm", "6701", "applicationNo", "A00000001" });
		row("chequewarning@cunderwrite", new String[] { "employeeID", "", "yymm", "6701", "applicationNo", "A00000002" });
		InsertFromAppCheque.main(new String[0]);
		assertFalse(Masic.opens("restructure@cunderwrite").first());
	}
}
