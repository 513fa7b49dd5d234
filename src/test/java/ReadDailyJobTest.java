/*
 * Seeds one daily row and two job rows for application A00000001, a process 67 remark and a
 * process 03 remark, runs ReadDailyJob over 256701 to 256701 in a child JVM, and checks daily.txt
 * for the 67 remark. The daily256701 and job6701 table names carry the same year and month as the
 * arguments.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadDailyJob (from its main) writes the marked job remarks of processes 67 and 03 of each application to daily.txt. */
public class ReadDailyJobTest
{
	@TempDir
	File data;

	@Test
	void anUnmarkedDecisionKeepsThe67Warning() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "branch", "799", "applicationNo", "A00000001", "yymm", "6701", "policyDate", "25670101" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "67", "remark", "\u0e08\u0e32\u0e01 doctor" });
		// seqNo puts this 03 decision after the 67 row, and its plain remark is the unmarked
		// decision that must not drop the 67 line.
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "02", "processNo", "03", "remark", "approved" });
		// the program writes daily.txt in its working directory: run it there
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "ReadDailyJob", "256701", "256701");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		// TIS-620 is a Thai single-byte charset, so the remark's Thai characters decode back as
		// they were written.
		String out = new String(Files.readAllBytes(new File(data, "daily.txt").toPath()), "TIS-620");
		// The expected line joins application number and remark with a colon, and out is the
		// failure message so the whole file is shown.
		assertTrue(out.contains("A00000001:\u0e08\u0e32\u0e01 doctor"), out);
	}
}
