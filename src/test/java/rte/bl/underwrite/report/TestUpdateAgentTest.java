/*
 * Both tests write an input file outfile<letter>.txt of O-prefixed policy numbers in the temp
 * directory. They run TestUpdateAgent there in a child JVM with that letter as its argument and
 * check what it prints, captured in out.txt. Policy, name and void rows come from the data
 * directory passed with -Dmasic.data. The child runs on the test's own class path.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestUpdateAgent as its main runs: each policy of the file is printed once, a policy with no name not at all. */
public class TestUpdateAgentTest
{
	@TempDir
	File data;

	@Test
	void aVoidedPolicyIsPrintedOnceAndOneWithNoNameNever() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// 10000001 is voided (X) and has a name; 10000002 is in force, but its nameID N2 has no
		// name row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "X" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N2", "policyStatus1", "I" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI" });
		// Each line is O plus an eight-digit policy number, ending in CRLF.
		write(new File(data, "outfileA.txt"), "O10000001\r\nO10000002\r\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.TestUpdateAgent", "A");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "out.txt").toPath()), "UTF-8");
		// Splitting on a newline followed by 1000000, with limit -1 so trailing empty parts are
		// kept, gives one more part than there are printed policy lines; exactly one is expected,
		// for 10000001.
		assertEquals(1, out.split("\n1000000", -1).length - 1, out);
	}

	@Test
	void aPolicyVoidedInTheRangeIsMarkedCWithTheVoidDetail() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "X" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI" });
		// A void row for 10000001 with claim type A and detail VOIDED, the text the assertion
		// below looks for.
		row("voiordo5012@cclaim", new String[] { "claimType", "A", "policyNo", "10000001", "voidDate", "25501215", "detail", "VOIDED" });
		write(new File(data, "outfileB.txt"), "O10000001\r\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.TestUpdateAgent", "B");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "out.txt").toPath()), "UTF-8");
		// unit C and the void's detail
		assertTrue(out.contains(":X:C:") && out.contains(":VOIDED"), out);
	}
}
