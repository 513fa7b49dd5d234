package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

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
		// rpNo is the same 12 digits on both rows, so orctrl key 1 (policyNo + payPeriod + rpNo)
		// finds the receipt.
		row("old_temprppayment@dmapp", new String[] { "policyNo", "94000021", "payPeriod", "0102", "rpNo", "000000000123", "payDate", "25670301" });
		row("orctrl@receipt", new String[] { "rpNo", "000000000123", "policyNo", "94000021", "payPeriod", "0102", "sysDate", "25670305" });
		ReformatTempRpno.main(new String[0]);
		Mrecord t = Masic.opens("temprppayment@dmapp");
		assertTrue(t.first());
		// The date is the receipt's sysDate 25670305, not the temp row's payDate 25670301.
		assertEquals("25670305", t.get("sysDate"));
	}

	// a second run of one file finds the period's dmbillpayment row ("0201" as read) and adds nothing
	@Test
	void secondRunOfABillFileFindsItsPayment()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmbillpayment@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "0201", "payDate", "25670115", "status", "Y" });
		Vector bill = new Vector();
		// Bill record layout: "001", "002", the pay date, the 8-digit policy, then the period
		// "0201" padded to 6 places. It must match the stored "0201".
		bill.add(("001" + "002" + "25670115" + "90000001" + "0201  ").getBytes());
		Vector v = new Vector();
		v.add(bill);
		v.add(new Vector());
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessPayByBillPayment1", new Object[] { "0000001", "1", "25670115", v });
		// An empty result means the existing dmbillpayment row was found and nothing was added.
		assertEquals(0, ((Vector) r.value()).size(), String.valueOf(r.value()));
	}
}
