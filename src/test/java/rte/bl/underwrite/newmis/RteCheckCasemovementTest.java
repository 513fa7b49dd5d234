/*
 * Seeds a case movement whose TR and cheque dates are the same day and an application paid two
 * days later, then checks element 1 of the String array the host job answers.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteCheckCasemovement starts the count at the TR date when the cheque is of the same day (:47-53). */
public class RteCheckCasemovementTest
{
	@TempDir
	File data;

	@Test
	void paidTwoDaysAfterTheTrIsNotLate()
	{
		System.setProperty("masic.data", data.getPath());
		row("casemovement@cumis", new String[] { "tempPolicyNo", "T0000001", "reCommission", "000000100", "trDate", "25671201", "chequeDate", "25671201" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "payDate", "25671203" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckCasemovement", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 is "0" for a pay date of 25671203, two days after the TR date 25671201.
		assertEquals("0", ((String[]) r.value())[1]);
	}
}
