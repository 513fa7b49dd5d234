/*
 * Runs the batch with S and 25680110 in a child JVM for a DM plan policy. The policy's paid
 * receipt R1 has payDate 25680110, and a service file row carries transactionDate 25680110. The
 * test expects the policy in the current year's dmrenewpa file with rpNo R1. The credit file the
 * batch writes under /home/oper is deleted even when the run fails.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** ReinsPAPolicy (its main, which ends with System.exit: run apart) reinsures the PA policies paid on a date. */
public class ReinsPAPolicyTest
{
	@TempDir
	File data;

	@Test
	void aDmRenewalFromTheServiceFileIsWrittenWithItsReceipt() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The batch writes its credit file to this fixed directory outside the temp directory, so
		// the directory must exist first.
		new File("/home/oper").mkdirs();
		row("planspec@insure", new String[] { "planCode", "DM01", "groups", "PAPlan DMPAPlan" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "80000001", "planCode", "DM01", "rpNo", "R1", "payPeriod", "0201",
			"effectiveDate", "25670110", "insuredAge", "30" });
		// payDate matches the date argument, and payPeriod 0201 matches the ordmast row.
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "80000001", "payPeriod", "0201", "currentStatus", "P",
			"originalStatus", "N", "moneyOk", "Y", "payDate", "25680110", "effectiveDate", "25670110" });
		row("orctrl@receipt", new String[] { "rpNo", "R9", "policyNo", "89999999", "payPeriod", "0101", "currentStatus", "P" });
		// The row's transactionDate, 25680110, equals the date argument, not the date in the
		// file's name.
		row("ore25680115@srvservice", new String[] { "policyNo", "80000001", "transactionDate", "25680110" });
		// The dmmaster row with its reference number is what makes this a DM policy.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "80000001", "referenceNo", "6701000000001" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.ReinsPAPolicy", "S", "25680110");
		pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		try {
			assertEquals(0, manit.TestData.run(pb));
		} finally {
			// The credit file is named from the date argument and lies outside the temp directory,
			// so it is removed here.
			new File("/home/oper/credit25680110.txt").delete();
		}
		// The file name takes the first four characters of DateInfo.sysDate(), so it follows the
		// day the test runs.
		Mrecord r = Masic.opens("dmrenewpa" + DateInfo.sysDate().substring(0, 4) + "@cunderwrite");
		assertTrue(r.equal("80000001"));
		assertEquals("R1", r.get("rpNo").trim());
	}
}
