package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Direct marketing jobs that match an ordinary policy's pay period (4 digits, as orctrl and the
 * masters hold it) with dmrecuring and old_temprppayment.
 */
public class DMPayPeriodWidthJobsTest
{
	@TempDir
	File data;

	// a paid recurring period that is the master's next one was not posted to the master
	@Test
	void paidNextPeriodIsFlaggedNotUpdateMaster() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "94000011", "mode", "0", "payPeriod", "0105" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "94000011", "payPeriod", "0106", "payDate", "25670317", "bankCode", "977", "status", "P" });
		File out = new File("/logfile/underwrite/checkRecuringUpdateMaster_25670317_977.csv");
		out.getParentFile().mkdirs();
		try {
			CheckRecuringUpdateMaster.main(new String[] { "25670317", "977" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			assertTrue(text.endsWith("|P|not update master\n"), text);
		}
		finally {
			out.delete();
		}
	}

	// the receipt of an old temp row is found on orctrl key 1 (policyNo + payPeriod + rpNo): its sysDate is taken
	@Test
	void reformattedRowTakesTheReceiptsSysDate()
	{
		System.setProperty("masic.data", data.getPath());
		row("old_temprppayment@dmapp", new String[] { "policyNo", "94000021", "payPeriod", "0102", "rpNo", "000000000123", "payDate", "25670301" });
		row("orctrl@receipt", new String[] { "rpNo", "000000000123", "policyNo", "94000021", "payPeriod", "0102", "sysDate", "25670305" });
		ReformatTempRpno.main(new String[0]);
		Mrecord t = Masic.opens("temprppayment@dmapp");
		assertTrue(t.first());
		assertEquals("25670305", t.get("sysDate"));
	}
}
