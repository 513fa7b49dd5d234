/*
 * Runs RteUpdateEndorsedRiderOffer with policy number, endorse number, two dates and libType "1".
 * It then reopens the market rider-offer file to check that the policy's row was flagged as
 * responded.
 */
package rte.bl.underwrite.postunderwrite;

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

/** RteUpdateEndorsedRiderOffer through the host, libType 1: the market rider offer of the policy is marked responded. */
public class RteUpdateEndorsedRiderOfferTest
{
	@TempDir
	File data;

	@Test
	void marketOfferIsMarkedResponded()
	{
		System.setProperty("masic.data", data.getPath());
		row("endorsed@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "000123", "jobNo", "00" });
		// The file's month 256801 is the year and month of the dates 25680115 and 25680110 passed
		// to the run.
		row("market_rideroffer256801@receipt", new String[] { "policyNo", "10000001", "flag", "1" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteUpdateEndorsedRiderOffer",
			new String[] { "10000001", "000123", "25680115", "25680110", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("market_rideroffer256801@receipt");
		// equal positions the record on the policy key, and get then reads that row's response
		// field, expected to be Y.
		assertTrue(m.equal("10000001"));
		assertEquals("Y", m.get("response"));
	}
}
