package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PcFindForLaser: a post print order of region 001 is sent through PostToClient. */
public class PcFindForLaserTest
{
	@TempDir
	File data;

	// the sales of the order are the struct rows whose strid starts with "B" + the 8-character agent code
	@Test
	void postOrderCarriesItsSales()
	{
		System.setProperty("masic.data", data.getPath());
		row("printord@cunderwrite", new String[] { "policyNo", "10000001", "agentCode", "12345678", "receiptNo", "R1" });
		// The strid is B, the agent code 12345678 and one more character, so it starts with
		// B12345678.
		row("struct@sales", new String[] { "strid", "B123456781", "salesID", "S1" });
		Result r = RteHost.run("rte.bl.underwrite.policy.PcFindForLaser", new String[] { "001", "10000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the result is a vector array; its element 7 holds the sales rows, with
		// strid in column 2.
		Vector sales = ((Vector[]) ((Object[]) r.value())[1])[7];
		assertEquals("B123456781", ((String[]) sales.get(0))[2].trim());
	}
}
