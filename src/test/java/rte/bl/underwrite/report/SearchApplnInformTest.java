/*
 * Runs SearchApplnInform in a child JVM for period 256801 and compares its whole output file. A
 * mispre_stat row of that month names application WAP000001. The ubook2568 row with that reference
 * and book type 01 gives book 000123, and each of its two bookdetail rows adds one line carrying
 * its message type.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch SearchApplnInform lists an application's inform book (type 01) with its message types. */
public class SearchApplnInformTest
{
	@TempDir
	File data;

	@Test
	void listsTheInformBookOfAnApplication() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mispre_stat256801@cunderwrite", new String[] { "applicationNo", "WAP000001", "status", "A", "employeeID", "0000009" });
		row("ubook2568@cunderwrite", new String[] { "bookNo", "000123", "referenceNo", "WAP000001", "bookType", "01", "employeeID", "0000009" });
		row("bookdetail2568@cunderwrite", new String[] { "bookNo", "000123", "messageType", "02", "sequence", "01", "messageCode", "I0001" });
		row("bookdetail2568@cunderwrite", new String[] { "bookNo", "000123", "messageType", "05", "sequence", "01", "messageCode", "I0002" });
		// the program writes inform_<period>.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.SearchApplnInform", "256801");
		// The child's working directory is the data directory, so inform_256801.txt is read from
		// there.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "inform_256801.txt").toPath()), "UTF-8");
		// Each line holds the application, the book number, the employee ID padded to eight and
		// the message type, ended by CRLF.
		assertEquals("WAP000001:000123:0000009 :02\r\nWAP000001:000123:0000009 :05\r\n", out);
	}
}
