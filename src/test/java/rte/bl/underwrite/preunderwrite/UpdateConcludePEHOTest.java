package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Concluding a PEHO step in mode P (UpdateConcludePEHO through the host) removes the application
 * from pre-underwriting and takes the score off the underwriter's quota.
 */
public class UpdateConcludePEHOTest
{
	@TempDir
	File data;

	@Test
	void conclusionClearsTheCaseAndTheQuota() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A00000001", "jobNo", "01" });
		row("whowork@cunderwrite", new String[] { "jobNo", "01", "employeeNo", "0000001", "quota", "120" });
		// The third argument "5" is the score taken off the quota: 120 - 5 = 115.
		manit.rte.RteHost.run("rte.bl.underwrite.preunderwrite.UpdateConcludePEHO", new String[] { "6703", "A00000001", "5", "P0000001" });
		// The raw data file is read: no lines left means the preunderwrt row was deleted.
		assertEquals(0, Files.readAllLines(new File(data, "cunderwrite/preunderwrt.dat").toPath()).size());
		// Fields are separated by "|"; field 2 holds the quota.
		assertEquals("115", Files.readAllLines(new File(data, "cunderwrite/whowork.dat").toPath()).get(0).split("\\|")[2]);
	}
}
