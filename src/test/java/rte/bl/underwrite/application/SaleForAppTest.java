package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaleForApp lists the B, D, G and L levels above a sales code with their names and mobile phones. */
public class SaleForAppTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// each level's phone is its sales person's (struct salesID -> person@sales), "" where none
	@Test
	void eachLevelGetsItsSalesPersonsMobile()
	{
		// Each row is strid, parent, salesID and mobile. The chain runs B01211023, D0121, G01, L1
		// and ends at Z, which has no row.
		String[][] s = { { "B01211023", "D0121", "S1", "0811111111" }, { "D0121", "G01", "S2", "" }, { "G01", "L1", "S3", "0833333333" },
			{ "L1", "Z", "S4", "0844444444" } };
		for (int i = 0; i < s.length; i++) {
			row("struct@sales", new String[] { "strid", s[i][0], "parentStrid", s[i][1], "salesID", s[i][2] });
			// nameID is set to the salesID so that each person finds its name row.
			row("person@sales", new String[] { "salesID", s[i][2], "nameID", s[i][2], "mobilePhone", s[i][3] });
			row("name@sales", new String[] { "nameID", s[i][2], "firstName", "Somchai" });
		}
		// The sales code 01211023 is found as strid B01211023.
		Result r = RteHost.run("rte.bl.underwrite.application.SaleForApp", new String[] { "01211023", "00000000" });
		String[][] a = (String[][]) r.value();
		// Column 2 is the phone. S2 has none, so the D level shows "".
		assertEquals("0811111111,,0833333333,0844444444", a[0][2] + "," + a[1][2] + "," + a[2][2] + "," + a[3][2]);
	}
}
