/*
 * Feeds SaveOutPutBankError a vector of eight-string rows, a date and a kind, "Tax" or "Pa". Each
 * row holds a policy, a pay period, a 16-digit number, then further fields, an amount and a date.
 * The test then counts or looks up the records that land in temprppayment or papayment.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveOutPutBankError queues each paid period of a policy for its receipt (temprppayment key 0 policyNo payPeriod). */
public class SaveOutPutBankErrorTest
{
	@TempDir
	File data;

	@Test
	void queuesEveryPaidPeriodOfAPolicy()
	{
		System.setProperty("masic.data", data.getPath());
		Vector rows = new Vector();
		// Both rows share one policy and differ in pay period, 6701 and 6702. So the two expected
		// keys differ only in payPeriod.
		rows.add(new String[] { "10000001", "6701", "4000111122223333", "10", "1", "P", "1500", "25670110" });
		rows.add(new String[] { "10000001", "6702", "4000111122223333", "10", "1", "P", "1500", "25670210" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveOutPutBankError", new Object[] { rows, "25670215", "Tax" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// fileSize counts records. A count of 2 means each input row made its own record and
		// neither overwrote the other.
		assertEquals(2, Masic.opens("temprppayment@cunderwrite").fileSize());
	}

	@Test
	void paRowIsWrittenToPapaymentThoughALaterPolicyIsThere()
	{
		System.setProperty("masic.data", data.getPath());
		// The seeded key for 91000009 sorts after 91000001. It checks that a later existing key
		// does not stop the new row from being written.
		manit.TestData.row("papayment@cunderwrite", new String[] { "policyNo", "91000009", "payPeriod", "0101" });
		Vector rows = new Vector();
		rows.add(new String[] { "91000001", "0102", "4000111122223333", "10", "1", "P", "500", "25670110" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveOutPutBankError", new Object[] { rows, "25670215", "Pa" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The key is the policy number followed by the pay period: 91000001 + 0102.
		assertEquals(true, Masic.opens("papayment@cunderwrite").equal("910000010102"));
	}
}
