/*
 * Runs ListDMPolicy's main over in-force policies listed in dmmaster, with only some contact
 * addresses present. It then reads dmlprv.csv from a fixed directory and checks that a policy
 * lacking an address row lands in that file and carries no address data from the policy read
 * before it.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The DM policy list (ListDMPolicy main), written to /c/rte/bl/underwrite/directmarketing. */
public class ListDMPolicyTest
{
	@TempDir
	File data;

	// a policy with no address is listed with no tambon, amphur, zip or province of the policy before
	@Test
	void policyWithoutAddressTakesNoneOfAnother() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			// Creates 90000001 and 90000002 with contact addresses A1 and A2; only A1 is written
			// below, so 90000002 has no address row.
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "policyStatus1", "I", "contactAddressID", "A" + i, "mode", "1",
				"planCode", "DM01", "effectiveDate", "25660101", "payPeriod", "0101" });
			row("dmmaster@cunderwrite", new String[] { "policyNo", "9000000" + i });
		}
		row("address@mstperson", new String[] { "addressID", "A1", "zipCode", "50000" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		// The output directory lies outside the temp data directory, so it is created here before
		// main writes to it.
		dir.mkdirs();
		ListDMPolicy.main(new String[0]);
		// Splitting the whole file on | gives the fields of its first record from f[0]; field 2 is
		// the policy number.
		String[] f = new String(Files.readAllBytes(new File(dir, "dmlprv.csv").toPath())).split("\\|");
		assertEquals("90000002", f[2]);
		// Fields 7 to 10 must all be blank, not filled with A1's 50000 zip.
		assertEquals("", (f[7] + f[8] + f[9] + f[10]).trim());
	}

	// an indmast policy with no address goes to the no-address file, not to the file of the policy before
	@Test
	void indPolicyWithoutAddressGoesToTheNoAddressFile() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I", "contactAddressID", "A1", "mode", "1",
			"planCode", "DM01", "effectiveDate", "25660101", "payPeriod", "0101" });
		// Its payPeriod has six characters where the ordinary master uses four, and its address A2
		// has no row.
		row("indmast@mstpolicy", new String[] { "policyNo", "92000001", "policyStatus1", "I", "contactAddressID", "A2",
			"planCode", "DI01", "effectiveDate", "25660101", "payPeriod", "256601" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "92000001" });
		row("address@mstperson", new String[] { "addressID", "A1", "tumbon", "500101", "zipCode", "50000" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		ListDMPolicy.main(new String[0]);
		String prv = new String(Files.readAllBytes(new File(dir, "dmlprv.csv").toPath()));
		// The industrial policy without an address must appear as a whole field in dmlprv.csv.
		assertTrue(prv.contains("|92000001|"), prv);
	}

	// a policy with no address is listed with none of the address lines of the policy before
	@Test
	void policyWithoutAddressTakesNoAddressLinesOfAnother() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "policyStatus1", "I", "contactAddressID", "A" + i, "mode", "1",
				"planCode", "DM01", "effectiveDate", "25660101", "payPeriod", "0101" });
			row("dmmaster@cunderwrite", new String[] { "policyNo", "9000000" + i });
		}
		row("address@mstperson", new String[] { "addressID", "A1", "address", "12 Moo 3", "tumbon", "500101", "zipCode", "50000" });
		File dir = new File("/c/rte/bl/underwrite/directmarketing");
		dir.mkdirs();
		ListDMPolicy.main(new String[0]);
		String[] f = new String(Files.readAllBytes(new File(dir, "dmlprv.csv").toPath())).split("\\|");
		assertEquals("90000002", f[2]);
		// Fields 11 to 13 must be blank, not filled with A1's 12 Moo 3.
		assertEquals("", (f[11] + f[12] + f[13]).trim());
	}
}
