/*
 * Runs ConcludeExtraToMaster for policy 10000001 and checks extrapremium in mstpolicy afterwards.
 * The policy's one old extra row (OLD) is gone, and a single row built from the concludeforservice
 * row for consult date 25670101 takes its place.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The concluded extra premiums of a policy replace its extra premium rows in the master. */
public class ConcludeExtraToMasterTest
{
	@TempDir
	File data;

	@Test
	void theExtraReachesTheMaster() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1001", "mode", "1" });
		// The pre-existing extra row must be removed by the job. The final next() check fails if
		// it survives.
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", "OLD", "startYear", "01", "extraPremium", "90" });
		row("concludeforservice@cunderwrite", new String[] { "policyNo", "10000001", "consultDate", "25670101", "riderType", "RD1",
				"addStatus", "A", "em", "000", "ep_u", "050", "year", "05", "extrapremium", "300" });
		// The second parameter, 25670101, matches the consultDate of the conclusion row, which
		// ties the job to that conclusion.
		Result rs = RteHost.run("rte.bl.underwrite.postunderwrite.ConcludeExtraToMaster",
				new String[] { "10000001", "25670101", "25670201", "1234567", "0201", "25660201" });
		assertEquals(Boolean.TRUE, rs.value());
		Mrecord ep = Masic.opens("extrapremium@mstpolicy");
		ep.first();
		// The rider type becomes the extraType, and the amount 300 is stored zero-padded to eight
		// digits as 00000300.
		assertEquals("RD1|00000300", ep.get("extraType") + "|" + ep.get("extraPremium"));
		assertEquals("05.0", ep.get("epUnderwrt").trim());
		// No second row proves the old OLD row was replaced, not kept beside the new one.
		assertEquals(false, ep.next());
	}
}
