package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateTotalPaid run through its main on a small data directory. */
public class UpdateTotalPaidTest
{
	@TempDir
	File data;

	// a waiting application whose insextpm premiums now reach its total premium becomes paid
	@Test
	void paymentReachingThePremiumMarksTheApplicationPaid() throws Exception
	{
		// Set before any row is written, so the rows and the run below use this test's own
		// directory.
		System.setProperty("masic.data", data.getPath());
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "planCode", "WL", "status", "W",
			"totalPrem", "5000", "totalPaid", "0" });
		row("insextpm@cunderwrite", new String[] { "applicationNo", "000000001", "premium", "3000" });
		row("insextpm@cunderwrite", new String[] { "applicationNo", "000000001", "premium", "2000" });
		// The arguments are 6801, which matches the appln6801 table, and the application number.
		UpdateTotalPaid.main(new String[] { "6801", "000000001" });
		Mrecord app = Masic.opens("appln6801@cunderwrite");
		app.equal("000000001");
		// 3000 + 2000 = 5000 reaches totalPrem, so status moves from W to P.
		assertEquals(5000, Long.parseLong(app.get("totalPaid").trim()));
		assertEquals("P", app.get("status").trim());
	}
}
