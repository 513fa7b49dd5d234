/*
 * The policy helper seeds a PA policy with a transferred finance row dated 25680110. The run
 * helper seeds the plan and another policy's receipt, then runs the batch for that date in a child
 * JVM. The first test checks that a policy without an orctrl receipt keeps its existing rekpfile
 * row. The second checks that, after such a policy, one that has a receipt still gets a row.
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

/** ReinsPAFromFinance (its main, which ends with System.exit: run apart) rebuilds rekpfile from one day's finance rows. */
public class ReinsPAFromFinanceTest
{
	@TempDir
	File data;

	/**
	 * No orctrl row is written for rpNo here; a test adds one when the policy should have a paid
	 * receipt.
	 */
	void policy(String policyNo, String rpNo)
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", policyNo, "planCode", "PA01", "rpNo", rpNo, "payPeriod", "0201",
			"effectiveDate", "25670110", "insuredAge", "30" });
		row("fnarpctrl@fnapaybank", new String[] { "policyNo", policyNo, "payPeriod", "0201", "transferStatus", "Y", "rpNo", rpNo,
			"premium", "500", "rpNoStatusDate", "25680110" });
	}

	/**
	 * Call this only after the test has set masic.data and seeded its policies. Its own rows go
	 * under that directory, and the child reads the same one.
	 */
	void run() throws Exception
	{
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		row("orctrl@receipt", new String[] { "rpNo", "R9", "policyNo", "89999999", "payPeriod", "0101", "currentStatus", "P" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.ReinsPAFromFinance", "25680110");
		pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
	}

	@Test
	void aRowWithoutReceiptKeepsTheExistingRecord() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		policy("80000001", "R1");
		// Receipt R0 marks the record that must still be there after the run.
		row("rekpfile@cunderwrite", new String[] { "policyNo", "80000001", "receipt", "R0" });
		run();
		assertTrue(Masic.opens("rekpfile@cunderwrite").equal("80000001"));
	}

	@Test
	void aRowWithoutReceiptLetsTheNextRowsRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		policy("80000001", "R1");
		policy("80000002", "R2");
		// Only R2 gets a receipt; R1 has none.
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "80000002", "payPeriod", "0201", "currentStatus", "P" });
		run();
		Mrecord r = Masic.opens("rekpfile@cunderwrite");
		assertTrue(r.equal("80000002"));
		// The row is read right after equal("80000002"), so receipt R2 belongs to the second
		// policy.
		assertEquals("R2", r.get("receipt").trim());
	}
}
