/*
 * Seeds one application row and one ordinary policy row in a temporary data directory, runs
 * HelpRP's main with the application number, then reads the policy back to check that its receipt
 * number was rewritten.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** HelpRP moves the receipt numbers of an application's policy to the application's rpNo. */
public class HelpRPTest
{
	@TempDir
	File data;

	@Test
	void anOrdinaryPolicyOfAnotherNumberTakesTheApplicationRpNo() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("appln0000@cunderwrite", new String[] { "applicationNo", "SA6700001", "policyNo", "10000001", "planCode", "OL1",
			"rpNo", "2567B0000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "OL1", "payPeriod", "0101", "rpNo", "C00000010101" });
		// The argument A6700001 is the seeded applicationNo SA6700001 without its first character.
		HelpRP.main(new String[] { "A6700001" });
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		assertTrue(ord.first());
		// The expected value keeps the policy rpNo C00000010101 after its first character and
		// takes B, the fifth character of the application's rpNo 2567B0000001.
		assertEquals("B00000010101", ord.get("rpNo"));
	}
}
