/*
 * Loads one row into a temporary dmload table of the Rtempdsubmit layout, hands the table's name
 * to BlRteSubmitPremium through RteHost, and looks the row's discount up in
 * discountpremium@receipt.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Submitting the premiums of a direct-marketing temp (BlRteSubmitPremium) keeps each row's discount. */
public class BlRteSubmitPremiumTest
{
	@TempDir
	File data;

	@Test
	void aRowsDiscountIsWrittenToDiscountpremium()
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "81000001", "planCode", "DA", "mode", "1", "payPeriod", "0012",
			"effectiveDate", "25660120", "policyStatus1", "I" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "81000001", "payPeriod", "0101",
			"currentStatus", "N", "premium", "700" });
		Mrecord load = Masic.opent("dmload", new Rtempdsubmit().layout());
		// The record is filled with '0' first, so every field kv does not name holds that
		// character.
		load.set('0');
		// The reference, rpNo and payPeriod match the policy and receipt rows written above; the
		// discount carries six decimals, so digits cut on the way show up in the last check.
		String[][] kv = { { "reference", "81000001" }, { "rpNo", "RP0000000001" }, { "payPeriod", "0101" },
			{ "sysDate", "25670120" }, { "payDate", "25670120" }, { "typeOfPolicy", "O" }, { "mode", "1" },
			{ "premium", "700" }, { "currentStatus", "P" }, { "premiumFlag", "1" }, { "planCode", "DA" },
			{ "submitBranch", "801" }, { "forBranch", "801" }, { "discount", "21.428571" } };
		for (int i = 0; i < kv.length; i++)
			load.set(kv[i][0], kv[i][1]);
		assertTrue(load.insert());
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.BlRteSubmitPremium", new Object[] { "dmload", "1", new Vector(), "N" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord dc = Masic.opens("discountpremium@receipt");
		// discountpremium is keyed on typeOfPolicy then rpNo: O followed by RP0000000001.
		assertTrue(dc.equal("ORP0000000001"));
		// Compared with M.cmps, which must give 0; the stored value is the assertion message.
		assertEquals(0, M.cmps(dc.get("discount"), "21.428571"), dc.get("discount"));
	}
}
