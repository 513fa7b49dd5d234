package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchRiderOfferGIOCancer lists the riders of the policies whose receipts were submitted for a rider offer. */
public class RteSearchRiderOfferGIOCancerTest
{
	@TempDir
	File data;

	// an industrial submission is listed under the policy of its irctrl receipt
	@Test
	void industrialSubmissionTakesItsReceiptsPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The submission row holds only the receipt number, so the policy has to come from the
		// irctrl row.
		row("dsubmit_rideroffer@receipt", new String[] { "rpNo", "RP0000000002", "printEndorse", "N" });
		row("irctrl@receipt", new String[] { "rpNo", "RP0000000002", "policyNo", "22345678", "payPeriod", "256703", "currentStatus", "P" });
		row("indmast@mstpolicy", new String[] { "policyNo", "22345678" });
		// An empty warning file named after the receipt's pay period 256703.
		write(new File(data, "receipt/warn_giocancer256703.dat"), "");
		// The job takes a single empty string as its argument.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchRiderOfferGIOCancer", "");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the answer holds the riders, with the policy number in column 0.
		Vector vrider = (Vector) ((Vector) r.value()).elementAt(1);
		assertEquals("22345678", ((String[]) vrider.elementAt(0))[0]);
	}
}
