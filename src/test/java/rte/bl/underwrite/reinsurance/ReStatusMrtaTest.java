/*
 * Seeds a certificate with pStatus D in the reinsurance table, its mortgage record and two claims,
 * then runs ReStatusMrta.main. It checks the log lines and that the claim table is left empty.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReStatusMrta (its main): claims of a dead certificate paid after 30 Sep 2011 are deleted and logged to MrtaEditClaim.txt. */
public class ReStatusMrtaTest
{
	@TempDir
	File data;

	// each deleted claim keeps its line in the log
	@Test
	void everyDeletedClaimIsLogged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "pStatus", "D" });
		row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "00000001", "payDate1", "25541015" });
		row("mrtaclaim@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "eventDate", "25541101", "sequence", "01", "narLife", "1000" });
		row("mrtaclaim@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001", "eventDate", "25541201", "sequence", "02", "narLife", "2000" });
		// The log path is relative, so it lives in the working directory, not the temp folder. It
		// is deleted before the run and again in finally so that an earlier run's lines cannot be
		// read.
		File f = new File("MrtaEditClaim.txt");
		f.delete();
		try {
			ReStatusMrta.main(new String[0]);
			String[] lines = new String(Files.readAllBytes(f.toPath()), "UTF-8").split("\n");
			assertEquals(2, lines.length, String.join("\n", lines));
			// The first 25 characters of a line are policy, certificate, sequence and event date
			// separated by spaces; anything after them is not compared.
			assertEquals("M001 00000001 01 25541101", lines[0].substring(0, 25));
			assertEquals("M001 00000001 02 25541201", lines[1].substring(0, 25));
		}
		finally {
			f.delete();
		}
		// first returns false on an empty table, so this shows no claim row survived.
		assertFalse(Masic.opens("mrtaclaim@cunderwrite").first());
	}
}
