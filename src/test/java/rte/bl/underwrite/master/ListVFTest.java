/*
 * Seeds two verify rows. Policy 80000001 has plan X1, which has no planspec row, and receipt R1,
 * which has no orctrl row; it also has an existing rekpfile row. Policy 80000002 is a PA plan with
 * the paid receipt R2. The batch runs in a child JVM, and the test then checks that both rekpfile
 * rows exist and that the second carries R2.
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

/** ListVF (its main, which ends with System.exit: run apart) rebuilds reinsurance rows from the verify file. */
public class ListVFTest
{
	@TempDir
	File data;

	// a verified policy with no paid PA receipt keeps its old row, and the next verified policy is still reinsured
	@Test
	void aPolicyWithoutPaidReceiptDoesNotEndTheRun() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		// Plan X1 is not in planspec, and no orctrl row has R1, so this policy has no paid PA
		// receipt.
		row("ordmast@mstpolicy", new String[] { "policyNo", "80000001", "planCode", "X1", "rpNo", "R1", "payPeriod", "0201" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "80000002", "planCode", "PA01", "rpNo", "R2", "payPeriod", "0201",
			"effectiveDate", "25540110", "insuredAge", "30" });
		// Receipt R0 marks the old row that must survive the run.
		row("rekpfile@cunderwrite", new String[] { "policyNo", "80000001", "receipt", "R0" });
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "80000002", "payPeriod", "0201", "currentStatus", "P" });
		row("orctrl@receipt", new String[] { "rpNo", "R3", "policyNo", "80000003", "payPeriod", "0101", "currentStatus", "P" });
		// This verify row is dated one day before the second policy's.
		row("tlverify@receipt", new String[] { "submitDate", "25560101", "policyNo", "80000001", "status", "N", "rpNo", "R1", "payPeriod", "0201" });
		row("tlverify@receipt", new String[] { "submitDate", "25560102", "policyNo", "80000002", "status", "N", "rpNo", "R2", "payPeriod", "0201" });
		// A child JVM, because the batch's main calls System.exit.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.master.ListVF");
		pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// The exit status from the fully qualified run helper must be 0.
		assertEquals(0, manit.TestData.run(pb));
		Mrecord r = Masic.opens("rekpfile@cunderwrite");
		assertTrue(r.equal("80000001"), "old row lost");
		assertTrue(r.equal("80000002"), "next policy not reinsured");
		// This read follows equal("80000002"), so it checks the second policy's row.
		assertEquals("R2", r.get("receipt").trim());
	}
}
