/*
 * Seeds address lookup tables, the daily and master rows of PA policy P0000002, and the
 * application's payer, person, address and phone rows for 256701. It runs UpdateLossData for that
 * month and opens the employer row of the policy. Each expected field is compared trimmed, with
 * the field name as the failure message.
 */
package utility.address;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.master.UpdateLossData;

/** A PA policy through the master job UpdateLossData: its employer row takes the payer's address split into parts. */
public class AddressFieldsTest
{
	@TempDir
	File data;

	@Test
	void employerGetsTheSplitPayerAddress()
	{
		System.setProperty("masic.data", data.getPath());
		// The lookups chain tambon 10280 to amphur 1028 to province 10; soi 001 and tanon 002 are
		// found by id.
		row("tambon@address", new String[] {"id", "10280", "amphur", "1028", "name", "Thung Maha Mek"});
		row("amphur@address", new String[] {"id", "1028", "province", "10", "name", "Sathon"});
		row("province@address", new String[] {"id", "10", "name", "Bangkok"});
		row("soi@address", new String[] {"id", "001", "name", "Suan Phlu"});
		row("tanon@address", new String[] {"id", "002", "name", "South Sathon"});
		String app = "A67000001";
		row("daily256701@cunderwrite", new String[] {"policyType", "P", "policyNo", "P0000002", "planCode", "GT03"});
		row("ordmast@mstpolicy", new String[] {"policyNo", "P0000002", "planCode", "GT03"});
		row("appln6701@cunderwrite", new String[] {"applicationNo", app, "policyNo", "P0000002", "planCode", "GT03"});
		// Payer type P with sequence 01 lines up with the person row of type P and sequence 01.
		row("payer6701@cunderwrite", new String[] {"applicationNo", app, "sequence", "01", "payerType", "P"});
		row("person6701@cunderwrite", new String[] {"applicationNo", app, "type", "P", "sequence", "01", "firstName", "Manee", "lastName", "Meena"});
		// Each address line starts with a tag, read from the expected fields: N number, F floor, M
		// moo, S soi id, A road id, so S001 yields Suan Phlu and A002 South Sathon.
		row("adr6701@cunderwrite", new String[] {"applicationNo", app, "addressType", "P", "sequence", "1",
			"address", "N99/12\nF12\nM3\nS001\nA002", "tumbon", "10280", "zipCode", "10120"});
		row("phone6701@cunderwrite", new String[] {"applicationNo", app, "addressType", "P", "sequence", "1", "type", "M", "phoneNo", "0812345678"});

		UpdateLossData.main(new String[] {"256701"});

		Mrecord e = Masic.opens("employer@mstperson");
		assertTrue(e.equal("P0000002"));
		// The mobile number 0812345678 is expected back as 08-1234-5678, and the district comes
		// from tambon 10280.
		String[] want = {"number", "99/12", "floor", "12", "moo", "3", "soi", "Suan Phlu", "road", "South Sathon",
			"district", "Thung Maha Mek", "amphur", "Sathon", "province", "Bangkok", "zipCode", "10120", "phoneNo", "08-1234-5678"};
		// want holds name and value pairs, so the loop steps by two.
		for (int i = 0; i < want.length; i += 2)
			assertEquals(want[i + 1], e.get(want[i]).trim(), want[i]);
	}
}
