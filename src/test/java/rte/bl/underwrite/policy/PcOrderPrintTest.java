/*
 * Drives the PcOrderPrint job through RteHost against rows written into a JUnit temporary folder,
 * once per test. Each test passes an Object array whose leading Integer is 3, 1 or 2, followed by
 * a Character, the region code and one or two keys. The test then checks the shape of the value
 * the job returns. Setting masic.data first makes the row writes and the job use the same fresh
 * folder, so no test sees another's data.
 */
package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** PcOrderPrint through the host: a receipt held in printordz is found by policyFlag + receiptNo, as in printord; an ordered policy answers its 12-character receipt. */
public class PcOrderPrintTest
{
	@TempDir
	File data;

	@Test
	void listsAReceiptHeldInPrintordz()
	{
		// Must come before the first row() call so the rows and the job read and write the same
		// temporary folder.
		System.setProperty("masic.data", data.getPath());
		row("receiptusage@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "useDate", "25670110",
			"receiptNo", "R00000000001", "policyNo", "10000001" });
		row("printordz@cunderwrite", new String[] { "policyFlag", "1", "receiptNo", "R00000000001", "policyNo", "10000001",
			"planCode", "EN10" });
		Result r = RteHost.run("rte.bl.underwrite.policy.PcOrderPrint",
			new Object[] { new Integer(3), new Character('N'), "001", "R00000000001", "R00000000001" });
		// The message argument prints the job's value when the status is not zero, which shows the
		// job's own error text on failure.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// One receipt on file, found through printordz rather than printord, still yields two
		// entries. The test checks the second one.
		assertEquals(2, v.size());
		assertEquals("ZZZZ", ((String[]) v.get(1))[1]);
	}

	@Test
	void anOrderedPolicyAnswersItsReceiptAsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("printord@cunderwrite", new String[] { "policyFlag", "1", "receiptNo", "A67000000123", "policyNo", "10000001", "planCode", "0001",
				"insuredName", "Somchai Dee" });
		Result r = RteHost.run("rte.bl.underwrite.policy.PcOrderPrint", new Object[] { Integer.valueOf(1), Character.valueOf('N'), "001", "10000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 5 of the answer is the receipt exactly as stored, all 12 characters
		// "A67000000123", with no trimming or padding.
		assertEquals("A67000000123", ((Object[]) r.value())[5]);
	}

	// a policy range whose end lies past the month's last policy lists what it finds and ends
	@Test
	void aRangeEndingPastTheLastPolicyEnds()
	{
		System.setProperty("masic.data", data.getPath());
		// File names follow today's date. For a sysDate of 25670315, the application file is
		// appln6703 (characters 2 to 6) and the daily file is daily256703 (characters 0 to 6).
		String d = DateInfo.sysDate();
		row("appln" + d.substring(2, 6) + "@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "policyDate", d });
		// The daily row keeps only the day part of the date (15 in the example above), while appln
		// keeps the full date.
		row("daily" + d.substring(0, 6) + "@cunderwrite", new String[] { "regionCode", "001", "policyNo", "10000001", "policyDate", d.substring(6) });
		// The range 10000001 to 10000009 ends past the only policy on file. The preemptive timeout
		// turns a scan that never stops into a failure after 30 seconds instead of a hung build.
		Result r = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> RteHost.run("rte.bl.underwrite.policy.PcOrderPrint",
			new Object[] { Integer.valueOf(2), Character.valueOf('N'), "001", "10000001", "10000009" }));
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, ((Vector) r.value()).size());
	}
}
