/*
 * Seeds a PA policy, its paid receipt R1, another policy's receipt, and a tlverifydm row submitted
 * on 25680110. The batch runs for that date in a child JVM, and the test expects a rekpfile row
 * for the policy holding R1.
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

/** ReinsPAFromTLVerify (its main, which ends with System.exit: run apart) reinsures a PA renewal verified in tlverifydm. */
public class ReinsPAFromTLVerifyTest
{
	@TempDir
	File data;

	@Test
	void dmVerifiedRenewalIsReinsured() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PA01", "rpNo", "R1", "payPeriod", "0201",
			"effectiveDate", "25670110", "insuredAge", "30" });
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "10000001", "payPeriod", "0201", "currentStatus", "P" });
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "10000002", "payPeriod", "0101", "currentStatus", "P" });
		// submitDate equals the date argument, and rpNo and payPeriod match the ordmast and orctrl
		// rows.
		row("tlverifydm@receipt", new String[] { "submitDate", "25680110", "policyNo", "10000001", "status", "N", "rpNo", "R1",
			"payPeriod", "0201", "premium", "500" });
		// A child JVM, because the batch's main calls System.exit; the date is its one argument.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.ReinsPAFromTLVerify", "25680110");
		pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		Mrecord r = Masic.opens("rekpfile@cunderwrite");
		assertTrue(r.equal("10000001"));
		// trim removes the field's padding before the compare.
		assertEquals("R1", r.get("receipt").trim());
	}
}
