/*
 * Runs TskDetailPolicy for a new case whose insured address has a home and a mobile phone, and
 * checks that the last field of the address row shows both, formatted.
 */
package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskDetailPolicy, a new case: the insured's address row carries both his phones. */
public class PolicyPhonePrintTest
{
	@TempDir
	File data;

	@Test
	void addressKeepsTheHomePhoneAndTheMobile()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "P0000001", "planCode", "PA01",
			"effectiveDate", "25670115", "insureYear", "10", "mode", "1", "firstPay", "1" });
		row("planspec@insure", new String[] { "planCode", "PA01" });
		insure.PlanSpec.resetPlan();
		// Address type I, sequence 1 is the address the two phone rows below attach to.
		row("adr6701@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "address", "1 Silom Rd" });
		row("phone6701@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "type", "H", "phoneNo", "021112222" });
		// Phone type H comes before M in key order, which matches the order of the expected
		// result.
		row("phone6701@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "type", "M", "phoneNo", "0811112222" });
		Result r = RteHost.run("rte.bl.underwrite.laser.TskDetailPolicy",
			new Object[] { new Integer(1), new String[] { "6701", "A00000001", "P0000001" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] adr = (String[]) ((Vector[]) r.value())[3].elementAt(0);
		// Formatting inserts dashes: 021112222 becomes 0-2111-2222 and 0811112222 becomes
		// 08-1111-2222, joined as home, comma, mobile.
		assertEquals("0-2111-2222, 08-1111-2222", adr[adr.length - 1].trim());
	}
}
