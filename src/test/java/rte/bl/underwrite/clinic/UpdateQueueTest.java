/*
 * Runs UpdateQueue through RteHost with a doctor list whose first entry has no insured, and checks
 * that the entry after it is still handled. Queue and insured rows are written positionally with
 * rowInOrderUnchecked into a per-test data directory.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowInOrderUnchecked;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateQueue, through the host: an unknown reference first does not hide the queued cases after it. */
public class UpdateQueueTest
{
	@TempDir
	File data;

	@Test
	void casesAfterAnUnknownReferenceAreCounted()
	{
		System.setProperty("masic.data", data.getPath());
		rowInOrderUnchecked("clinic_clinicqueue@cunderwrite", new String[] { "N", "25670105", "670000001", "090000" });
		// The insured fields are positional, and the fourth value, 01, is the one expected back at
		// index 1 of the result row.
		rowInOrderUnchecked("clinic_insured@cunderwrite", new String[] { "670000001", "1", "25670105", "01", "", "1" });
		Vector list = new Vector();
		list.addElement(new String[] { "679999999", "Dr Unknown" });
		list.addElement(new String[] { "670000001", "Dr Anan" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.UpdateQueue", new Object[] { list });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// The unknown reference 679999999 yields no result row, so only 670000001's row, naming Dr
		// Anan, comes back.
		assertEquals(1, v.size());
		assertEquals("Dr Anan", ((String[]) v.elementAt(0))[0].trim());
		assertEquals("01", ((String[]) v.elementAt(0))[1]);
		Mrecord ci = Masic.opens("clinic_insured@cunderwrite");
		ci.equal("670000001");
		// The insured's doctor field is updated as well, not only the returned list.
		assertEquals("Dr Anan", ci.get("doctor").trim());
	}
}
