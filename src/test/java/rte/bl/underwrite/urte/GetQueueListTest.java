/*
 * Seeds a receipt-usage row that ties region P02's receipt to policy 10000001. A cancelnewpolicy
 * row maps that policy to its temp policy, yymm and application number, and an ns101 row and the
 * appln6701 row follow. GetQueueList is run with region, type, receipt and an empty fourth
 * argument. It must return status 0 with an empty Vector and leave exactly one polqueueo entry.
 * That entry carries the receipt, the policy, the application number, the yymm taken from
 * cancelnewpolicy, and cancelFlag "N".
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetQueueList reaches a cancelled policy's application through its cancelnewpolicy@cunderwrite row and queues it. */
public class GetQueueListTest
{
	@TempDir
	File data;

	@Test
	void aCancelledPolicyIsNoFailure()
	{
		System.setProperty("masic.data", data.getPath());
		row("receiptusage@cunderwrite", new String[] { "regionCode", "P02", "policyType", "O", "receiptNo", "R00000000001",
			"policyNo", "10000001", "branch", "001" });
		row("cancelnewpolicy@cunderwrite", new String[] { "policyNo", "10000001", "tempPolicyNo", "T0000001", "yymm", "6701",
			"applicationNo", "000000123" });
		row("ns101@cunderwrite", new String[] { "branch", "001", "tempPolicyNo", "T0000001", "applicationNo", "000000123" });
		// The table name appln6701 is built from the yymm "6701" on the cancelnewpolicy row.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000123" });
		Result r = RteHost.run("rte.bl.underwrite.urte.GetQueueList", new String[] { "P02", "O", "R00000000001", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The list returned is expected to be empty even though a queue entry is written.
		assertEquals(0, ((Vector) r.value()).size(), String.valueOf(r.value()));
		Mrecord q = Masic.opens("polqueueo@cunderwrite");
		assertTrue(q.equal("P02"), "no queue entry was made for the region");
		assertEquals("R00000000001|10000001|000000123|6701|N",
			q.get("rpNo") + "|" + q.get("policyNo") + "|" + q.get("appNo") + "|" + q.get("yymm") + "|" + q.get("cancelFlag"));
		// Only one queue entry may exist.
		assertFalse(q.next());
		q.close();
	}
}
