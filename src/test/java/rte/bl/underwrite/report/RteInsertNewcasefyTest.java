package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The first-year new cases of a month (RteInsertNewcasefy through the host): each unpaid voucher of
 * the month whose submission and application are found gives a newcasefy255206 row, with the
 * insured's name when the case has an insured record.
 */
public class RteInsertNewcasefyTest
{
	@TempDir
	File data;

	@Test
	void writesARowForEachUnpaidVoucherOfTheMonth()
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// Both vouchers are unpaid (N) and dated within 255206, on the 1st and the 2nd.
			row("summaryvoucher@cbranch", new String[] { "submitNo", "S0000000000" + i, "payStatus", "N", "submitDate", "2552060" + i, "forBranch", "001" });
			row("dsubmit@cbranch", new String[] { "submitNo", "S0000000000" + i, "tempPolicyNo", "T000000" + i, "planCode", "0001" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T000000" + i, "recordDate", "25520601", "payDate", "25520601", "salesID", "S000000001" });
		}
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1" });
		row("name@sales", new String[] { "nameID", "N1", "salesID", "S000000001", "firstName", "Sale" });
		// Only the first case has an insured record.
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		// The month argument names the table written, newcasefy255206.
		Result r = RteHost.run("rte.bl.underwrite.report.RteInsertNewcasefy", "255206");
		assertEquals(Boolean.TRUE, r.value());
		Mrecord fy = Masic.opens("newcasefy255206@cbranch");
		assertTrue(fy.first());
		// Collapsing runs of spaces makes the check independent of the fields' fixed widths.
		assertEquals("S00000000001 Somchai Jaidee", (fy.get("submitNo") + " " + fy.get("insuredName")).replaceAll(" +", " ").trim());
		// the second case has no insured record: no name, not the first case's
		assertTrue(fy.next());
		// Nothing may follow the submitNo here, so a name carried over from the first case fails
		// this.
		assertEquals("S00000000002", (fy.get("submitNo") + " " + fy.get("insuredName")).replaceAll(" +", " ").trim());
	}
}
