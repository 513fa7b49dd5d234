package rte.bl.underwrite.fatca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The FATCA report's person search (as FatcaReport.searchProcess calls it) gives a US person of the
 * year with the W9 and the documents kept under the person's reference to document.
 */
public class SearchDetailAmloFatcaTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// There is one person with status U whose reference to document is W0123456. That
		// reference has one W9 row and two documents. The third document belongs to W0123457 and
		// must not be counted.
		row("fatcaperson@amlo", new String[] { "fatcaStatusDate", "25570301", "fatcaStatus", "U", "idNo", "3100100000001",
			"firstName", "John", "referenceToDocument", "W0123456" });
		row("w9information@amlo", new String[] { "referenceNo", "W0123456", "firstName", "John" });
		row("fatcadocument@amlo", new String[] { "referenceNo", "W0123456", "seq", "01", "documentType", "9" });
		row("fatcadocument@amlo", new String[] { "referenceNo", "W0123456", "seq", "02", "documentType", "8" });
		row("fatcadocument@amlo", new String[] { "referenceNo", "W0123457", "seq", "01", "documentType", "8" });
	}

	@Test
	void personComesWithItsDocuments() throws Exception
	{
		// The year is passed as four characters. Each element is one person, with the W9 rows at
		// index 1 and the document arrays at index 2.
		Vector v = new SearchDetailAmloFatca().searchProcess("2557");
		assertEquals(1, v.size());
		Vector p = (Vector) v.get(0);
		assertEquals(1, ((Vector) p.get(1)).size());
		Vector d = (Vector) p.get(2);
		assertEquals(2, d.size());
		// Documents come in seq order, and element 1 of each array is the document type, so seq 02
		// gives "8".
		assertEquals("8", ((String[]) d.get(1))[1].trim());
	}
}
