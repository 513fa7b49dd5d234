package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListPS (its main) gives an extra premium row of no years the years of the application's extra row. */
public class ListPSTest
{
	@TempDir
	File data;

	// the extrapremium key is policyNo + the extra row's riderType (3 wide, as extraType) + "01"
	@Test
	void extraPremiumTakesTheYearsOfItsRider()
	{
		System.setProperty("masic.data", data.getPath());
		// The argument 256701 names the daily file. Its last four digits, 6701, name the appln and
		// extra files.
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "yymm", "6701", "applicationNo", "000000001", "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "status", "M" });
		row("extra6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "RD1", "year", "05" });
		// noOfYear 00 marks the row to fill. startYear 01 is the trailing "01" of the key.
		row("extrapremium@mstpolicy", new String[] { "policyNo", "10000001", "extraType", "RD1", "startYear", "01", "noOfYear", "00" });
		ListPS.main(new String[] { "256701" });
		Mrecord r = Masic.opens("extrapremium@mstpolicy");
		assertTrue(r.first());
		// The extra row's year 05 is copied in.
		assertEquals("05", r.get("noOfYear"));
	}
}
