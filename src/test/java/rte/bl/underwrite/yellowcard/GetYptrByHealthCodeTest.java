/*
 * Writes one yellowinfo row and runs GetYptrByHealthCode through RteHost with the health code as a
 * plain String parameter, expecting status 0 and that row's yptr.
 */
package rte.bl.underwrite.yellowcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetYptrByHealthCode answers the 10-character yellow card pointer of a health code, as its not-found "0000000000". */
public class GetYptrByHealthCodeTest
{
	@TempDir
	File data;

	@Test
	void answersThePointerOfTheHealthCode()
	{
		System.setProperty("masic.data", data.getPath());
		row("yellowinfo@cunderwrite", new String[] { "yptr", "1234567801", "healthCode", "EM.000000123CL" });
		Result r = RteHost.run("rte.bl.underwrite.yellowcard.GetYptrByHealthCode", "EM.000000123CL");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is the stored 10-character yptr, unchanged.
		assertEquals("1234567801", r.value());
	}
}
