package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on the mortgage@ tables, searched on the keys the jobs join. */
public class MortgageCatalogTest
{
	@TempDir
	File data;

	@Test
	void renewalTakesTheAmountAtRiskOfTheInsuredsAgeAndYear() throws Exception
	{
		// All tables of this test are read from and written to the temporary directory.
		System.setProperty("masic.data", data.getPath());
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "L002", "certNo", "00000001", "commencementDate", "20200115", "reType", "F",
			"companyCode", "SCOR", "effectiveDate", "20200115", "sex", "M", "insuredAge", "30", "payYear", "10", "lastPaid", "1",
			"pStatus", "I", "flagEnd", "N", "sumLife", "1000000", "psReLife", "500000" });
		// clamountrisk is keyed policy, term, sex, age, year (MrtaFindRate.findNAR joins them)
		row("clamountrisk@mortgage", new String[] { "policyNo", "L002", "term", "10", "sex", "M", "age", "25", "year", "02", "amount", "900" });
		// Only the row for the insured's age of 30 may be used. Taking the age 25 row (900) would
		// give 450000 instead of 400000.
		row("clamountrisk@mortgage", new String[] { "policyNo", "L002", "term", "10", "sex", "M", "age", "30", "year", "02", "amount", "800" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaCreateRWTrans",
			new Object[] { "0000001", "202401", "L00200000001SCOR", new Integer(1) });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		manit.Record rn = new manit.Record(Masic.layout("mrtarntrans202401@cunderwrite"));
		// The job returns the raw bytes of one renewal record, which are decoded with that table's
		// layout.
		rn.putBytes((byte[]) r.value());
		// 1,000,000 x 800 / 1000 at risk, half of it reinsured (psReLife / sumLife)
		assertEquals(400000, Integer.parseInt(rn.get("amtRiskLife").trim()));
	}
}
