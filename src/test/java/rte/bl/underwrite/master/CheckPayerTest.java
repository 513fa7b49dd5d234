/*
 * Seeds one application with a policy number, two payer rows (an O payer, then a P payer at
 * sequence 02) and the person row for sequence 02. It runs CheckPayer on 5303 and expects a payer
 * master keyed by the policy number.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CheckPayerTest
{
	@TempDir
	File data;

	// the application's first payer is not a P payer; its second, a P payer, still gets its payer master
	@Test
	void aPPayerAfterAnotherPayerGetsItsPayerMaster()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln5303@cunderwrite", new String[] { "applicationNo", "A00000001", "status", "M", "policyNo", "P0000001", "policyDate", "25530305" });
		row("payer5303@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "01", "payerType", "O" });
		row("payer5303@cunderwrite", new String[] { "applicationNo", "A00000001", "sequence", "02", "payerType", "P" });
		// Type P and sequence 02 tie this person row to the second payer row.
		row("person5303@cunderwrite", new String[] { "applicationNo", "A00000001", "type", "P", "sequence", "02", "firstName", "Somchai", "lastName", "Jaidee" });
		// The argument matches the 5303 suffix of the files seeded above.
		CheckPayer.main(new String[] { "5303" });
		assertTrue(Masic.opens("payer@mstperson").equal("P0000001"));
	}
}
