/*
 * Runs UpdateSummaryPolicy in a separate JVM, with the data directory as its working directory,
 * and checks sum_data2.txt.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.run;
import static manit.TestData.write;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateSummaryPolicy rewrites the dates of data_2.csv into sum_data2.txt; a line with a bad date is logged and left out. */
public class UpdateSummaryPolicyTest
{
	@TempDir
	File data;

	@Test
	void lineWithABadDateIsLeftOut() throws Exception
	{
		// The second line's date, 2556XX01, is not all digits, so only line A may reach the
		// output.
		write(new File(data, "data_2.csv"), "A|1111111111111|x|y|25560101|EN01|100000|I|25560201|a|b|c|25560301|d\n"
			+ "B|2222222222222|x|y|2556XX01|EN01|100000|I|25560201|a|b|c|25560301|d\n");
		// Uses the same Java and class path as the test, with masic.data passed on the command
		// line. Output and errors go to out.txt in the data directory.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "UpdateSummaryPolicy");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// An exit status of 0 is expected even with the bad line.
		assertEquals(0, run(pb));
		String text = new String(Files.readAllBytes(new File(data, "sum_data2.txt").toPath()), "UTF-8");
		assertEquals(1, text.split("\r\n").length, text);
		// 25560101 becomes 01/01/2556. The prefix is 31 characters: the 20 of A|1111111111111|x|y|
		// plus the ten of the date and its bar.
		assertEquals("A|1111111111111|x|y|01/01/2556|", text.substring(0, 31));
	}
}
