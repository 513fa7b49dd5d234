/*
 * Runs the cancelled-DM batch programs in child JVMs over rows seeded in a temporary directory and
 * reads the files they write there. The first test seeds two cancelled PA policies, one with
 * riders AD and MD and one with AD alone, and a receipt for the first policy only. The second test
 * seeds a plan row with no rider types plus a standardrider row, and runs SearchCancelDMPolicy
 * instead. Each child gets the data directory both as masic.data and as its working directory.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch SearchCancelDM lists a cancelled DM PA policy a row a rider, with its receipt. */
public class SearchCancelDMTest
{
	@TempDir
	File data;

	@Test
	void eachRiderHasItsRowAndTheIndustrialReceiptIsKept() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Plan PA is in group PAPlan and lists rider types AD and MD; both cancelled policies use
		// this plan.
		row("planspec@insure", new String[] { "planCode", "PA", "groups", "PAPlan", "riderType", "AD MD" });
		row("canceldmpolicy@cunderwrite", new String[] { "policyNo", "12345678", "cancelDate", "25531001", "planCode", "PA" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "12345678", "referenceNo", "2553000000001" });
		row("dmapplication2553@cunderwrite", new String[] { "applicationNo", "A00001", "policyNo", "12345678", "planCode", "PA" });
		row("rider@mstpolicy", new String[] { "policyNo", "12345678", "riderType", "AD", "riderSum", "100000" });
		row("rider@mstpolicy", new String[] { "policyNo", "12345678", "riderType", "MD", "riderSum", "20000" });
		row("canceldmpolicy@cunderwrite", new String[] { "policyNo", "22222222", "cancelDate", "25531001", "planCode", "PA" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "22222222", "referenceNo", "2553000000002" });
		row("dmapplication2553@cunderwrite", new String[] { "applicationNo", "A00002", "policyNo", "22222222", "planCode", "PA" });
		row("rider@mstpolicy", new String[] { "policyNo", "22222222", "riderType", "AD", "riderSum", "50000" });
		// Only policy 12345678 has an industrial receipt row, so only its lines can carry a
		// receipt number.
		row("irctrl@receipt", new String[] { "rpNo", "000000123456", "policyNo", "12345678", "payPeriod", "255301" });
		// the program writes canceldm.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SearchCancelDM");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String[] lines = new String(Files.readAllBytes(new File(data, "canceldm.txt").toPath()), "UTF-8").split("\r\n");
		// Three lines are expected, one for each rider row of the two policies.
		assertEquals(3, lines.length);
		String[] f0 = lines[0].split(":"), f1 = lines[1].split(":"), f2 = lines[2].split(":");
		// On the first line, field 0 is the rider sequence, field 20 the rider type padded to
		// three and field 33 the receipt number.
		assertEquals("01 AD  000000123456", f0[0] + " " + f0[20] + " " + f0[33]);
		// This line is checked only for its sequence and rider type.
		assertEquals("01 AD ", f1[0] + " " + f1[20]);
		// MD carries sequence 02 as the second rider of its policy.
		assertEquals("02 MD ", f2[0] + " " + f2[20]);
	}

	// SearchCancelDMPolicy holds the standard rider's sum 9 wide, as standardrider@insure gives it
	@Test
	void standardRiderSumIsListedWhole() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// In this test the plan row carries no group and no rider types.
		row("planspec@insure", new String[] { "planCode", "PA" });
		row("canceldmpolicy@cunderwrite", new String[] { "policyNo", "12345678", "cancelDate", "25531001", "planCode", "PA" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "12345678", "referenceNo", "2553000000001" });
		row("dmapplication2553@cunderwrite", new String[] { "applicationNo", "A00001", "policyNo", "12345678", "planCode", "PA", "mode", "1",
			"planType", "A" });
		// The standard rider row for plan PA, kind S, gives rider AD a sum of 100000 and a premium
		// of 100.
		row("standardrider@insure", new String[] { "planCode", "PA", "kind", "S", "age", "02", "occupationType", "1", "n", "A",
			"riderType", "AD", "sum", "100000", "premium", "100" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SearchCancelDMPolicy");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String rd = new String(Files.readAllBytes(new File(data, "canceldm_rp.txt").toPath()), "UTF-8");
		// The sum 100000 must appear zero-padded to nine digits after the padded rider type.
		assertEquals(true, rd.contains("AD :000100000"), rd);
	}
}
