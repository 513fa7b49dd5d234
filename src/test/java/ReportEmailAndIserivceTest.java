import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReportEmailAndIserivce (its main, in a child JVM that reads member.csv from its directory): in-force counts by type. */
public class ReportEmailAndIserivceTest
{
	@TempDir
	File data;

	// an in-force 90 policy is counted and printed as type O with its member count
	@Test
	void countsArePrintedByType() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "idNo", "3100100000001", "referenceNo", "560100001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I" });
		// member.csv is read from the child's working directory, which is the data directory.
		TestData.write(new File(data, "member.csv"), "3100100000001\n");
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ReportEmailAndIserivce");
		File out = new File(data, "out.txt");
		pb.directory(data).redirectErrorStream(true).redirectOutput(out);
		assertEquals(0, TestData.run(pb));
		String s = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// Expects the line O,1,0,1; each count may have leading zeros and trailing blanks.
		assertTrue(Pattern.compile("(?m)^O,0*1 *,0*0 *,0*1 *$").matcher(s).find(), s);
	}
}
