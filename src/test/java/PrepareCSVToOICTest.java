/*
 * Runs PrepareCSVToOIC in a separate JVM over a daily row, an application row and an address row
 * of month 6701. It then checks the first line of the CSV file written into the data directory.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PrepareCSVToOIC (its main, in a folder of its own) writes the OIC policies of a month's daily file to a CSV file. */
public class PrepareCSVToOICTest
{
	@TempDir
	File data;

	@Test
	void effectiveDateIsWrittenWithTheChristianYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "policyNo", "OIC00001", "yymm", "6701", "applicationNo", "670000001",
			"effectiveDate", "25670115", "idNo", "3100100000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "670000001", "firstName", "Somchai", "lastName", "Dee" });
		row("adr6701@cunderwrite", new String[] { "applicationNo", "670000001", "addressType", "I", "sequence", "1",
			"address", "N12", "zipCode", "10110" });
		// The child gets the test's classpath and runs inside the temp folder, so the CSV is
		// written there. Its arguments, the date and 1, show up in the file name.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "PrepareCSVToOIC", "25670115", "1");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		// The file is read as TIS-620, the charset it is expected in.
		String csv = new String(Files.readAllBytes(new File(data, "micro100125670115-1.csv").toPath()), "TIS-620");
		// The Buddhist-era date 25670115 is written as 20240115 (2567 - 543 = 2024), followed by
		// the date one year later, 20250115.
		assertTrue(csv.startsWith("1,OIC00001,20240115,20250115,3100100000001,"), csv);
	}
}
