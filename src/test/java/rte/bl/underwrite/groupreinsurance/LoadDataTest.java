package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LoadData (its main, which reads policyRe.csv from the working folder: run apart) loads the group reinsurance files. */
public class LoadDataTest
{
	@TempDir
	File data;

	// a related policy loaded with its main policy is linked to that main policy
	@Test
	void aChildPolicyGetsItsMainPolicyRow() throws Exception
	{
		// row() writes into the folder named by masic.data, so it is set before any row is added.
		System.setProperty("masic.data", data.getPath());
		// Policies 10001 and 10002 each get a policy row and an insured row for polyear 01.
		for (int i = 1; i <= 2; i++) {
			row("policy@glife", new String[] { "polno", "1000" + i });
			row("insured@glife", new String[] { "polno", "1000" + i, "polyear", "01" });
		}
		// Names 10001 as the main policy and 10002 as its related policy.
		row("mpolno@glife", new String[] { "mpolno", "10001", "cpolno", "10002" });
		// Two semicolon-separated lines whose fourth field is the policy number, one line per
		// policy.
		Files.write(new File(data, "policyRe.csv").toPath(), "x;x;x;10001;x;50;;0;1;1;1\nx;x;x;10002;x;50;;0;1;1;1\n".getBytes());
		// LoadData runs in its own JVM with the same class path and data folder; headless mode
		// keeps it from needing a display.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.groupreinsurance.LoadData");
		// The working folder is the data folder, where policyRe.csv was written; the child's
		// output goes to out.txt.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, manit.TestData.run(pb));
		Mrecord m = Masic.opens("groupreinsmainpol@groupreinsurance");
		// The key is the related policy number followed by its polyear: "10002" + "01" =
		// "1000201".
		assertTrue(m.equal("1000201"), "no main-policy row");
		assertEquals("10001", m.get("mpolno"));
	}
}
