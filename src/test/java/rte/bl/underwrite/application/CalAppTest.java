/*
 * Seeds an application, one rider and one life extra in the 2401 tables with rowUnchecked, runs
 * CalApp with the month and the application number, and reads back the total premium it stores on
 * the application row.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CalApp writes the application's total premium: life, riders and the extras of the first year. */
public class CalAppTest
{
	@TempDir
	File data;

	@Test
	void totalPremiumOfLifeRiderAndExtra()
	{
		System.setProperty("masic.data", data.getPath());
		// totalPrem starts at 5, so the final check shows whether CalApp replaces the total or
		// adds to it.
		rowUnchecked("appln2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "planCode", "PL01", "lifeSum", "100000",
			"lifePremium", "1000", "totalPrem", "5", "mode", "2", "firstPay", "2", "status", "A", "payDate", "00000000" });
		rowUnchecked("hrid2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "riderType", "HS1", "sum", "50000", "premium", "300", "status", "N" });
		// An extra of 150 over three years; only the first year's extra counts toward the total.
		rowUnchecked("extra2401@cunderwrite", new String[] { "applicationNo", "WAP057935", "riderType", insure.RiderType.LIFE, "extraPremium", "150", "year", "3" });
		Result r = RteHost.run("rte.bl.underwrite.application.CalApp", new String[] { "2401", "WAP057935" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord a = Masic.opens("appln2401@cunderwrite");
		a.equal("WAP057935");
		// 1000 life + 300 rider + 150 extra = 1450; adding to the seeded 5 would have given 1455.
		assertEquals(1450, Integer.parseInt(a.get("totalPrem").trim()));
	}
}
