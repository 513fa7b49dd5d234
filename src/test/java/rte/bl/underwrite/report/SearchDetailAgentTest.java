/*
 * Runs SearchDetailAgent in a child JVM for agent file A over period 256701 to 256701 and checks
 * that it writes one line. The input outfileA.txt lists two policies, each prefixed with type O.
 * Only 10000001 has an ordmast row, which links through its nameID to a person row.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchDetailAgent as its main runs: one line for each policy of the agent file found in a master. */
public class SearchDetailAgentTest
{
	@TempDir
	File data;

	@Test
	void onlyThePolicyInTheMasterIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "X" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI" });
		// Each input line is a one-letter type followed by the eight-digit policy number, ended by
		// CRLF.
		write(new File(data, "outfileA.txt"), "O10000001\r\nO10000002\r\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.SearchDetailAgent", "A", "256701", "256701");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "fileA.txt").toPath()), "UTF-8");
		// Only one line is expected, because 10000002 has no master row.
		assertEquals(1, out.split("\r\n").length, out);
		assertEquals("10000001:", out.substring(0, 9));
	}
}
