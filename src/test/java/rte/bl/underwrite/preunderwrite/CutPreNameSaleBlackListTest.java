package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch that strips the title from the first names of the sales blacklist, run from its main. */
public class CutPreNameSaleBlackListTest
{
	@TempDir
	File data;

	// the six-character title (Miss) goes whole, not only its first three characters (Mrs)
	@Test
	void longTitleIsStrippedWhole()
	{
		System.setProperty("masic.data", data.getPath());
		// The first name is eleven characters: a six-character title followed by five more.
		row("salesblacklist@cunderwrite", new String[] { "saleCode", "S0000001", "saleFirstName", "\u0e19\u0e32\u0e07\u0e2a\u0e32\u0e27\u0e2a\u0e21\u0e28\u0e23\u0e35" });
		// The batch is started through main with no arguments.
		CutPreNameSaleBlackList.main(new String[0]);
		Mrecord f = Masic.opens("salesblacklist@cunderwrite");
		assertTrue(f.equal("S0000001"));
		// Only the last five characters remain.
		assertEquals("\u0e2a\u0e21\u0e28\u0e23\u0e35", f.get("saleFirstName").trim());
	}
}
