/*
 * Writes a blank-separated list of three policy numbers and runs UpdateAgent3 in a child JVM
 * inside the temp directory with argument 1. That makes it read outfile1.txt and write file1.txt
 * there. The test then counts the output lines.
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

/** The batch UpdateAgent3 writes one line a policy of its input file. */
public class UpdateAgent3Test
{
	@TempDir
	File data;

	@Test
	void voidedPolicyOnceAndUnknownPolicyNot() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both policies share N1, which has a name row; 99999999 has no policy row at all.
		row("ordmast@mstpolicy", new String[] { "policyNo", "11111111", "nameID", "N1", "policyStatus1", "X" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "22222222", "nameID", "N1", "policyStatus1", "I" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai" });
		// The numbers are separated by runs of blanks, and there are blanks at both ends as well.
		write(new File(data, "outfile1.txt"), " 11111111   22222222   99999999  ");
		// the program reads outfile1.txt and writes file1.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.UpdateAgent3", "1");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		String out = new String(Files.readAllBytes(new File(data, "file1.txt").toPath()), "UTF-8");
		// split drops trailing empty strings, so 2 means the two known policies, each written
		// once.
		assertEquals(2, out.split("\r\n").length, out);
	}
}
