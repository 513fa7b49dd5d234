/*
 * Seeds daily policy rows for one month and runs ReadEZ over a from/to date range as a separate
 * Java process with the same class path. The child's working folder is set to the temporary data
 * folder, which is where the output file is expected. Each test reads that file back and checks
 * its lines and pipe-delimited fields.
 */
package rte.bl.underwrite.nut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The EZ policy list of a month range, written to EZ<from>-EZ<to>.txt in the working folder. */
public class ReadEZTest
{
	@TempDir
	File data;

	@Test
	void anEZPolicyOfTheMonthIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256801@cunderwrite", new String[] { "policyNo", "P0000001", "planCode", "EZ", "policyDate", "05", "yymm", "6801" });
		// Plan TX1 is not EZ, so the file is expected to hold a single line without this row.
		row("daily256801@cunderwrite", new String[] { "policyNo", "P0000002", "planCode", "TX1", "policyDate", "06", "yymm", "6801" });
		// The child JVM gets the data folder through -D, because setProperty above affects only
		// this process.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.nut.ReadEZ", "25680101", "25680131");
		// Output and errors go to out.txt so the child never waits on an unread pipe. The working
		// folder decides where the EZ file is written.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// A nonzero exit code fails the test here, before any file is read.
		assertEquals(0, run(pb));
		// Both bounds fall in month 256801, so the file is named EZ256801-EZ256801.txt.
		String out = new String(Files.readAllBytes(new File(data, "EZ256801-EZ256801.txt").toPath()), "UTF-8");
		assertTrue(out.startsWith("branch:"), out);
		assertEquals(1, out.split("\n").length, out);
		// The policy number sits between pipes after the first column.
		assertTrue(out.indexOf("|P0000001|") > 0, out);
	}

	// a policy missing from ordmast is written with no status, not the status of the one before it
	@Test
	void aPolicyMissingFromOrdmastHasNoStatus() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256801@cunderwrite", new String[] { "policyNo", "P0000001", "planCode", "EZ", "policyDate", "05", "yymm", "6801" });
		row("daily256801@cunderwrite", new String[] { "policyNo", "P0000002", "planCode", "EZ", "policyDate", "06", "yymm", "6801" });
		// Only P0000001 has an ordmast row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "policyStatus1", "I" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.nut.ReadEZ", "25680101", "25680131");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String[] lines = new String(Files.readAllBytes(new File(data, "EZ256801-EZ256801.txt").toPath()), "UTF-8").split("\n");
		assertEquals(2, lines.length);
		assertEquals("I", lines[0].split("\\|")[18]);
		assertEquals("", lines[1].split("\\|")[18]);
	}
}
