/*
 * Runs the monthly alteration report through RteHost on rows of the 256701 alteration table. It
 * checks how premiums and accident sums are formatted, and that each cert shows only its own
 * reinsurance fields. The report takes the month and a policy, which is empty for all policies,
 * and returns the name of its output table.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The MRTA alteration report of a month. */
public class MrtaRteReportAlterTest
{
	@TempDir
	File data;

	/**
	 * Each test gets a new temporary directory, so masic.data must be set again before every test.
	 */
	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a 3500 premium of the alteration file is reported as 3500.00
	@Test
	void premiumIsReportedWithItsSatang()
	{
		row("mrtaalter256701@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "ML01", "certNo", "C0000001", "premiumLife", "3500" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportAlter", new Object[] { "256701", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// The value is eleven wide: eight integer digits, the point and two decimals.
		assertEquals("00003500.00", t.get("premiumLife"));
	}

	// a cert without a reinsurance row shows no period, sex or commencement date of the cert before
	@Test
	void aCertWithoutReinsuranceShowsNothingOfAnother()
	{
		// Writes two certs of ML01; only C0000001 gets a mrtareinsure row below.
		for (int i = 1; i <= 2; i++)
			row("mrtaalter256701@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "ML01", "certNo", "C000000" + i });
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "ML01", "certNo", "C0000001", "sex", "M", "payYear", "03", "commencementDate", "25660101" });
		String[] policy = { "", "ML01" };
		// Runs once with no policy and once with ML01, so both ways of selecting must leave the
		// second cert's reinsurance columns blank.
		for (int p = 0; p < policy.length; p++) {
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportAlter", new Object[] { "256701", policy[p] });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			Mrecord t = Masic.opens((String) r.value());
			assertTrue(t.first());
			// Shows sex M, then period 03 taken from the reinsurance row's payYear, then its
			// commencementDate.
			assertEquals("C0000001 M0325660101", t.get("certNo") + " " + t.get("sex") + t.get("period") + t.get("commencementDate"));
			assertTrue(t.next());
			// After trim only the cert number may remain; any sex, period or date left over from
			// C0000001 would fail the compare.
			assertEquals("C0000002", (t.get("certNo") + " " + t.get("sex") + t.get("period") + t.get("commencementDate")).trim());
		}
	}

	// MrtaReadAlteration stores a 2DA accident sum as "00" and eight digits; the report shows it 10 wide
	@Test
	void accidentSumIsReportedWhole()
	{
		row("mrtaalter256701@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "ML01", "certNo", "C0000001", "sumAcc", "0000100000" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportAlter", new Object[] { "256701", "" });
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// The sum comes back with all ten stored digits, leading zeros included.
		assertEquals("0000100000", t.get("sumAcc"));
	}
}
