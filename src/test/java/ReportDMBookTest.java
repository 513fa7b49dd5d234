/*
 * Runs ReportDMBook and then SearchDMCustomerByPolicy as child JVMs over one DM policy whose
 * owner, nameID N1, also holds a second in-force policy seeded after it. ReportDMBook must write
 * an empty DM.csv, and SearchDMCustomerByPolicy two lines.
 */
import static manit.TestData.row;
import static manit.TestData.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReportDMBook lists DM owners with no agent policy, SearchDMCustomerByPolicy those with one. */
public class ReportDMBookTest
{
	@TempDir
	File data;

	/**
	 * Starts program with this class path and data directory, fails on a non-zero result, and
	 * returns the named file the program wrote in the data directory.
	 */
	String runIn(String program, String file) throws Exception
	{
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), program);
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		return new String(Files.readAllBytes(new File(data, file).toPath()), "UTF-8");
	}

	@Test
	void anAgentPolicyAfterTheDMPolicyCounts() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "nameID", "N1", "policyStatus1", "I" });
		// This second in-force policy of the same nameID is the agent policy the owner holds.
		row("ordmast@mstpolicy", new String[] { "policyNo", "12345678", "nameID", "N1", "policyStatus1", "I" });
		assertEquals("", runIn("ReportDMBook", "DM.csv"));
		// The second program's file must hold two newline-separated lines for this one owner.
		assertEquals(2, runIn("SearchDMCustomerByPolicy", "DMPolicy1.csv").split("\n").length);
	}
}
