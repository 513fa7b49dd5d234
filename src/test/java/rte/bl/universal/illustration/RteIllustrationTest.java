/*
 * Writes one ulillustration row whose policyNo is 00000000. It runs RteIllustration through
 * RteHost with mode N, the illustration ID and a temp policy number, then reads the row back by
 * key and finds that temp number stored as policyNo.
 */
package rte.bl.universal.illustration;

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

/** RteIllustration with 'N' (CheckIllustration through PolicyService.updateSubmitApplication) ties the illustration to the case. */
public class RteIllustrationTest
{
	@TempDir
	File data;

	@Test
	void submittedIllustrationTakesTheTempPolicyNumber()
	{
		System.setProperty("masic.data", data.getPath());
		row("ulillustration@universal", new String[] { "illustID", "IL0001", "policyNo", "00000000" });
		// The mode is passed as a Character object, not as a String.
		Result r = RteHost.run("rte.bl.universal.illustration.RteIllustration", new Object[] { new Character('N'), "IL0001", "T0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("ulillustration@universal");
		assertTrue(m.equal("IL0001"));
		assertEquals("T0000001", m.get("policyNo"));
	}
}
