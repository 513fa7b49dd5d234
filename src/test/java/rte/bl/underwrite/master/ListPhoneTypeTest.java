/*
 * Seeds a DM master, its policy pointing at an address, and a C phone with the 10-digit number
 * 0812345678. It runs ListPhoneType and expects that phone's type to become M.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListPhoneType (its main) types a DM policy's C phone (phoneNo T 30) by its length: 10 digits M. */
public class ListPhoneTypeTest
{
	@TempDir
	File data;

	@Test
	void mobileNumberIsTypedM()
	{
		System.setProperty("masic.data", data.getPath());
		// The dmmaster policy reaches the phone through ordmast's contactAddressID, which equals
		// the telephone row's addressID.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "contactAddressID", "A000000001" });
		row("telephone@mstperson", new String[] { "addressID", "A000000001", "phoneType", "C", "sequence", "01", "phoneNo", "0812345678" });
		ListPhoneType.main(new String[0]);
		Mrecord t = Masic.opens("telephone@mstperson");
		// Only one phone row exists, so first() lands on it.
		assertTrue(t.first());
		assertEquals("M", t.get("phoneType"));
	}
}
