/*
 * Runs CheckPolicyProcess's main for the year 2569 with System.out captured and looks for one
 * counter line in what it prints; each test gives it a single row.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CheckPolicyProcessTest
{
	@TempDir
	File data;

	@Test
	void aDeathClaimIsCountedOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// receiveyyyymm 256903 lies in the year 2569 passed to main.
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "91234567", "receiveyyyymm", "256903" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Without a charset the capture stream and the later toString both use the platform
		// default, so they agree.
		System.setOut(new PrintStream(b, true));
		try {
			CheckPolicyProcess.main(new String[] { "2569" });
		} finally {
			System.setOut(out);
		}
		assertTrue(b.toString().contains("claim-->3 :1"), b.toString());
	}

	@Test
	void theServiceSetOfTheThirtiethIsCounted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The table name carries the date 25690130, a day of the year passed to main.
		row("opm25690130@srvservice", new String[] { "policyNo", "91234567", "submitBranch", "001" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			CheckPolicyProcess.main(new String[] { "2569" });
		} finally {
			System.setOut(out);
		}
		assertTrue(b.toString().contains("service-->1 :1"), b.toString());
	}
}
