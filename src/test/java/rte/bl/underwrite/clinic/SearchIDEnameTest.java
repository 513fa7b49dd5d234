/*
 * Runs SearchIDEname through RteHost with an empty first parameter and a name prefix as the
 * second, and checks which insured come back. Rows go into clinic_insured, clinic_insuredname and
 * clinic_engname in a per-test data directory. In each result row, a String array, index 5 holds
 * the reference number and index 1 the name.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An insured is found by the start of its Thai first name (clinic_insuredname key 1). */
public class SearchIDEnameTest
{
	@TempDir
	File data;

	@Test
	void findsTheInsuredByThaiFirstName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000001", "cardNo", "3100000000001" });
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "\u0e2a\u0e21\u0e0a\u0e32\u0e22" });
		// The search string is the first two characters of the stored Thai first name, so a prefix
		// match alone returns this one insured.
		Result rs = RteHost.run("rte.bl.underwrite.clinic.SearchIDEname", new String[] { "", "\u0e2a\u0e21" });
		Vector v = (Vector) rs.value();
		assertEquals(1, v.size());
		assertEquals("000000001", ((String[]) v.elementAt(0))[5]);
	}

	@Test
	void anInsuredWithoutAThaiNameKeepsItsOwnEnglishName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000001" });
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000002" });
		// Insured 000000001 has both a Thai and an English name, while 000000002 has only the
		// English name Tomas.
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Tomy" });
		row("clinic_engname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Tom" });
		row("clinic_engname@cunderwrite", new String[] { "referenceNo", "000000002", "firstName", "Tomas" });
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.clinic.SearchIDEname", new String[] { "", "Tom" }).value();
		// the second row is the insured 000000002, found by its English name only
		assertEquals("000000002", ((String[]) v.elementAt(1))[5].trim());
		// Searching Tom puts 000000002 in the second row, so the English table is searched as
		// well, and that row shows its own English name rather than another insured's.
		assertEquals("Tomas", ((String[]) v.elementAt(1))[1].trim().split(" ")[0]);
	}
}
