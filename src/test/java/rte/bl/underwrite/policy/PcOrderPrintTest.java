package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PcOrderPrint through the host answers an ordered policy's print data with its 12-character receipt. */
public class PcOrderPrintTest
{
	@TempDir
	File data;

	@Test
	void anOrderedPolicyAnswersItsReceiptAsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("printord@cunderwrite", new String[] { "policyFlag", "1", "receiptNo", "A67000000123", "policyNo", "10000001", "planCode", "0001",
				"insuredName", "Somchai Dee" });
		Result r = RteHost.run("rte.bl.underwrite.policy.PcOrderPrint", new Object[] { Integer.valueOf(1), Character.valueOf('N'), "001", "10000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("A67000000123", ((Object[]) r.value())[5]);
	}
}
