package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** InsertReceiptFile keeps every receipt of a day (clinic_rpYYYYMM key 0 dup useDate). */
public class InsertReceiptFileTest
{
	@TempDir
	File data;

	@Test
	void keepsTheSecondReceiptOfTheDay()
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// These are two receipts on the same day, each with its own receipt and reference
			// numbers.
			Result r = RteHost.run("rte.bl.underwrite.clinic.InsertReceiptFile", new String[] { "R0000000000" + i, "C00000" + i, "check-up", "500" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		// The month file is named from today's yyyymm, e.g. clinic_rp256703.
		assertEquals(2, Masic.opens("clinic_rp" + DateInfo.sysDate().substring(0, 6) + "@cunderwrite").fileSize());
	}

	/** InsertOtherReceiptFile stores the first receipt of a month, when the month's file has no data yet. */
	@Test
	void otherReceiptStoresTheFirstReceiptOfTheMonth()
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.clinic.InsertOtherReceiptFile", new String[] { "R00000000001", "", "x-ray", "300" });
		// The other-receipt job reports success as Boolean.TRUE.
		assertEquals(Boolean.TRUE, r.value());
		assertEquals(1, Masic.opens("clinic_rp" + DateInfo.sysDate().substring(0, 6) + "@cunderwrite").fileSize());
	}
}
