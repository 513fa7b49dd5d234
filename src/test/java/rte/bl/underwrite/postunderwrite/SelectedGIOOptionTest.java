/*
 * Runs SelectedGIOOption's main in a separate JVM against a policy, a person and three GIO_Cancer
 * riders with premium rates, then checks the "output-" line the child prints. The child gets the
 * test's class path and the temporary directory as its masic.data. Its output is captured to a
 * file in that directory and read back after it exits.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SelectedGIOOption from its main, in a child program (RiderType reads the GIO cancer riders once). */
public class SelectedGIOOptionTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Set for the rows written in this JVM. The child process receives the same path through
		// its own -D option.
		System.setProperty("masic.data", data.getPath());
	}

	// the premiums of all three GIO cancer riders are returned, after the disability and class premiums
	@Test
	void everyRiderPremiumIsReturned() throws Exception
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1", "insuredAge", "30", "sum", "1",
			"mode", "0", "occupationType", "1", "dueDate", "25680101", "planCode", "AA" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "X1" });
		row("person@mstperson", new String[] { "personID", "X1", "sex", "1" });
		String[] riders = { "GC01", "GC02", "GC03" };
		for (int i = 0; i < riders.length; i++) {
			row("riderspec@insure", new String[] { "riderType", riders[i], "groups", "GIO_Cancer" });
			// Rates are written for age 31 while the policy holds 30. The rates 100000, 200000 and
			// 300000 are expected back in rider order as 000000100, 000000200 and 000000300.
			row("pmrate@commontable", new String[] { "planCode", riders[i], "insuredAge", "31", "typex", "1", "mode", "0",
				"premium", String.valueOf((i + 1) * 100000) });
		}
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.postunderwrite.SelectedGIOOption", "P0000000", "1");
		// Standard error is merged into the same file, so a failing child's trace appears in the
		// assertion message.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// The child must end with exit status 0 before its output is read.
		assertEquals(0, run(pb));
		String text = new String(Files.readAllBytes(new File(data, "out.txt").toPath()), "UTF-8");
		// The run is given P0000000, yet the expected line names P0000001, the one policy written
		// here.
		assertTrue(text.contains("output- P0000001 0 0 000000100 000000200 000000300"), text);
	}
}
