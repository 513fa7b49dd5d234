/*
 * Puts a DMPAPlan plan, its policy and a paid dmrecuring row in place, runs CalculateAmountForAcc
 * for that pay date and bank, and requires glacc@cunderwrite to stay empty.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CalculateAmountForAcc through the host: a DM PA policy is not posted with the ordinary collections. */
public class CalculateAmountForAccTest
{
	@TempDir
	File data;

	@Test
	void aPAPolicyIsNotPostedAsOrdinary()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "DP01", "groups", "DMPAPlan" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000002", "planCode", "DP01", "mode", "0", "payPeriod", "0103" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "76000002", "payPeriod", "0103", "payDate", "25670410", "bankCode", "002", "status", "P", "amount", "300" });
		// The pay date 25670410 and bank 002 are those of the dmrecuring row, so the row falls
		// within the run and its plan group is what must keep it out of glacc.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.CalculateAmountForAcc", new String[] { "25670410", "O", "1", "002" });
		assertEquals(0, r.status(), r.toStr());
		assertFalse(Masic.opens("glacc@cunderwrite").first());
	}
}
