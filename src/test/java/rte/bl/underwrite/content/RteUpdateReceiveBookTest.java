/*
 * Each test seeds a document row, the application or job-step rows it leads to, and a one-element
 * Vector of four strings for RteUpdateReceiveBook. It then reads back the job step's
 * psReceiveDate. The first test uses a nine-character application reference. The second uses an
 * eight-character policy reference, for which the step lives in unwjobprocess.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateReceiveBook stamps a received document and the job step of its application. */
public class RteUpdateReceiveBookTest
{
	@TempDir
	File data;

	@Test
	void theJobStepOfTheApplicationsMonthGetsTheReceiveDate()
	{
		// the application came in 256712 (preunderwrt's six-wide inYYMM): its steps are in job6712
		System.setProperty("masic.data", data.getPath());
		// The document's reference 000000001 is the application number, and its seqNo 01 matches
		// the job step seeded below.
		row("document@cunderwrite", new String[] { "documentNo", "D00000000000001", "referenceNo", "000000001", "status", "S", "seqNo", "01",
			"firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// The store suffix 6712 is the last four characters of the inYYMM value 256712.
		row("appln6712@cunderwrite", new String[] { "applicationNo", "000000001" });
		row("preunderwrt@cunderwrite", new String[] { "applicationNo", "000000001", "inYYMM", "256712" });
		row("job6712@cunderwrite", new String[] { "applicationNo", "000000001", "seqNo", "01", "processNo", "02" });
		Vector v = new Vector();
		// The four strings are the document number, the receive date to stamp, a form text and the
		// name.
		v.addElement(new String[] { "D00000000000001", "25671215", "X FORM", "SOMCHAI JAIDEE" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteUpdateReceiveBook", new Object[] { v });
		// A successful run answers Boolean.TRUE.
		assertEquals(Boolean.TRUE, r.value());
		Mrecord j = Masic.opens("job6712@cunderwrite");
		assertTrue(j.first());
		assertEquals("25671215", j.get("psReceiveDate"));
	}

	@Test
	void aPolicysDocumentGetsItsUnderwriterJobStepReceiveDate()
	{
		System.setProperty("masic.data", data.getPath());
		// The row's receiveDate, jobNo and seqNo match the unwjobprocess row, which ties the
		// document to that step.
		row("document@cunderwrite", new String[] { "documentNo", "D00000000000002", "referenceNo", "90000001", "receiveDate", "25671201", "status", "S", "jobNo", "01", "seqNo", "01",
			"firstName", "SOMCHAI", "lastName", "JAIDEE" });
		// the document keeps the receive date of its job step (JobDistributor.insertDocument)
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "90000001", "receiveDate", "25671201", "jobNo", "01", "seqNo", "01" });
		Vector v = new Vector();
		v.addElement(new String[] { "D00000000000002", "25671215", "X FORM", "SOMCHAI JAIDEE" });
		// The answer is not checked. Only the job step's new date matters here.
		RteHost.run("rte.bl.underwrite.content.RteUpdateReceiveBook", new Object[] { v });
		Mrecord j = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(j.first());
		// The date comes from the second string of the passed array, 25671215.
		assertEquals("25671215", j.get("psReceiveDate"));
	}
}
