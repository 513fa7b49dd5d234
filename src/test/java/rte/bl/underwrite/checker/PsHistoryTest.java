/*
 * Runs PsHistory.main on a branch case and checks what it prints for the same person's other
 * application still in underwriting. The person is matched by names and ID number across nbinsured
 * and the current month's appln table. The application's life sum shows under its plan and its HB
 * rider under the rider name, each as a 13-digit zero-padded figure, while a zero total stays
 * unlisted.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * PsHistory lists what the person's other application still in underwriting (policy number all
 * zeros) holds, by AppSearch: its plan and its rider; a zero total is not listed.
 */
public class PsHistoryTest
{
	@TempDir
	File data;

	@Test
	void otherApplicationIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		String yymm = DateInfo.sysDate().substring(2, 6);
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "TX", "policyNo", "00000000", "payDate", "25680110" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee", "idNo", "3100500012345" });
		row("appln" + yymm + "@cunderwrite", new String[] { "applicationNo", "A00000009", "planCode", "TX", "status", "P", "firstName", "Somchai",
			"lastName", "Jaidee", "idNo", "3100500012345", "lifeSum", "200000", "policyNo", "00000000" });
		row("hrid" + yymm + "@cunderwrite", new String[] { "applicationNo", "A00000009", "riderType", "HB", "sum", "1000" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			// The number is given in lower case while the case is keyed T0000001; the test relies
			// on it still finding the case.
			PsHistory.main(new String[] { "t0000001" });
		} finally {
			System.setOut(out);
		}
		String s = b.toString();
		// The 200,000 life sum appears left-padded to 13 digits, as 0000000200000.
		assertTrue(s.contains("planTX = 0000000200000"), s);
		assertTrue(s.contains("rdHB = 0000000001000"), s);
		// Nothing GIO is seeded, so that total is zero and must not be printed.
		assertFalse(s.contains("pmGIOAll"), s);
	}
}
