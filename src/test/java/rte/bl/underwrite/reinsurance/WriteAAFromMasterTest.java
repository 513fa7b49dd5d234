/*
 * Seeds a lapsed reinsured policy with two pending cards, then runs WriteAAFromMaster for one
 * month through RteHost and checks that no lapse card is counted.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A lapsed reinsured policy with a 5LP pending row (after another pending row) gets no second lapse card. */
public class WriteAAFromMasterTest
{
	@TempDir
	File data;

	@Test
	void pendingLapseKeepsTheLapseCardOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("reinsure@cunderwrite", new String[] { "cession", "000001", "policyNo", "10000001" });
		// The Buddhist-era dates 25560115 and 25500101 fall in 2013 and 2007, so the lapse lies in
		// the 201301 month the run is given.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "policyStatus1", "L",
				"policyStatusDate1", "25560115", "effectiveDate", "25500101" });
		row("pendings@cunderwrite", new String[] { "policyNo", "10000001", "cardCode", "4ET" });
		row("pendings@cunderwrite", new String[] { "policyNo", "10000001", "cardCode", "5LP" });
		Result rs = RteHost.run("rte.bl.underwrite.reinsurance.WriteAAFromMaster", "201301");
		assertEquals("000", ((String[]) rs.value())[0]);
	}
}
