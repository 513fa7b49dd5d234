package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CheckRecuringUpdateMaster lists the recurring rows of the pay date and bank given, no other bank's
 * (:30), and flags a paid period that is the master's next one as not posted to the master.
 */
public class CheckRecuringUpdateMasterTest
{
	@TempDir
	File data;

	@Test
	void onlyTheBankGivenIsListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Three banks share one pay date; the list must hold bank 002's policy alone.
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "10000001", "payPeriod", "0102", "payDate", "25991231", "bankCode", "001", "status", "P" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "10000002", "payPeriod", "0102", "payDate", "25991231", "bankCode", "002", "status", "P" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "10000003", "payPeriod", "0102", "payDate", "25991231", "bankCode", "003", "status", "P" });
		// The master's payPeriod 0101 makes the paid 0102 its next period, which is the one
		// flagged.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "payPeriod", "0101", "mode", "0" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "payPeriod", "0101", "mode", "0" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000003", "payPeriod", "0101", "mode", "0" });
		// the program writes its list to /logfile/underwrite
		File out = new File("/logfile/underwrite/checkRecuringUpdateMaster_25991231_002.csv");
		out.getParentFile().mkdirs();
		try {
			CheckRecuringUpdateMaster.main(new String[] { "25991231", "002" });
			String[] line = new String(Files.readAllBytes(out.toPath()), "UTF-8").split("\n");
			// The one listed row is line[1], after the first line.
			assertEquals(2, line.length);
			assertEquals("10000002", line[1].substring(0, 8));
			assertTrue(line[1].endsWith("|P|not update master"), line[1]);
		}
		finally {
			out.delete();
		}
	}
}
