/*
 * Seeds one workreins row and one reinsure row, each with birth date 25370101. It runs DOBRe in a
 * separate JVM against the same temp data folder and then reopens both tables. The first row of
 * each must hold 19940101, which is the year 2537 less 543 with month and day kept.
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

/** DOBRe turns Buddhist-era birth dates of workreins and reinsure into Christian-era ones. */
public class DOBReTest
{
	@TempDir
	File data;

	@Test
	void theChangedBirthDatesAreWrittenBack() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("workreins@cunderwrite", new String[] { "applicationNo", "A67000001", "birthDate", "25370101" });
		row("reinsure@cunderwrite", new String[] { "cession", "C1", "birthDate", "25370101" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "DOBRe");
		// Output and errors go to out.txt in the temp folder, so nothing is printed into this run.
		pb.redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// The child's exit code must be 0 before its writes are checked.
		assertEquals(0, run(pb));
		Mrecord w = Masic.opens("workreins@cunderwrite");
		assertTrue(w.first());
		assertEquals("19940101", w.get("birthDate"));
		Mrecord r = Masic.opens("reinsure@cunderwrite");
		assertTrue(r.first());
		assertEquals("19940101", r.get("birthDate"));
	}
}
