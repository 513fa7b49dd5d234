/*
 * Puts one postold row of a policy starting with 3 into the temp tables, runs ClearPost, and reads
 * the first postunderwrt row back. Its employee ID, post status and job status must equal those of
 * the old row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ClearPost (its main) moves the old post rows of policies 3... back into postunderwrt whole. */
public class ClearPostTest
{
	@TempDir
	File data;

	@Test
	void oldPostRowKeepsItsEmployeeAndStatus()
	{
		System.setProperty("masic.data", data.getPath());
		row("postold@cunderwrite", new String[] { "employeeID", "0000123", "policyNo", "30000001", "receiveDate", "25520301", "jobNo", "11",
			"postStatus", "01", "jobStatus", "05", "policyPeriod", "255202" });
		ClearPost.main(new String[0]);
		Mrecord p = Masic.opens("postunderwrt@cunderwrite");
		assertTrue(p.first());
		// Trimmed, so padding of the employee field does not affect the comparison; the two
		// statuses are compared as stored.
		assertEquals("0000123", p.get("employeeID").trim());
		assertEquals("01", p.get("postStatus"));
		assertEquals("05", p.get("jobStatus"));
	}
}
