/*
 * Runs CreateReport in a child Java process and checks that it exits with 0 and writes a PDF under
 * report/<section>/<employeeNo>_<jobType>_Receive.pdf. The child gets the test's class path and
 * masic.data, and its working folder is the data folder, so the report path is relative to that
 * folder. One test uses an S job whose applicationNo is an 8-digit policy number with a policy
 * master and a name record. The other uses a J job in month 6701 and checks the child's output for
 * the other underwriter's name.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The restructure reports (its main, a child program: it ends by System.exit). */
public class CreateReportTest
{
	@TempDir
	File data;

	// a sale job's 9-wide applicationNo holds the 8-digit policy number: its master is found
	@Test
	void saleJobFindsItsPolicyMaster() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The section 1111 and employee number 9000001 of the new underwriter become the folder
		// and file name of the expected PDF.
		row("employee@cunderwrite", new String[] { "employeeNo", "9000001", "section", "1111", "reserve", "P", "firstName", "A" });
		// jobType S with yymm 0000; the applicationNo 12345678 is also the policyNo of the ordmast
		// row.
		row("restructure@cunderwrite", new String[] { "yymm", "0000", "applicationNo", "12345678", "jobType", "S", "newUnderwriter", "9000001",
			"oldUnderwriter", "9000002" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "12345678", "planCode", "PL1", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "MALEE", "lastName", "DEE" });
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.restructure.CreateReport");
		// The child's standard output and error both go to out.txt, so the report's printed lines
		// can be read after it ends.
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		assertEquals(0, run(pb));
		assertTrue(new File(data, "report/1111/9000001_S_Receive.pdf").exists());
	}

	// each job line names the other underwriter by first and last name, one blank between
	@Test
	void jobLineNamesTheOtherUnderwriter() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "section", "1111", "reserve", "P", "firstName", "Malee" });
		// The old underwriter is in section 9999 and has a lastName, so his full name can appear
		// in the job line.
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "section", "9999", "firstName", "Somchai", "lastName", "Jaidee" });
		row("restructure@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "A67000001", "jobType", "J", "newUnderwriter", "0000001",
			"oldUnderwriter", "0000002" });
		// The month file's name carries the job's yymm 6701, and its applicationNo matches the
		// restructure row.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A67000001", "firstName", "Somsri" });
		// This run adds java.awt.headless=true to the child's options.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.restructure.CreateReport");
		File out = new File(data, "out.txt");
		pb.directory(data).redirectErrorStream(true).redirectOutput(out);
		assertEquals(0, run(pb));
		String s = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// The name must start a line and have exactly one blank between the first and last name.
		assertTrue(s.contains("\nSomchai Jaidee"), s);
		assertTrue(new File(data, "report/1111/0000001_J_Receive.pdf").exists());
	}
}
