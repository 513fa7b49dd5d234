/*
 * Calls SearchConsultingByID through RteHost with commander 9000001, over two consults of that
 * commander whose applications are both queued in preunderwrt for 255601. Only the second has a
 * row in appln5601, and the result is a Vector of Object arrays, one per listed consult.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchConsultingByID (through the host): the consults under a commander, one row each. */
public class SearchConsultingByIDTest
{
	@TempDir
	File data;

	// a queued reference missing from the monthly appln file is left out; the others are still listed
	@Test
	void referenceMissingFromApplnIsSkipped()
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "9000001", "section", "1000" });
		row("consult@cunderwrite", new String[] { "referenceNo", "A00000001", "commanderID", "9000001", "firstName", "Somchai" });
		row("consult@cunderwrite", new String[] { "referenceNo", "A00000002", "commanderID", "9000001", "firstName", "Malee" });
		row("preunderwrt@cunderwrite", new String[] { "applicationNo", "A00000001", "inYYMM", "255601", "queueDate", "25560110", "jobStatus", "01" });
		row("preunderwrt@cunderwrite", new String[] { "applicationNo", "A00000002", "inYYMM", "255601", "queueDate", "25560110", "jobStatus", "01" });
		// The table name appln5601 carries the 5601 of inYYMM 255601, so only A00000002 can be
		// found there.
		row("appln5601@cunderwrite", new String[] { "applicationNo", "A00000002", "payDate", "25560105" });
		Result r = RteHost.run("SearchConsultingByID", "9000001");
		// A non-zero status fails the test with the returned value shown as the message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Element 1 of each row array is the reference number, and A00000002 is the only one left.
		assertEquals("A00000002", ((Object[]) v.elementAt(0))[1]);
	}
}
