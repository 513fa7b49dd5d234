/*
 * Writes a CSV with a header and three rows for one ID, differing only in productType, and runs
 * LoadTLPFilePremiumSA.main on its path. It then walks premium_sa@tlp from first to next, expects
 * three rows, one for each product, and reads SAVING from the last row, upper case where the file
 * had saving.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The TLP file of sums assured is loaded one row a product of an ID. */
public class LoadTLPFilePremiumSATest
{
	@TempDir
	File data;

	@Test
	void everyProductOfAnIDIsLoaded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		File csv = new File(data, "premium_sa.csv");
		// The shared tail after productType keeps the three rows identical apart from the product.
		String sa = ",100000,0,0,0,0,0,0,0,0,0,0,1000,100000,05/03/2020,100000\n";
		TestData.write(csv, "idNo,productType,saLife,saTPD,saTD,saADD,saADB,saHA,saHB,saME,saPA,saPH,saCI,premium,sum,createDate,saLifeDesc\n"
			+ "1234567890123,mrta" + sa + "1234567890123,nonmrta" + sa + "1234567890123,saving" + sa);
		LoadTLPFilePremiumSA.main(new String[] { csv.getPath() });
		Mrecord rd = Masic.opens("premium_sa@tlp");
		int n = 0;
		for (boolean ok = rd.first(); ok; ok = rd.next())
			n++;
		assertEquals(3, n);
		assertTrue(rd.last());
		// The field is trimmed before comparing, so padding in the stored value does not fail the
		// check.
		assertEquals("SAVING", rd.get("productType").trim());
	}
}
