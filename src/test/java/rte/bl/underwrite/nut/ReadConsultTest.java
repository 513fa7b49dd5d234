/*
 * Seeds one consult row, runs ReadConsult.main, and compares the whole of the consult.txt it
 * writes.
 */
package rte.bl.underwrite.nut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** nut.ReadConsult (its main) writes a job-19 consult of a post case (referenceNo T 9, 8 used) once to consult.txt. */
public class ReadConsultTest
{
	@TempDir
	File data;

	@Test
	void postConsultIsWrittenOnce() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("consult@cunderwrite", new String[] { "referenceNo", "P0000001", "consultDate", "25670110", "processNo", "03", "commanderID", "9000001",
			"jobNo", "19", "toConsultDate", "25670111" });
		// A relative path, so the file lands in the process's working folder and not the temporary
		// data folder, which is why finally deletes it.
		File out = new File("consult.txt");
		try {
			ReadConsult.main(new String[0]);
			// The file is read as UTF-8 and must match exactly: the reference number followed by a
			// space, then the commander ID and the target consult date, ending in one newline.
			assertEquals("referenceNo:P0000001 |commanderID:9000001|toConsultDate:25670111\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		}
		finally {
			out.delete();
		}
	}
}
