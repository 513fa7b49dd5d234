package rte.bl.underwrite.arthorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.Arthorn;

/** The pay-in summary of a care period prices each plan's cases from its careplan row. */
public class CarePlanJobsTest
{
	@TempDir
	File data;

	@Test
	void payinTotalsComeFromThePlanPremiumFeeAndDeduction() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("careplan@cunderwrite", new String[] { "planCode", "A1", "premium", "500", "adminFee", "100", "taxDeduction", "20" });
		// Seeds three status-P receipts of plan A1, rpNo 2568000001 to 2568000003, paid 25680107
		// to 25680109.
		for (int i = 1; i <= 3; i++)
			rowUnchecked("carepolicy@cunderwrite", new String[] { "branch", "001", "rpNo", "256800000" + i, "payDate", "2568010" + (6 + i), "status", "P", "planCode", "A1" });
		// The period is 2568011, with seventh character 1, which RegisterSubmit also accepts.
		Result r = RteHost.run("rte.bl.underwrite.arthorn.RptPayin", "2568011");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Record rec = Arthorn.payinRecord("2568011", new String[] { "A1" });
		// The result bytes are laid over a payin record of the same period and plans, so its
		// fields can be read by name.
		rec.putBytes((byte[]) r.value());
		// 3 cases at 500: premium 1500, cost 3 x (100 - 20) = 240, net 1260
		assertEquals(3, Integer.parseInt(rec.get("caseN")));
		assertEquals(1500, Integer.parseInt(rec.get("premium")));
		assertEquals(240, Integer.parseInt(rec.get("cost")));
		assertEquals(1260, Integer.parseInt(rec.get("net")));
	}

	// RegisterSubmit refuses a period whose seventh character is not 1, 2 or 3 and stores no book
	@Test
	void submitOfABadPeriodIsRefused() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// In period 2567129 the seventh character is 9, so the task answers -3. A carebook file
		// size of 0 shows nothing was stored.
		assertEquals(-3, RteHost.run("rte.bl.underwrite.arthorn.RegisterSubmit", new String[] { "005", "2567129", "000001", "2567", "25671220" }).status());
		assertEquals(0, manit.Masic.opens("carebook@cunderwrite").fileSize());
	}
}
