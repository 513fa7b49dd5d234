/*
 * Seeds two workreins rows in a temporary data directory, one dated 2555 and one already in 2012
 * form, runs ReCheck in a child JVM and checks that both end at 20120301. The child gets the same
 * directory through masic.data, so the table the parent reopens is the one the child changed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReCheck (from its main) turns a workreins policyDate of 2555/2556 into its Christian year. */
public class ReCheckTest
{
	@TempDir
	File data;

	@Test
	void aConvertedPolicyDateIsLeftAsItIs() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("workreins@cunderwrite", new String[] { "applicationNo", "A00000001", "policyDate", "25550301", "effectiveDate", "25550301" });
		// This row already holds the Christian year, so it checks that a converted date is not
		// shifted again; 2555 less 543 is 2012, the value both rows must end with.
		row("workreins@cunderwrite", new String[] { "applicationNo", "A00000002", "policyDate", "20120301", "effectiveDate", "25550301" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ReCheck");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// A non-zero result from run fails the test before the table is read back.
		assertEquals(0, run(pb));
		Mrecord w = Masic.opens("workreins@cunderwrite");
		// Each get reads the row that the equal lookup by application number just before it found.
		assertTrue(w.equal("A00000001"));
		assertEquals("20120301", w.get("policyDate"));
		assertTrue(w.equal("A00000002"));
		assertEquals("20120301", w.get("policyDate"));
	}
}
