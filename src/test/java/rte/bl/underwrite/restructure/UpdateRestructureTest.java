/*
 * Runs UpdateRestructure's main for month 5601 on one J job of application 256700001. That
 * application has two job rows and two documents, both owned by employee 0000777. After the run,
 * the document file should still hold exactly two rows, each owned by 0000888, the preunderwriting
 * owner.
 */
package rte.bl.underwrite.restructure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Restructuring a month moves each open document of an application to its current owner. */
public class UpdateRestructureTest
{
	@TempDir
	File data;

	@Test
	void eachDocumentIsMovedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		row("restructure@cunderwrite", new String[] { "yymm", "5601", "applicationNo", "256700001", "jobType", "J" });
		// This preunderwrt row gives 0000888 as the application's owner, which every document
		// should carry afterwards.
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000888", "applicationNo", "256700001" });
		for (int i = 1; i <= 2; i++) {
			// The two job rows (seqNo 01 and 02) and the two documents share the application and
			// the sequence numbers.
			row("job5601@cunderwrite", new String[] { "applicationNo", "256700001", "seqNo", "0" + i, "psReceiveDate", "00000000" });
			row("document@cunderwrite", new String[] { "documentNo", "D" + i, "referenceNo", "256700001", "seqNo", "0" + i, "employeeID", "0000777" });
		}
		// The run happens on another thread and fails after 20 seconds, so a run that never ends
		// fails the test instead of hanging the build.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> UpdateRestructure.main(new String[] { "5601" }));
		Mrecord d = Masic.opens("document@cunderwrite");
		int n = 0;
		// n grows after each next(), so after the loop it equals the number of rows read.
		for (boolean ok = d.first(); ok; ok = d.next(), n++)
			assertEquals("0000888", d.get("employeeID").trim(), d.get("documentNo"));
		assertEquals(2, n);
	}
}
