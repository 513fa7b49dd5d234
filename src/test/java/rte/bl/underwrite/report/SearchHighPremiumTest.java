/*
 * Runs RteSearchHighPremium through RteHost for date 25670110, when one policy appears both in the
 * daily file and as a refusal. The daily row points to an application of 6701 with total paid
 * 6000000. The refusal carries the same premium and references the same policy number, and the
 * result must hold a single row.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A refused policy already listed from the daily file for its high premium is listed once. */
public class SearchHighPremiumTest
{
	@TempDir
	File data;

	@Test
	void refusedPolicyListedFromDailyIsNotListedAgain()
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "policyDate", "05", "policyNo", "80000001", "yymm", "6701",
			"applicationNo", "A00000001", "mode", "9", "firstPay", "1", "cheque", "N" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "mode", "9", "firstPay", "1", "totalPaid", "6000000" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700001", "cancelDate", "25670110", "referenceNo", "80000001",
			"totalPremium", "6000000" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteSearchHighPremium", "25670110");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A second row would mean the refusal was listed again for the same policy.
		assertEquals(1, ((Vector) r.value()).size());
	}
}
