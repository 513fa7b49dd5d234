package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListBK (its main) adds the rekpfile row of a PA policy whose bank transfer of the date went through. */
public class ListBKTest
{
	@TempDir
	File data;

	// an older blank-reserve row is replaced by the row of the payment's year
	@Test
	void olderRenewalRowIsReplaced()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		// Called after the planspec row is written, so PA01 is read with its PAPlan group.
		insure.PlanSpec.resetPlan();
		row("fnarpctrl@fnapaybank", new String[] { "policyNo", "10000001", "payPeriod", "0201", "transferStatus", "Y", "rpNo", "R1",
			"premium", "500", "rpNoStatusDate", "25680110" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PA01", "rpNo", "R1", "payPeriod", "0201",
			"effectiveDate", "25670110", "insuredAge", "30" });
		row("orctrl@receipt", new String[] { "rpNo", "R1", "policyNo", "10000001", "payPeriod", "0201", "currentStatus", "P" });
		// A paid receipt of another policy with no bank transfer row. It sits next to the
		// transferred one.
		row("orctrl@receipt", new String[] { "rpNo", "R2", "policyNo", "10000002", "payPeriod", "0101", "currentStatus", "P" });
		// The older row, from the 2567 effective date with a blank reserve, is the one the run
		// must replace.
		row("rekpfile@cunderwrite", new String[] { "policyNo", "10000001", "effectiveDate", "25670110" });
		ListBK.main(new String[] { "25680110" });
		Mrecord r = Masic.opens("rekpfile@cunderwrite");
		assertTrue(r.equal("10000001"));
		assertEquals("25680110", r.get("effectiveDate"));
		// The run writes reserve 3 into the new row for the payment's date.
		assertEquals("3", r.get("reserve"));
	}
}
