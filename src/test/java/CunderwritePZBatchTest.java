/*
 * Queues two applications in tmppreunderwrt under month 256703 and stores them in appln6703, one
 * at branch 732 and one at branch 101. With System.out captured, List732 must print only the
 * branch 732 application, as the branch followed by the application number.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs on cunderwrite tables p to z: the branch 732 list of queued applications. */
public class CunderwritePZBatchTest
{
	@TempDir
	File data;

	@Test
	void list732ReadsEachQueuedApplicationFromItsMonth()
	{
		System.setProperty("masic.data", data.getPath());
		// inYYMM 256703 matches the table name appln6703 where both applications are stored.
		row("tmppreunderwrt@cunderwrite", new String[] { "applicationNo", "670000001", "inYYMM", "256703" });
		row("tmppreunderwrt@cunderwrite", new String[] { "applicationNo", "670000002", "inYYMM", "256703" });
		row("appln6703@cunderwrite", new String[] { "applicationNo", "670000001", "branch", "732" });
		row("appln6703@cunderwrite", new String[] { "applicationNo", "670000002", "branch", "101" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// This PrintStream and b.toString() both use the platform default charset, so they decode
		// alike.
		System.setOut(new PrintStream(b));
		try {
			List732.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("732 670000001", b.toString().trim());
	}
}
