/*
 * Seeds one policy with a life extra row whose premium is 0 and whose rates are written as "00.0".
 * It then runs the batch's main and expects the extrapremium file to hold no row.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import insure.RiderType;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckExtra drops a life extra left at zero, as an endorsement writes it ("00.0"). */
public class CheckExtraTest
{
	@TempDir
	File data;

	@Test
	void zeroedExtraIsDropped() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "policyStatus1", "I" });
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", RiderType.LIFE, "startYear", "01",
			"extraPremium", "0", "emRate", M.endot("000", 1), "epUnderwrt", M.endot("000", 1) });
		try {
			CheckExtra.main(new String[0]);
		}
		finally {
			// The batch writes its ckextra log into the working directory rather than the temp
			// directory, so it is deleted here even when the run throws.
			new File("ckextra" + DateInfo.sysDate()).delete();
		}
		Mrecord ep = Masic.opens("extrapremium@mstpolicy");
		// If first() returns false, no extra row is left.
		assertEquals(false, ep.first());
	}
}
