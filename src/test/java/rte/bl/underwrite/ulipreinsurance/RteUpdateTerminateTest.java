/*
 * Seeds ulip_process for 202402 with trans and alter at 1 and terminate at 0, one ulip_trans row
 * with policy status I, and a completed surrender (service type SR). It runs RteUpdateTerminate
 * and expects the trans row's reinsure_status to be T and the process row's terminate flag to be
 * 1.
 */
package rte.bl.underwrite.ulipreinsurance;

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

/** A surrender completed in the month (paymentordercomplete serviceType SR) terminates the ULIP cession. */
public class RteUpdateTerminateTest
{
	@TempDir
	File data;

	@Test
	void surrenderOfTheMonthGivesAnSDCard()
	{
		System.setProperty("masic.data", data.getPath());
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202402", "trans", "1", "alter", "1", "terminate", "0" });
		row("ulip_trans202402@reinsurance", new String[] { "policy_no", "U0000001", "policy_status", "I" });
		// 25670215 is 15 February 2024 in the Buddhist era, inside the month 202402 passed to the
		// task.
		row("paymentordercomplete@unitlink", new String[] { "policyNo", "U0000001", "transactionDate", "25670215", "serviceType", "SR" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteUpdateTerminate", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		assertTrue(t.equal("U0000001"));
		assertEquals("T", t.get("reinsure_status").trim());
		Mrecord p = Masic.opens("ulip_process@reinsurance");
		assertTrue(p.equal("202402"));
		// The process row of 202402 has terminate changed from 0 to 1 by the run.
		assertEquals("1", p.get("terminate"));
	}
}
