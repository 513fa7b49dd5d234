/*
 * Seeds an industrial plan IA, its indmast row and one application in a temporary data directory,
 * runs RteNBRprider through the host, then reads the irprider rows back. The application asks for
 * firstPay 2, so the test expects one row for each of two installments. Each of those rows carries
 * the same riderText built from the life premium of 100.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteNBRprider rebuilds the rider receipt rows of a new policy. */
public class RteNBRpriderTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// an industrial policy gets one irprider row an installment with its life premium
	@Test
	void industrialPolicyGetsItsInstallmentRows()
	{
		row("planspec@insure", new String[] { "planCode", "IA", "policyType", "I" });
		// The plan cache is reset right after the planspec row is written and before the host run
		// asks for plan IA.
		insure.PlanSpec.resetPlan();
		row("indmast@mstpolicy", new String[] { "policyNo", "I0000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "I0000001", "planCode", "IA",
			"rpNo", "000000000000", "mode", "0", "firstPay", "2", "lifePremium", "100", "effectiveDate", "25670115" });
		// Besides the policy number, the task takes a Boolean flag, here FALSE, and its Result
		// value must be Boolean.TRUE.
		Result r = RteHost.run("rte.bl.underwrite.master.RteNBRprider", new Object[] { "I0000001", Boolean.FALSE });
		assertEquals(Boolean.TRUE, r.value());
		Mrecord m = Masic.opens("irprider@receipt");
		m.start(0);
		// Keys are the policy number followed by a four-digit installment: I00000010001 and
		// I00000010002, one for each of the two firstPay installments.
		for (int i = 1; i <= 2; i++) {
			assertTrue(m.equal("I0000001000" + i));
			assertEquals("000000100000000", m.get("riderText").trim());
		}
	}
}
