/*
 * Writes one policy with its contact address and home phone, then runs the telephone insert task
 * twice with U, each time passing the new and the previous number. It checks that remarktelephone
 * holds one row per change, with sequences 1 and 2.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on cumis tables: the remarks of a policy's telephone changes. */
public class CumisCatalogJobsTest
{
	@TempDir
	File data;

	@Test
	void eachPhoneChangeOfAPolicyGetsTheNextRemarkSequence()
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "contactAddressID", "A000000001" });
		row("telephone@mstperson", new String[] { "addressID", "A000000001", "phoneType", "H", "sequence", "01", "phoneNo", "021111111" });
		RteHost.run("rte.bl.underwrite.newmis.RteInsertTelephone", new String[] { "U", "P0000001", "022222222", "021111111",
				"A000000001", "1", "0000001", "H:home", "H", "", "" });
		// The second call's old number, 022222222, is the first call's new one.
		RteHost.run("rte.bl.underwrite.newmis.RteInsertTelephone", new String[] { "U", "P0000001", "023333333", "022222222",
				"A000000001", "1", "0000001", "H:home", "H", "", "" });
		Mrecord r = Masic.opens("remarktelephone@cumis");
		String got = "";
		// Joins each row as its trimmed sequence, a space, the new number and a semicolon.
		for (boolean ok = r.first(); ok; ok = r.next())
			got += r.get("sequence").trim() + " " + r.get("newPhoneNo").trim() + ";";
		assertEquals("1 022222222;2 023333333;", got);
	}
}
