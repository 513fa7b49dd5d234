/*
 * Runs ReadConsult's main in this process over one consult row and its matching post-underwrite
 * job. It compares the whole consult.txt against one expected line. The file is written to the
 * JVM's working folder, not the data folder, so it is deleted in a finally block.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadConsult (its main) writes the open job-19 consult of a post case (referenceNo T 9, policyNo T 8) to consult.txt. */
public class ReadConsultTest
{
	@TempDir
	File data;

	@Test
	void openPostConsultIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The jobNo 19 and receiveDate 25670105 must match the post job below for the consult to
		// count as open.
		row("consult@cunderwrite", new String[] { "referenceNo", "P0000001", "consultDate", "25670110", "processNo", "03", "commanderID", "9000001",
			"receiveDate", "25670105", "jobNo", "19", "toConsultDate", "25670111" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "receiveDate", "25670105", "jobNo", "19" });
		File out = new File("consult.txt");
		try {
			ReadConsult.main(new String[0]);
			// referenceNo is followed by a blank before the first bar, while the other fields are
			// not; the line ends with one newline.
			assertEquals("referenceNo:P0000001 |commanderID:9000001|toConsultDate:25670111\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		}
		finally {
			out.delete();
		}
	}
}
