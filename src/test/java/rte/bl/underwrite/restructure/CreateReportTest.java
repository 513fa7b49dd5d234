package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CreateReport (its main, in a child process): the per-underwriter PDFs of moved jobs. */
public class CreateReportTest
{
	@TempDir
	File data;

	// each job line names the other underwriter by first and last name, one blank between
	@Test
	void jobLineNamesTheOtherUnderwriter() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111", "reserve", "P", "firstName", "Malee" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "section", "9999", "firstName", "Somchai", "lastName", "Jaidee" });
		row("restructure@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "A67000001", "jobType", "J", "newUnderwriter", "0000001",
			"oldUnderwriter", "0000002" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000001", "firstName", "Somsri" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.restructure.CreateReport");
		File out = new File(data, "out.txt");
		pb.directory(data).redirectErrorStream(true).redirectOutput(out);
		assertEquals(0, manit.TestData.run(pb));
		String s = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		assertTrue(s.contains("\nSomchai Jaidee"), s);
		assertTrue(new File(data, "report/1111/0000001_J_Receive.pdf").exists());
	}
}
