package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The renewal premium approvals post a bill payment of a DM-PA policy to dmac. */
public class BlApproveRenewalPremiumTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// data is not static, so each test gets a fresh folder and its own dmac row.
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "DMPAPlan" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "planCode", "PA01", "mode", "0", "payPeriod", "000101",
			"effectiveDate", "25670115" });
		row("bank@mstcomm", new String[] { "bankCode", "002", "bankName", "Bangkok Bank" });
	}

	/** Runs the job on a payment of the second installment; the acType and viaBank of its dmac row. */
	static String approve(String job)
	{
		Vector v = new Vector();
		// One payment: policy 90000001, installment 000102 (the one after the master's 000101),
		// amount 500, paid 25670215.
		v.addElement(new String[] { "90000001", "000102", "500", "25670215" });
		// The pay date 25670215 and the bank code 002 passed here must match the dmac table and
		// bank row read below.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing." + job, new Object[] { "0000001", "3", v, "25670215", "002" });
		Mrecord ac = Masic.opens("dmac25670215@cunderwrite");
		assertTrue(ac.first(), String.valueOf(r.value()));
		// acType and viaBank are joined, so 410 and B give 410B.
		return ac.get("acType") + ac.get("viaBank");
	}

	// the payment is posted through the bank of its code (bank@mstcomm), under the PA account (410, ordinary 412)
	@Test
	void paymentIsPostedThroughItsBank()
	{
		assertEquals("410B", approve("BlApproveRenewalPremium"));
	}

	@Test
	void noSMSPostsThroughItsBankUnderThePAAccount()
	{
		assertEquals("410B", approve("BlApproveRenewalPremium_noSMS"));
	}
}
