package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListEndorsed (its main) lists the riders added by the endorsements of a day. */
public class ListEndorsedTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// P0000002 has no postconclude row (none after it) and is left out; P0000001's added rider is printed from endorsedrider
	@Test
	void addedRiderListedOnlyForAConcludedPolicy() throws Exception
	{
		for (String p : new String[] { "P0000001", "P0000002" }) {
			row("endorsed@cunderwrite", new String[] { "policyNo", p, "endorseNo", "000001", "endorseDate", "25670101", "endorseType", "B" });
			row("endorsedrider@cunderwrite", new String[] { "policyNo", p, "endorseNo", "000001", "riderType", "AB", "oldSum", "0", "newSum", "1000" });
			// Both policies get the same rows, so only the postconclude row below decides which
			// one is printed.
			row("ordmast@mstpolicy", new String[] { "policyNo", p, "mode", "0", "effectiveDate", "25660101" });
		}
		row("postconclude@cunderwrite", new String[] { "policyNo", "P0000001", "concludeDate", "25670102" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured in UTF-8 and System.out is restored in finally, so a failing main
		// cannot leave it redirected.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			ListEndorsed.main(new String[] { "25670101" });
		} finally {
			System.setOut(out);
		}
		String s = b.toString("UTF-8");
		assertTrue(s.contains("insert P0000001 AB"), s);
		// The rider type is left out so that any insert line for P0000002 fails the test.
		assertFalse(s.contains("insert P0000002"), s);
	}
}
