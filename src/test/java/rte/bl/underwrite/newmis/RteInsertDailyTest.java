/*
 * Seeds a March daily row carrying a premium difference, runs the job's main with a date of that
 * month and reads the first diffpremium row back.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteInsertDaily (its main) copies a daily row with a premium difference under its whole policy date. */
public class RteInsertDailyTest
{
	@TempDir
	File data;

	@Test
	void differenceKeepsTheWholePolicyDate()
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256703@cunderwrite", new String[] { "policyDate", "10", "policyNo", "10000001", "difPrem", "+100" });
		RteInsertDaily.main(new String[] { "25670315" });
		Mrecord d = Masic.opens("diffpremium@cunderwrite");
		assertTrue(d.first());
		// The daily row holds only the day "10"; joined with the 256703 of its table it gives the
		// full date 25670310.
		assertEquals("25670310", d.get("policyDate"));
	}
}
