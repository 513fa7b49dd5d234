/*
 * Runs RteUpdateConsult through RteHost with a Vector of reply arrays and the flag "false", and
 * expects Boolean.FALSE when one reply has no job row.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteUpdateConsultTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Each test points masic.data at its own temporary directory, so its tables start empty.
		System.setProperty("masic.data", data.getPath());
	}

	// A reply whose first row finds no job row is not saved whole, though the last row is.
	@Test
	void aRowWithoutJobRowFailsTheReply()
	{
		Vector v = new Vector();
		// For i = 1 and 2 this seeds consult and preunderwrt rows for A00000001 and A00000002, and
		// adds an eight-field reply for each.
		for (int i = 1; i <= 2; i++) {
			row("consult@cunderwrite", new String[] { "referenceNo", "A0000000" + i, "receiveDate", "25670105", "jobNo", "01", "seqNo", "01" });
			row("preunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "applicationNo", "A0000000" + i, "inYYMM", "256701" });
			v.add(new String[] { "A0000000" + i, "25670105", "01", "01", "25670110", "R", "25670120", "01" });
		}
		// Only A00000002 gets a job6701 row, so the first reply finds none.
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000002", "seqNo", "01", "psReceiveDate", "00000000" });
		// The argument is an Object array: the reply Vector, then the flag as the string "false".
		Result r = RteHost.run("rte.bl.underwrite.content.RteUpdateConsult", new Object[] { v, "false" });
		assertEquals(Boolean.FALSE, r.value());
	}
}
