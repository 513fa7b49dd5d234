package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteLaundertrans_1 (through the host) lists the screenings of a date range by type. */
public class RteLaundertrans_1Test
{
	@TempDir
	File data;

	// type 1 lists the result 8 rows of the range too, though a later result 1 row lies past it
	@Test
	void typeOneListsResultEightRows() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("laundertrans@amlo", new String[] { "transactionDate", "25691201", "idNo", "1", "referenceNo", "U1:A", "result", "1" });
		// Row B, dated 25700105, lies past the range end of 25691231 and must not be listed.
		row("laundertrans@amlo", new String[] { "transactionDate", "25700105", "idNo", "2", "referenceNo", "U1:B", "result", "1" });
		row("laundertrans@amlo", new String[] { "transactionDate", "25691210", "idNo", "3", "referenceNo", "U1:C", "result", "8" });
		// The arguments are range start, range end, and the list type.
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteLaundertrans_1", new String[] { "25691201", "25691231", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Only rows A and C fall inside the range.
		assertEquals(2, v.size());
		// Field 12 is the result; C, dated 1210, comes after A, dated 1201.
		assertEquals("8", ((String[]) v.elementAt(1))[12]);
	}
}
