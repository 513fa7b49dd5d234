package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct-marketing mailing lists written by their batch programs (main). */
public class DMMailingListsTest
{
	@TempDir
	File data;

	// DM1049 (its main): a Bangkok industrial policyholder paying 24000 a year is listed
	@Test
	void dm1049ListsAnIndustrialPolicyholder() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "policyStatus1", "I", "nameID", "N1", "contactAddressID", "A1" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "1", "tumbon", "100101", "zipCode", "10200" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("person@mstperson", new String[] { "personID", "P1", "birthDate", "25200101" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000001", "referenceNo", "6701000000001" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "92000001", "lifePremium", "2000", "mode", "0" });
		File out = new File("ReportProject1049.csv");
		try {
			DM1049.main(new String[0]);
			String[] line = new String(java.nio.file.Files.readAllBytes(out.toPath()), "TIS-620").split("\n");
			assertEquals(2, line.length);
		} finally {
			out.delete();
		}
	}
}
