package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The one-off division of the NG amounts at risk (UpdateAmount, from its main). */
public class UpdateAmountTest
{
	@TempDir
	File data;

	// planCode is held 4 wide ("NG  "), as ReadAmountRisk loads it; only the NG row is divided by 10
	@Test
	void ngAmountsAreDividedByTen()
	{
		System.setProperty("masic.data", data.getPath());
		// NG and NG01 start alike, so the NG01 row checks that only planCode NG itself is divided.
		row("amountrisk@headtable", new String[] { "planCode", "NG", "sex", "M", "insuredAge", "30", "year", "01", "amount", "125000" });
		row("amountrisk@headtable", new String[] { "planCode", "NG01", "sex", "M", "insuredAge", "30", "year", "01", "amount", "125000" });
		UpdateAmount.main(new String[0]);
		Mrecord m = Masic.opens("amountrisk@headtable");
		String s = "";
		for (boolean b = m.first(); b; b = m.next())
			s += m.get("planCode").trim() + ":" + m.get("amount") + ";";
		// 125000 / 10 = 12500, kept 6 wide as 012500. NG01 keeps 125000.
		assertEquals("NG:012500;NG01:125000;", s);
	}
}
