package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** WriteCLText writes a month's reinsurance claims as pipe-separated text under a header of the field names. */
public class WriteCLTextTest
{
	@TempDir
	File data;

	// the header names the columns the rows hold, transDate left out of both (:70-75)
	@Test
	void theHeaderHasAColumnForEachValueOfARow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// An absolute path outside the temporary directory; mkdirs makes it when it is absent.
		File dir = new File("/logfile/underwrite");
		dir.mkdirs();
		row("claim209901@cunderwrite", new String[] { "cession", "C00001", "policyNo", "P0000001", "companyCode", "SR", "transDate", "25670105", "name", "SOMCHAI" });
		String[] f = { "clm", "Scl", "Mcl", "Tcl" };
		try {
			Result r = RteHost.run("rte.bl.underwrite.reinsurance.WriteCLText", new Object[] { "209901" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			List<String> lines = Files.readAllLines(new File(dir, "clm209901.txt").toPath());
			// The limit -1 keeps trailing empty fields, so an empty last value still counts as a
			// column.
			assertEquals(lines.get(0).split("\\|", -1).length, lines.get(1).split("\\|", -1).length, lines.get(0));
		}
		finally {
			// These files are deleted even when the run fails, because they sit outside the
			// temporary directory.
			for (int i = 0; i < f.length; i++)
				new File(dir, f[i] + "209901.txt").delete();
		}
	}
}
