/*
 * Seeds one case movement whose TR and cheque dates are equal and runs the host job with a report
 * date and the receipt number.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteCheckTR counts the days from the later of the TR and cheque dates. */
public class RteCheckTRTest
{
	@TempDir
	File data;

	@Test
	void aChequeOfTheTrDayCountsFromThatDay()
	{
		System.setProperty("masic.data", data.getPath());
		row("casemovement@cumis", new String[] { "tempPolicyNo", "T0000001", "tempRpNo", "R00000000001", "trDate", "25671201", "chequeDate", "25671201" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckTR", new String[] { "25671210", "R00000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The count comes back as a String: "7" for TR date 25671201 and report date 25671210.
		assertEquals("7", r.value());
	}
}
