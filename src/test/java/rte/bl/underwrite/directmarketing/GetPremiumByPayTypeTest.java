/*
 * Seeds four DM policies with payment types and paid receipts in the ordinary (or) or industrial
 * (ir) 2552 receipt tables, runs GetPremiumByPayType's main with a fixed rundate and checks the
 * totals it prints.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetPremiumByPayType (its main) totals a year's DM renewal premiums by the policy's payment type. */
public class GetPremiumByPayTypeTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
		// The run date is in 2553, while the seeded receipt tables carry 2552.
		System.setProperty("rundate", "25530101");
	}

	@AfterEach
	void today()
	{
		// Cleared so that tests run after this one do not inherit the fixed date.
		System.clearProperty("rundate");
	}

	// card 2000 (90000001) goes to credit card; the ordinary 300 does not go into the industrial cash 100
	@Test
	void premiumCountedUnderItsOwnPolicysPaymentType() throws Exception
	{
		String[][] p = { { "90000001", "1", "2000", "or" }, { "90000002", "2", "300", "or" }, { "92000001", "2", "100", "ir" }, { "92000002", "2", "100", "ir" } };
		for (int i = 0; i < p.length; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", p[i][0], "paymentType", p[i][1] });
			// The fourth column picks the table, orctrl2552 or irctrl2552; every receipt is paid
			// (P) on 25520301.
			row(p[i][3] + "ctrl2552@receipt", new String[] { "rpNo", "R" + i, "policyNo", p[i][0], "currentStatus", "P", "payDate", "25520301",
				"effectiveDate", "25510301", "premium", p[i][2] });
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			GetPremiumByPayType.main(new String[0]);
		} finally {
			// Restored in finally so that a failure inside main does not leave later output
			// captured in the buffer.
			System.setOut(out);
		}
		String s = b.toString("UTF-8");
		// cdNBPrem, cdRNPrem, cashNBPrem, cashRNPrem
		assertTrue(s.contains("000000000    000002000  000000000    000000100"), s);
	}
}
