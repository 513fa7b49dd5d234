/*
 * With nothing seeded in the data directory, GetNextReceipt_CL is asked for a partner abbreviation
 * and must answer status 1 with a message that names that abbreviation.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A partner that code group bank.receiptPartner does not list is refused (GetNextReceipt_CL:40-47). */
public class GetNextReceipt_CLTest
{
	@TempDir
	File data;

	@Test
	void unknownPartnerIsRefused()
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.urte.GetNextReceipt_CL", new String[] { "NOPARTNER" });
		// toStr gives the whole Result as the failure message.
		assertEquals(1, r.status(), r.toStr());
		assertEquals("partner abbr name not found NOPARTNER", r.value());
	}
}
