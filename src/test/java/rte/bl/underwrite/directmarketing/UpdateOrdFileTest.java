/*
 * Seeds one mode-0 payment of 25540113 in temprppayment and its receipt in rpprintqueue with
 * timeToPrint 01. It then runs UpdateOrdFile.main with no arguments and checks that the queue row
 * now reads 00.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateOrdFile (main) puts the queued receipts of the mode-0 payments of 25540113 back to not printed. */
public class UpdateOrdFileTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@Test
	void aPrintedReceiptIsQueuedAgain()
	{
		row("temprppayment@dmapp", new String[] { "policyNo", "90000001", "payPeriod", "0102", "payDate", "25540113", "rpNo", "000000000001", "mode", "0" });
		// The queue row repeats the payment row's policyNo, payPeriod and rpNo.
		row("rpprintqueue@bra801app", new String[] { "rpFlag", "0", "typeOfPolicy", "O", "policyNo", "90000001", "payPeriod", "0102", "rpNo", "000000000001",
			"timeToPrint", "01", "payer", "25540114", "effectiveDate", "25530105" });
		UpdateOrdFile.main(new String[0]);
		Mrecord q = Masic.opens("rpprintqueue@bra801app");
		assertTrue(q.first());
		// Before the run the field held 01, so 00 shows that the receipt was put back to not
		// printed.
		assertEquals("00", q.get("timeToPrint"));
	}
}
