/*
 * Seeds a claim row and its month row for policy 71000001, received in 256712, and runs RteIndapp
 * through run() twice. With no paid row the task gives null. After a paid idis row is added, it
 * gives the claim history message tagged with the policy number.
 */
package rte.search.claim.nb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.MessageText;

/** The claim history of a policy, read from the claim month files of the claim's receive month (yyyymm). */
public class RteIndappTest
{
	@TempDir
	File data;

	static Object run()
	{
		Vector policies = new Vector();
		// The leading O goes with mstType O of the claim row; the expected message carries only
		// 71000001.
		policies.add("O71000001");
		Result r = RteHost.run("rte.search.claim.nb.RteIndapp", new Object[] { policies, "256712" });
		// toStr() is the failure message, so a non-zero status shows what the task returned.
		assertEquals(0, r.status(), r.toStr());
		return r.value();
	}

	@Test
	void paidDismembermentIsHistory()
	{
		System.setProperty("masic.data", data.getPath());
		row("claim@cclaim", new String[] { "claimType", "A", "mstType", "O", "policyNo", "71000001", "receiveyyyymm", "256712",
			"sectionCode", "S1", "orderNo", "0001" });
		row("o256712@cclaim", new String[] { "sectionCode", "S1", "orderNo", "0001", "accidentDate", "25671120", "receiveDate", "25671201",
			"claimOkDate", "25671210" });
		// nothing paid in any file of the month
		assertNull(run());
		// The payAmount of 5000 in the month's idis file is what turns the claim into history.
		row("idis256712@cclaim", new String[] { "policyNo", "71000001", "accidentDate", "25671120", "receiveDate", "25671201", "payAmount", "5000" });
		assertEquals(MessageText.CLAIM_HISTORY + "(71000001)", run());
	}
}
