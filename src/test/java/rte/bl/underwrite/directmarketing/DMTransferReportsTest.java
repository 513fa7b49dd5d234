package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct-marketing reports as FileMaker runs them (makeReport): owner, report name, then the report's own values. */
public class DMTransferReportsTest
{
	/**
	 * A fresh directory per test. masic.data is set inside each test or the helper, so status
	 * reads the directory last set.
	 */
	@TempDir
	File data;

	static String status(String report)
	{
		Mrecord st = Masic.opens("reportstatus@unwapp");
		assertTrue(st.equal(report));
		return st.get("status").trim();
	}

	// CreateTransferData, policy type T: an unsent paid row of the day is copied with its policy's plan
	@Test
	void transferOfAPaidRowTakesItsPolicysPlan() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmrppayment@unwmarketmaster", new String[] { "policyNo", "90000001", "payPeriod", "0103", "status", "P", "payDate", "25670315",
			"premium", "500", "transferFlag", "N", "effectiveDate", "25670115", "mode", "0", "rpNo", "RP0000000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "DM1", "branch", "001" });
		new CreateTransferData().makeReport(new String[] { "unwapp", "rpt001@unwapp", "25670315", "T" });
		// Status 1 where a row is transferred. Both tests that leave the policy out expect 2.
		assertEquals("1", status("rpt001"));
	}

	void renewalPolicy()
	{
		System.setProperty("masic.data", data.getPath());
		// Monthly from 15 Jan, paid to 0102, so the next period, 0103, falls due on 25670315.
		row("ordmast@thailife", new String[] { "policyNo", "90000001", "policyStatus", "I", "mode", "0", "effectiveDate", "25670115", "payPeriod", "0102" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "90000001", "paymentType", "2", "payStatus", "P" });
	}

	// CreateFileRNTrans, payment type 2: a policy next due 25670315 is not yet due by 25670228
	@Test
	void renewalLeavesOutAPolicyNotYetDue() throws Exception
	{
		renewalPolicy();
		new CreateFileRNTrans().makeReport(new String[] { "unwapp", "rpt002@unwapp", "25670228", "T", "2" });
		assertEquals("2", status("rpt002"));
	}

	// CreateFileRNTrans: a policy whose next pay period 0103 is already paid is left out
	@Test
	void renewalLeavesOutAPaidPeriod() throws Exception
	{
		renewalPolicy();
		// A paid 0103 row dated before the 25670331 run, so the policy is left out even though it
		// is due.
		row("dmrppayment@unwmarketmaster", new String[] { "policyNo", "90000001", "payPeriod", "0103", "status", "P", "payDate", "25670310" });
		new CreateFileRNTrans().makeReport(new String[] { "unwapp", "rpt003@unwapp", "25670331", "T", "2" });
		assertEquals("2", status("rpt003"));
	}
}
