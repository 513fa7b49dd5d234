/*
 * Runs Project5950 and Project7170 against postunderwrt and unwjobprocess rows keyed by an
 * eight-character policy number and checks their output. Project5950 prints to System.out, which
 * is captured here. Project7170 writes rider.txt in the working directory, and creating it is the
 * whole run.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The one-off reports that walk a job's unwjobprocess rows by the 8-wide policy number. */
public class ProcessWalkProjectsTest
{
	@TempDir
	File data;

	@Test
	void project5950ListsTheJobsStep15() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The post row and the step row share the policy number, receiveDate 25670101 and jobNo
		// 11.
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001", "receiveDate", "25670101", "jobNo", "11", "postStatus", "25" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101", "jobNo", "11", "seqNo", "01", "processNo", "15",
			"sendDate", "25670105", "psReceiveDate", "25670105" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true));
		try {
			Project5950.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Step 15's sendDate and psReceiveDate follow the policy number.
		assertTrue(b.toString().startsWith("P0000001:25670105:25670105:"), b.toString());
	}

	@Test
	void project7170JoinsTheRejectCauses() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001", "receiveDate", "25560401", "jobNo", "21" });
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "P0000001", "receiveDate", "25560401", "jobNo", "21", "seqNo", "01", "processNo", "19",
			"sendDate", "25560501" });
		// The conclusion and its cause share policyNo, concludeDate 25560501 and concludeType 19,
		// which match the step's sendDate and processNo.
		row("postconclude@cunderwrite", new String[] { "policyNo", "P0000001", "concludeDate", "25560501", "concludeType", "19", "seqNo", "01" });
		row("postconcludecause@cunderwrite", new String[] { "policyNo", "P0000001", "concludeDate", "25560501", "concludeType", "19", "causeNo", "1", "detail", "age over" });
		File out = new File("rider.txt");
		try {
			new Project7170();
			// A result of indexOf greater than 0 means the cause detail appears after a colon, not
			// at the start of the file.
			assertTrue(new String(Files.readAllBytes(out.toPath())).indexOf(":age over ") > 0);
		} finally {
			// rider.txt is written to the working directory, so it is removed even if the run or
			// the assertion fails.
			out.delete();
		}
	}
}
