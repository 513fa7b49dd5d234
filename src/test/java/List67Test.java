/*
 * Seeds two consults of process 67, each with a preunderwrt row and one job6701 row, then runs
 * List67's main with System.out sent to a buffer. Both jobs have a zero psReceiveDate; the first
 * has processNo 67 and the second has processNo 10. Only the first application may be printed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch List67 lists the consults of process 67 whose application still has a job 67 not received. */
public class List67Test
{
	@TempDir
	File data;

	@Test
	void listsEachConsultWithAnOpenJob67Once() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("consult@cunderwrite", new String[] { "referenceNo", "670000001", "processNo", "67" });
		row("consult@cunderwrite", new String[] { "referenceNo", "670000002", "processNo", "67" });
		// The preunderwrt rows carry inYYMM 256701, which matches the 6701 in the job table's
		// name.
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "670000001", "inYYMM", "256701" });
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "670000002", "inYYMM", "256701" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "670000001", "seqNo", "01", "processNo", "67", "psReceiveDate", "00000000" });
		// The second application's only job is process 10, so its consult must not be listed even
		// though the consult itself is process 67.
		row("job6701@cunderwrite", new String[] { "applicationNo", "670000002", "seqNo", "01", "processNo", "10", "psReceiveDate", "00000000" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			List67.main(new String[0]);
		}
		finally {
			// System.out is restored in finally, so a failure in main does not leave later tests
			// printing into the buffer.
			System.setOut(old);
		}
		// Carriage returns are removed, so the check holds whether lines end with CRLF or LF.
		assertEquals("670000001\n", b.toString("UTF-8").replace("\r", ""));
	}
}
