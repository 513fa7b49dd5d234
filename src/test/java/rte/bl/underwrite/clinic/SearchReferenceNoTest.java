/*
 * Runs SearchReferenceNo through RteHost in three modes chosen by the first parameter, and reads
 * fields of the String array it returns. Mode 3 with f takes the first insured, mode 2 takes a
 * first and last name joined by a comma, and mode 1 takes a reference number. Index 0 holds the
 * reference, index 10 the Thai first name and index 13 the English first name.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The first insured (mode 3 "f") comes with its Thai and English names, read by its referenceNo. */
public class SearchReferenceNoTest
{
	@TempDir
	File data;

	@Test
	void firstInsuredComesWithItsNames() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000001", "checkDate", "25680101" });
		row("clinic_saledetail@cunderwrite", new String[] { "referenceNo", "000000001", "branch", "001" });
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Somchai" });
		row("clinic_engname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Tom" });
		// The clinic_saledetail row exists here, while the names still come from the two name
		// tables keyed by the same reference.
		Result rs = RteHost.run("rte.bl.underwrite.clinic.SearchReferenceNo", new String[] { "3", "f" });
		String[] arr = (String[]) rs.value();
		assertEquals("Somchai", arr[10].trim());
		assertEquals("Tom", arr[13].trim());
	}

	@Test
	void anInsuredIsFoundByFirstAndLastName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000001", "checkDate", "25680101" });
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Somchai", "lastName", "Dee" });
		// The name pair is split at the comma, so Somchai,Dee matches firstName Somchai with
		// lastName Dee.
		Result rs = RteHost.run("rte.bl.underwrite.clinic.SearchReferenceNo", new String[] { "2", "Somchai,Dee" });
		assertEquals("000000001", ((String[]) rs.value())[0].trim());
	}

	@Test
	void anInsuredWithoutASaleRecordComesWithItsEnglishName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "000000001", "checkDate", "25680101" });
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Somchai" });
		row("clinic_engname@cunderwrite", new String[] { "referenceNo", "000000001", "firstName", "Tom" });
		// This insured has no clinic_saledetail row, yet index 13 still holds its English name, so
		// the name lookup does not depend on a sale record.
		Result rs = RteHost.run("rte.bl.underwrite.clinic.SearchReferenceNo", new String[] { "1", "000000001" });
		assertEquals("Tom", ((String[]) rs.value())[13].trim());
	}
}
