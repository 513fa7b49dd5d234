/*
 * Two scenarios for RteSearchRenewalStat on year 2555, each under a 20-second preemptive timeout
 * so a read-ahead that never stops fails instead of hanging. The first sums two monthly industrial
 * receipts and reads the count and total from the first row of the first result Vector. The second
 * seeds two branch 801 ordinary receipts where only one policy has a dmmaster row, and reads the
 * card row of the totals Vector.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchRenewalStat sums a monthly industrial policy's receipts, reading ahead to the end of its list. */
public class RteSearchRenewalStatTest
{
	@TempDir
	File data;

	@Test
	void monthlyReceiptsAtTheEndOfTheListAreSummed()
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "payPeriod", "255511", "policyStatus1", "I" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000001", "mode", "1", "paymentType", "1" });
		// Two receipts with periods 255511 and 255512 and pay dates 25551105 and 25551205, each
		// premium 100.
		for (int i = 1; i <= 2; i++)
			row("irctrl@receipt", new String[] { "rpNo", "R0000000000" + i, "policyNo", "92000001", "payPeriod", "25551" + i,
				"payDate", "25551" + i + "05", "premium", "100", "submitBranch", "801" });
		Result r = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.directmarketing.RteSearchRenewalStat", "2555"));
		String[] s = (String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0);
		// Index 4 holds the receipt count and index 5 the summed premium: 2 × 100 = 200.
		assertEquals(2, Integer.parseInt(s[4].trim()));
		assertEquals(200, Integer.parseInt(s[5].trim()));
	}

	// A branch 801 receipt with no dmmaster has no payment channel; it is not added to the card total
	@Test
	void aReceiptWithNoPaymentChannelIsNotAddedToTheCardTotal()
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// Policies 90000001 and 90000002, each with one receipt of 100 paid at branch 801.
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "dueDate", "25551101", "policyStatus1", "I" });
			row("orctrl@receipt", new String[] { "rpNo", "R0000000000" + i, "policyNo", "9000000" + i, "payPeriod", "0111", "mode", "0",
				"effectiveDate", "25541101", "payDate", "25551105", "premium", "100", "submitBranch", "801" });
		}
		// Only 90000001 gets a dmmaster row, with paymentType 1.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "mode", "0", "paymentType", "1" });
		Result r = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.directmarketing.RteSearchRenewalStat", "2555"));
		Vector total = (Vector) ((Vector) r.value()).elementAt(1);
		// The totals Vector must hold two rows; row 1 is the paymentType "1" row.
		assertEquals(2, total.size());
		String[] card = (String[]) total.elementAt(1);
		assertEquals("1", card[1]);
		// Index 2 must be 1, not 2: the receipt of 90000002 is left out.
		assertEquals(1, Integer.parseInt(card[2].trim()));
	}
}
