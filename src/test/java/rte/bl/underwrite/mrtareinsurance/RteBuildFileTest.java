package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteBuildFile builds the MRTA files a month lacks and records the month in mrtaprocess. */
public class RteBuildFileTest
{
	@TempDir
	File data;

	// a month whose mrtaaatrans file already holds rows keeps them, and its process record is written
	@Test
	void builtAaTransKeepsItsRows()
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtaaatrans202401@cunderwrite", new String[] { "policyNo", "ML01", "cardCode", "AA1" });
		// RteBuildFile takes the month as yyyymm.
		RteBuildFile.main(new String[] { "202401" });
		// first() still finds the pre-existing row, so the build did not empty the file.
		assertTrue(Masic.opens("mrtaaatrans202401@cunderwrite").first());
		// The process record is keyed by the month alone.
		assertTrue(Masic.opens("mrtaprocess@cunderwrite").equal("202401"));
	}
}
