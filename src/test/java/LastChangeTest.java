/*
 * Writes one employee and its branch to a temporary data directory, names that employee in
 * shadowlastchange.txt, runs LastChange in a separate JVM and checks the single line it writes to
 * lastchange.txt.
 */
import static manit.TestData.row;
import static manit.TestData.run;
import static manit.TestData.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LastChange (its main) writes each found employee with its branch to lastchange.txt. */
public class LastChangeTest
{
	@TempDir
	File data;

	@Test
	void foundEmployeeIsWrittenOut() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cimb", new String[] { "employeeNo", "E0000001", "branchCode", "001", "employeeID", "00012" });
		row("branch@cimb", new String[] { "branchCode", "001", "branchName", "Silom" });
		write(new File(data, "shadowlastchange.txt"), "E0000001\n");
		// The child JVM gets the same class path and data directory, so it reads the rows written
		// here; its output goes to out.txt there.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "LastChange");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		// The line is branchCode 001, then employeeID 00012, then the branch name, joined with no
		// separator; trim drops the line end.
		assertEquals("00100012Silom", new String(Files.readAllBytes(new File(data, "lastchange.txt").toPath())).trim());
	}
}
