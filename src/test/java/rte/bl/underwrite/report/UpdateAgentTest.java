/*
 * Both tests run UpdateAgent in a child JVM inside the temp directory, passing a file letter and
 * two six-digit period arguments. The program reads outfile<letter>.txt of O-prefixed policy
 * numbers and writes file<letter>.txt, which the test then reads. Policy, name and void rows are
 * seeded in the data directory passed with -Dmasic.data. The child's console output goes to
 * out.txt.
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

/** UpdateAgent as its main runs: each policy of the file is printed once, a policy with no name not at all. */
public class UpdateAgentTest
{
	@TempDir
	File data;

	@Test
	void aVoidedPolicyIsPrintedOnceAndOneWithNoNameNever() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "X" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "nameID", "N1", "policyStatus1", "I" });
		// N3 has no name row, so this policy is expected to appear nowhere in the output.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000003", "nameID", "N3", "policyStatus1", "I" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI" });
		write(new File(data, "outfileA.txt"), "O10000001\r\nO10000002\r\nO10000003\r\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.UpdateAgent", "A", "255112", "255111");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "fileA.txt").toPath()), "UTF-8");
		// 10000001 and 10000002 once each; 10000003, with no name row, not at all
		assertEquals(2, out.split("\r\n", -1).length - 1, out);
	}

	@Test
	void aPolicyVoidedInTheRangeIsMarkedCWithTheVoidDetail() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N1", "policyStatus1", "X" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "SOMCHAI" });
		// The file suffix 5102 is the last four digits of the period 255102 passed below, and
		// voidDate falls in that same period.
		row("voiordo5102@cclaim", new String[] { "claimType", "A", "policyNo", "10000001", "voidDate", "25510215", "detail", "VOIDED" });
		write(new File(data, "outfileB.txt"), "O10000001\r\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.report.UpdateAgent", "B", "255101", "255102");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "fileB.txt").toPath()), "UTF-8");
		// unit C and the void's detail
		assertTrue(out.contains(":X:C:") && out.contains(":VOIDED:"), out);
	}
}
