/*
 * Runs SearchAntiHIV in a separate JVM, because the program ends with System.exit, and checks its
 * output file for the seeded application. The unwlimit rule HIV_PROV has value 10, and the
 * application's insured address (type I) has tumbon 10010. That application is expected at the
 * start of the file.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch SearchAntiHIV lists an application whose own address is in an HIV province. */
public class SearchAntiHIVTest
{
	@TempDir
	File data;

	@Test
	void listsTheApplicationByItsOwnAddress() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("unwlimit@insure", new String[] { "rule", "HIV_PROV", "value", "10" });
		row("appln5601@cunderwrite", new String[] { "applicationNo", "A00000001", "attachment", "1", "planCode", "XX01", "payDate", "25520101" });
		row("adr5601@cunderwrite", new String[] { "applicationNo", "A00000001", "addressType", "I", "sequence", "1", "tumbon", "10010" });
		// the program writes /home/oper/fileHIV_<month>.txt and ends with System.exit
		File out = new File("/home/oper/fileHIV_5601.txt");
		// The fixed output path lies outside the temp directory, and its parent directory may not
		// exist yet.
		out.getParentFile().mkdirs();
		try {
			// The child reads this test's data directory through -Dmasic.data and uses the class
			// path from ModifyQueueDateTest; the argument 5601 is the month of appln5601 and
			// adr5601.
			ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
				"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SearchAntiHIV", "5601");
			pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
			// Exit code 0 is expected; the child's console output goes to out.txt in the data
			// directory.
			assertEquals(0, run(pb));
			assertTrue(new String(Files.readAllBytes(out.toPath()), "UTF-8").startsWith("A00000001:"));
		}
		finally {
			// The file is outside the temporary directory, so it is deleted even when an assertion
			// fails.
			out.delete();
		}
	}
}
