/*
 * Seeds an in-force policy whose dmmaster and application rows carry effective date 25670229, plus
 * a row for it in dmrenewpa2568. It runs SearchDMPACheckClaim for month 256702. It then checks
 * that dmmaster's effective date was moved one year ahead, to 25680228.
 */
package rte.bl.underwrite.directmarketing;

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

/** SearchDMPACheckClaim (through the host) rolls a renewed PA policy's effective date one year ahead. */
public class SearchDMPACheckClaimTest
{
	@TempDir
	File data;

	@Test
	void leapDayRenewedIntoAnOrdinaryYearBecomesThe28th()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "policyStatus1", "I" });
		// referenceNo equals the applicationNo of the dmapplication6702 row, which links the
		// master row to its application.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001", "referenceNo", "670200001", "effectiveDate", "25670229" });
		row("dmapplication6702@cunderwrite", new String[] { "applicationNo", "670200001", "policyNo", "91000001", "status", "N",
			"effectiveDate", "25670229", "paymentType", "1" });
		// The renewal file is named for the year after the policy's effective year.
		row("dmrenewpa2568@cunderwrite", new String[] { "policyNo", "91000001" });
		// The third argument is the month being checked, 256702, the same month as the effective
		// date.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDMPACheckClaim", new String[] { "unwapp", "dmpaclaim@unwapp", "256702" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("dmmaster@cunderwrite");
		assertTrue(m.equal("91000001"));
		// 2568 has no 29 February, so adding one year to 25670229 is expected to give the 28th.
		assertEquals("25680228", m.get("effectiveDate"));
	}
}
