/*
 * Runs the clinic insured lookups through the host against two rows written fresh for each test
 * into a temporary data folder. The rows' card numbers run in the opposite order to their
 * references, so ordering by card and ordering by reference disagree. Each test checks the status,
 * then reads one column of the returned array.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The clinic_insured keys its readers search: key 2 referenceNo (SearchReferenceNo), key 3 cardNo (SearchByID). */
public class ClinicInsuredKeyJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		// C000001 has the larger card number and C000002 the smaller, so the card key and the
		// reference key list the two rows in different orders.
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "C000001", "payType", "1", "hiv", "670101001",
			"cardNo", "3100000000002", "age", "40" });
		row("clinic_insured@cunderwrite", new String[] { "referenceNo", "C000002", "payType", "1", "hiv", "670101002",
			"cardNo", "3100000000001", "age", "35" });
	}

	@Test
	void searchByIDFindsTheCardHolder()
	{
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchByID", "3100000000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 5 of the answer holds the reference, trimmed before comparing.
		assertEquals("C000002", ((String[]) r.value())[5].trim());
	}

	@Test
	void searchReferenceNoFindsTheReference()
	{
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchReferenceNo", new String[] { "1", "C000002" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("3100000000001", ((String[]) r.value())[21].trim());
	}

	@Test
	void searchByIDGivesTheEnglishAndThaiNameOnce()
	{
		row("clinic_insuredname@cunderwrite", new String[] { "referenceNo", "C000002", "firstName", "Somchai", "lastName", "Dee" });
		row("clinic_engname@cunderwrite", new String[] { "referenceNo", "C000002", "firstName", "Tom", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchByID", "3100000000001");
		// Runs of whitespace are collapsed so the check does not depend on how the name parts are
		// padded; the English name comes first, the Thai name after " : ".
		assertEquals("Tom Dee : Somchai Dee", ((String[]) r.value())[1].replaceAll("\\s+", " ").trim());
	}
}
