package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An HIV hospital added again by its name (RteAddHospital through the host) is updated, and
 * RteGetHIVHospital finds it by that name.
 */
public class RteAddHospitalTest
{
	@TempDir
	File data;

	@Test
	void hospitalIsUpdatedAndFoundByName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		manit.rte.RteHost.run("rte.bl.underwrite.report.RteAddHospital", new String[] { "10", "Hospital A", "Muang", "021111111", "Y" });
		manit.rte.RteHost.run("rte.bl.underwrite.report.RteAddHospital", new String[] { "10", "Hospital A", "Muang", "022222222", "N" });
		assertEquals(1, Files.readAllLines(new File(data, "underwrite/hivhospital.dat").toPath()).size());
		String[] r = (String[]) manit.rte.RteHost.run("rte.bl.underwrite.report.RteGetHIVHospital", new String[] { "10", "Hospital A" }).value();
		assertEquals("022222222", r[0].trim());
		assertEquals("N", r[1]);
	}
}
