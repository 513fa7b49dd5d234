/*
 * Builds the Vector that ConfirmOrder takes: a code, a policy type character, a Boolean, an array
 * of twelve flags, then one String array per policy. It runs this through RteHost, and each test
 * then reads the polqueueo row of application 000000001 to check what was queued.
 */
package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The order confirmation queues each policy with the client's flags that its own plan allows. */
public class ConfirmOrderTest
{
	@TempDir
	File data;

	@Test
	void aTermPlanDoesNotClearTheNextPolicysFlags() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Plan TE06 is marked TermPlan, and only the first policy uses it.
		row("planspec@insure", new String[] { "planCode", "TE06", "groups", "TermPlan" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000002", "planCode", "TE06" });
		// The second policy's plan 1001 has no planspec row, and its application has an imp row
		// with a rider.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "planCode", "1001" });
		row("imp6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderSequence", "1" });
		boolean[] flg = new boolean[12];
		// Flags 3 and 4 are set. The second policy's queue row must still show cashFlag and
		// endorseFlag as 1 after the term-plan policy before it has been handled.
		flg[3] = flg[4] = true;
		Vector info = new Vector();
		info.addElement("01");
		info.addElement(new Character('O'));
		info.addElement(Boolean.FALSE);
		info.addElement(flg);
		// Each policy entry holds the policy number, yymm, application number and receipt number.
		info.addElement(new String[] { "10000002", "6701", "000000002", "00000000" });
		info.addElement(new String[] { "10000001", "6701", "000000001", "00000000" });
		Result rs = RteHost.run("rte.bl.underwrite.policy.ConfirmOrder", info);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord q = Masic.opens("polqueueo@cunderwrite");
		// Key 1 is used, and its value is yymm followed by the application number: 6701 and
		// 000000001.
		q.start(1);
		q.equal("6701000000001");
		assertEquals("1", q.get("cashFlag"));
		assertEquals("1", q.get("endorseFlag"));
	}

	// an entry the client sends without a receipt number is queued under its policy number (:254)
	@Test
	void anEntryWithoutReceiptIsQueuedUnderItsPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "planCode", "1001" });
		Vector info = new Vector();
		info.addElement("01");
		info.addElement(new Character('O'));
		info.addElement(Boolean.FALSE);
		info.addElement(new boolean[12]);
		// The receipt number is null in this entry.
		info.addElement(new String[] { "10000001", "6701", "000000001", null });
		Result rs = RteHost.run("rte.bl.underwrite.policy.ConfirmOrder", info);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord q = Masic.opens("polqueueo@cunderwrite");
		q.start(1);
		q.equal("6701000000001");
		// The queued rpNo is the policy number 10000001.
		assertEquals("10000001", q.get("rpNo").trim());
	}
}
