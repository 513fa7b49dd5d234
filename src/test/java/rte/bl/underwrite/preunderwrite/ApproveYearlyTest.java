package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ApproveYearly stamps the application's proposal jobs and deletes its consult. */
public class ApproveYearlyTest
{
	@TempDir
	File data;

	// nothing stamped while a proposal job already holds its date: the consult stays (:89-122)
	@Test
	void consultStaysWhenTheProposalWasAlreadyStamped()
	{
		System.setProperty("masic.data", data.getPath());
		// A psReceiveDate that is already set marks this proposal job as stamped.
		row("job6701@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "01", "processNo", "12", "psReceiveDate", "25670105" });
		row("consult@cunderwrite", new String[] { "referenceNo", "000000001", "consultDate", "25670110", "processNo", "12" });
		// Month 6701 selects job6701.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ApproveYearly", new String[] { "6701", "000000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// consult is keyed by reference number, which here is the application number.
		assertEquals(true, Masic.opens("consult@cunderwrite").equal("000000001"));
	}
}
