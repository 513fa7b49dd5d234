/*
 * Runs SaveRenewHistory with action "2", a policy and a store, then reads dmrenewhistory back in
 * key order to see which seq each send took. The field folder is static, so the whole class shares
 * it. The second test therefore takes its own folder as a parameter, keeping its records apart
 * from the first test's.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveRenewHistory action 2 through the host: each send of a policy's form to a store takes that store's next seq. */
public class SaveRenewHistoryTest
{
	@TempDir
	static File data;

	@Test
	void aSecondSendToTheSameStoreTakesTheNextSeq()
	{
		System.setProperty("masic.data", data.getPath());
		// Two identical sends to store S01. The expected string shows them taking 001 and then
		// 002.
		for (int i = 0; i < 2; i++) {
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveRenewHistory", new String[] { "2", "80000001", "S01" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		Mrecord h = Masic.opens("dmrenewhistory@cunderwrite");
		String s = "";
		// Walks every record from first to last. This folder holds only the records written in
		// this test.
		for (boolean b = h.first(); b; b = h.next())
			s += h.get("storeID").trim() + " " + h.get("seq") + ";";
		assertEquals("S01 001;S01 002;", s);
	}

	@Test
	void aSendToAnotherStoreTakesTheNextSeqOfThePolicy(@TempDir File own)
	{
		System.setProperty("masic.data", own.getPath());
		String run = "rte.bl.underwrite.directmarketing.SaveRenewHistory";
		RteHost.run(run, new String[] { "2", "80000002", "S01" });
		Result r = RteHost.run(run, new String[] { "2", "80000002", "S02" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord h = Masic.opens("dmrenewhistory@cunderwrite");
		String s = "";
		// equal positions on the policy's first record. The loop stops once next reaches a record
		// of another policy, or the end.
		for (boolean b = h.equal("80000002"); b && h.get("policyNo").equals("80000002"); b = h.next())
			s += h.get("storeID").trim() + " " + h.get("seq") + ";";
		// The seq counts per policy, not per store: S02's first send takes 002 after S01's 001.
		assertEquals("S01 001;S02 002;", s);
	}
}
