/*
 * Runs SearchDetailAmloFatca through RteHost for year 2557 and checks its nested result. A FATCA
 * person with a status date in that year refers to a W-9 row and a document row through reference
 * W0123456. Each result element is a Vector holding the person's fields, the W-9 rows and the
 * document rows.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The AMLO FATCA detail task, through the host: the US persons of a year with their W-9 and documents. */
public class SearchDetailAmloFatcaTest
{
	@TempDir
	File data;

	@Test
	void usPersonOfTheYearIsListedWithItsDocuments()
	{
		System.setProperty("masic.data", data.getPath());
		row("fatcaperson@amlo", new String[] { "fatcaStatusDate", "25570301", "usIndicia", "U", "idNo", "3100100000001",
			"firstName", "John", "referenceToDocument", "W0123456" });
		row("w9information@amlo", new String[] { "referenceNo", "W0123456", "firstName", "John" });
		row("fatcadocument@amlo", new String[] { "referenceNo", "W0123456", "seq", "01", "documentType", "9" });
		Result r = RteHost.run("rte.bl.underwrite.report.SearchDetailAmloFatca", "2557");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Element 0 holds the person's fields with the ID number first, element 1 the single W-9
		// row, and element 2 the document rows, where column 1 is the document type.
		Vector p = (Vector) v.get(0);
		assertEquals("3100100000001", ((String[]) p.get(0))[0]);
		assertEquals(1, ((Vector) p.get(1)).size());
		assertEquals("9", ((String[]) ((Vector) p.get(2)).get(0))[1].trim());
	}
}
