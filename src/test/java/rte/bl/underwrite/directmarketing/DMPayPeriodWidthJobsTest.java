package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Direct marketing jobs that match an ordinary policy's pay period (4 digits, as orctrl and the
 * masters hold it) with old_temprppayment (dmrecuring: CheckRecuringUpdateMasterTest).
 */
public class DMPayPeriodWidthJobsTest
{
	@TempDir
	File data;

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
