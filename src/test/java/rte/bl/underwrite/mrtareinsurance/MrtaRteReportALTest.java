/*
 * Checks that the quarterly account report merges a cert's account-list rows from different months
 * of one quarter into a single row whose premium is their sum.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The MRTA account report of a quarter. */
public class MrtaRteReportALTest
{
	@TempDir
	File data;

	// the rows of a quarter's months are summed on account (4) + company (4) + policy (4) + sequence (3) + cert (8)
	@Test
	void monthsOfAQuarterAreSummed()
	{
		System.setProperty("masic.data", data.getPath());
		// Writes two rows for months 01 and 02 with premiums 1000 and 500; every other field is
		// the same.
		for (int m = 1; m <= 2; m++)
			row("mrtaacclist2567@cunderwrite", new String[] { "quarter", "01", "month", "0" + m, "companyCode", "SCOR", "policyNo", "ML01",
				"certNo", "NB000001", "reType", "N", "premiumLife", m == 1 ? "1000" : "500" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportAL", new Object[] { "2567", "01", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// The report pads premiumLife with leading zeros. Stripping them while keeping one digit
		// before the point lets 1000 + 500 compare as 1500.00, with sequence 001.
		assertEquals("001 1500.00", t.get("sequence") + " " + t.get("premiumLife").replaceFirst("^0+(?=\\d)", ""));
		// A second row here would mean the two months were not merged.
		assertFalse(t.next());
	}
}
