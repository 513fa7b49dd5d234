/*
 * Seeds a GIO plan, one daily application under it and a workreins row for a different
 * application, then runs CheckGIO for month 256701 with System.out captured. The unmatched
 * application is expected in the output with a "NO - " prefix. masic.data points every table at a
 * per-test temp folder, so it is set before any row is written.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CheckGIO lists the GIO applications of a daily file that have no workreins entry. */
public class CheckGIOTest
{
	@TempDir
	File data;

	@Test
	void anApplicationAboveEveryWorkreinsKeyIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "G001", "groups", "GIOPlan ReGIOPlan" });
		// Reset right after the planspec row is written, so the plan groups are read again with
		// G001 in them.
		insure.PlanSpec.resetPlan();
		row("daily256701@cunderwrite", new String[] { "applicationNo", "A67000009", "planCode", "G001", "effectiveDate", "25670105",
			"policyNo", "10000009", "policyType", "O", "regionCode", "1", "policyDate", "05", "branch", "001" });
		// The workreins row names A67000001, not A67000009, so the daily application has no
		// matching entry.
		row("workreins@cunderwrite", new String[] { "applicationNo", "A67000001", "planCode", "G001" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			CheckGIO.main(new String[] { "256701" });
		}
		finally {
			// Restored in finally, so a failing run cannot leave later code writing into the
			// buffer.
			System.setOut(old);
		}
		// The captured text is passed as the message, so a failure shows what CheckGIO printed.
		assertTrue(b.toString("UTF-8").contains("NO - A67000009"), b.toString("UTF-8"));
	}
}
