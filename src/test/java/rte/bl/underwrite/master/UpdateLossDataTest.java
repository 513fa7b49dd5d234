package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateLossData (its main) carries a month's new policies into the masters. */
public class UpdateLossDataTest
{
	@TempDir
	File data;

	// a PA policy's employer is named by its payer's first and last name, one blank between
	@Test
	void employerNamedByPayerFirstAndLastName()
	{
		System.setProperty("masic.data", data.getPath());
		String app = "A67000001";
		// The daily file is named by the argument 256701 and the application files by 6701.
		row("daily256701@cunderwrite", new String[] {"policyType", "P", "policyNo", "P0000002", "planCode", "GT03"});
		row("ordmast@mstpolicy", new String[] {"policyNo", "P0000002", "planCode", "GT03"});
		row("appln6701@cunderwrite", new String[] {"applicationNo", app, "policyNo", "P0000002", "planCode", "GT03"});
		row("payer6701@cunderwrite", new String[] {"applicationNo", app, "sequence", "01", "payerType", "P"});
		// Type P and sequence 01 match the payer row, so this person is the payer.
		row("person6701@cunderwrite", new String[] {"applicationNo", app, "type", "P", "sequence", "01", "firstName", "Somsri", "lastName", "Jaidee"});

		UpdateLossData.main(new String[] {"256701"});

		Mrecord e = Masic.opens("employer@mstperson");
		assertTrue(e.equal("P0000002"));
		// Trimmed because the field is padded. One blank lies between the two names.
		assertEquals("Somsri Jaidee", e.get("employerName").trim());
	}
}
