/*
 * Calls SearchPremForUNW.main directly with no arguments and reads the premforunw.txt it writes.
 * The test checks that an ordinary receipt listed after an industrial one is still matched against
 * its own ordinary master.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPremForUNW (its main) lists the receipts behind their master, each against its own master. */
public class SearchPremForUNWTest
{
	@TempDir
	File data;

	@Test
	void ordinaryReceiptAfterAnIndustrialOne() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("premforunw@receipt", new String[] { "policyType", "I", "policyNo", "20000001", "premType", "01", "payPeriod", "256701" });
		row("premforunw@receipt", new String[] { "policyType", "O", "policyNo", "10000001", "premType", "01", "payPeriod", "0101" });
		row("indmast@mstpolicy", new String[] { "policyNo", "20000001", "payPeriod", "256701" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "payPeriod", "0103" });
		// This is a relative path, so the file lands in the process working directory. The finally
		// block deletes it so a later run cannot read a stale copy.
		File out = new File("premforunw.txt");
		try {
			SearchPremForUNW.main(new String[0]);
			// Lines are split on CRLF; on the second line, the field after the first colon must be
			// the ordinary policy 10000001.
			String[] line = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\r\n");
			assertEquals(2, line.length);
			assertEquals("10000001", line[1].split(":")[1]);
		}
		finally {
			out.delete();
		}
	}
}
