/*
 * Links policy 10000001 in backupstatus through ordmast, name and person to the reference ID
 * 3100500123456, and seeds a laundertrans row for that ID dated 25560528. It runs ListBackup's
 * main and checks the row's referenceNo.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ListBackup (its main) adds the policy to the reference of its insured's screening of 28 May 2556. */
public class ListBackupTest
{
	@TempDir
	File data;

	@Test
	void screeningReferenceTakesThePolicy()
	{
		System.setProperty("masic.data", data.getPath());
		row("backupstatus@amlo", new String[] { "policyNo", "10000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "3100500123456" });
		// The idNo equals the referenceID reached from the policy through nameID N1 and personID
		// P1.
		row("laundertrans@amlo", new String[] { "transactionDate", "25560528", "idNo", "3100500123456", "referenceNo", "560510000001" });
		ListBackup.main(new String[0]);
		Mrecord l = Masic.opens("laundertrans@amlo");
		assertTrue(l.first());
		// The policy number must follow the existing referenceNo 560510000001 after a colon.
		assertEquals("560510000001:10000001", l.get("referenceNo").trim());
	}
}
