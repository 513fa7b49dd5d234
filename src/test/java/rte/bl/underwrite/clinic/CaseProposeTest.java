/*
 * Runs three RteHost calls in order against an empty data directory. Mode 1 of RteSaveCasePropose,
 * with a blank reference, saves a case and returns C000001. Mode 2 edits that reference, changing
 * the first name. Mode 0 of RteSearchCasePropose then finds exactly one row by the reference,
 * carrying the edited name.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A proposed case is saved as C000001, edited by its reference and date, and found by its reference (clinic_propose referenceNo T 7). */
public class CaseProposeTest
{
	@TempDir
	File data;

	@Test
	void aSavedCaseIsEditedAndFoundByItsReference()
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteSaveCasePropose",
			new String[] { "1", "", "Mr.", "Anan", "Dee", "25670105", "25670106", "Dr. A", "" });
		// On empty tables the first saved case is numbered C000001, which the later calls depend
		// on.
		assertEquals("C000001", r.value());
		r = RteHost.run("rte.bl.underwrite.clinic.RteSaveCasePropose",
			new String[] { "2", "C000001", "Mr.", "Somchai", "Dee", "25670105", "25670106", "Dr. A", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.clinic.RteSearchCasePropose", new String[] { "0", "C000001", "" });
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Index 2 holds the first name, trimmed because the stored field may carry padding;
		// Somchai shows the edit replaced the saved Anan.
		assertEquals("Somchai", ((String[]) v.get(0))[2].trim());
	}
}
