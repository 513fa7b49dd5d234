/*
 * Writes one DMINDPlan-group plan, its policy, its master record and one paid receipt for period
 * 202402. It then runs Project4355.main over 202401 to 202403 with standard output captured and
 * looks for the late count in the printed text.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project4355 counts paid receipts by due month, on time (B), within 30 days (C) or later (D). */
public class Project4355Test
{
	@TempDir
	File data;

	@Test
	void lateDMINDReceiptIsCountedLate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// PlanSpec is reset before the D001 row is written, so the plan lookups in this run start
		// from this directory's rows.
		insure.PlanSpec.resetPlan();
		row("planspec@insure", new String[] { "planCode", "D001", "groups", "DMINDPlan" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "D001" });
		row("indmast@mstpolicy", new String[] { "policyNo", "90000001", "effectiveDate", "20230115", "mode", "4", "rpNo", "R1",
			"payPeriod", "202402", "policyStatus1", "I", "planCode", "D001" });
		row("irctrl2024@receipt", new String[] { "rpNo", "R2", "policyNo", "90000001", "currentStatus", "P", "payDate", "20240320",
			"payPeriod", "202402", "mode", "4", "effectiveDate", "20230115" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true));
		try {
			Project4355.main(new String[] { "202401", "202403" });
		} finally {
			// Standard output is restored in finally so a failing run does not leave later tests
			// printing into the buffer.
			System.setOut(old);
		}
		// Expects category D for due month 02 with a count of one; the whole output becomes the
		// failure message.
		assertTrue(b.toString().contains("D 02 R 000001"), b.toString());
	}
}
