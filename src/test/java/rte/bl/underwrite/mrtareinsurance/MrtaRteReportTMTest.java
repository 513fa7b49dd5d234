/*
 * Checks three jobs on data written to a temporary directory. The termination report takes its
 * premium from the year's account list, MrtaReadSubmit copies a month's new business to the
 * payment table only once, and the reinsurance list of choice one keeps its own fields. Data goes
 * in as raw pipe-separated lines through TestData.write, or as named fields through TestData.row.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;

/** The MRTA termination report task run through the host on data written here. */
public class MrtaRteReportTMTest
{
	@TempDir
	File dir;

	/**
	 * Clears masic.data after each test, so nothing run later still points at this test's deleted
	 * temporary directory.
	 */
	@AfterEach
	public void restore()
	{
		System.clearProperty("masic.data");
	}

	@Test
	public void terminationTakesThePremiumOfTheAccountList() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		// The termination row and the account-list row share company SR, policy M001 and cert
		// 00000012; the account-list line ends with sequence 001.
		TestData.write(new File(dir, "cunderwrite/mrtatmtrans202403.dat"),
			"SR|M001|00000012|L|20240301|Somchai Jaidee|TM|terminated\n");
		TestData.write(new File(dir, "cunderwrite/mrtaacclist2024.dat"),
			"01|03|SR|M001|00000012|SC99|1500.50|0|0|0|20240101|20240331|001\n");
		// The last two arguments, 01 and 03, match the account line's first two fields, quarter
		// and month.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportTM", new Object[] { "202403", "M001", "01", "03" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// account list key: quarter + month + company + policy + cert + sequence "001"
		assertEquals("1500.50", t.get("premiumLife").trim().replaceFirst("^0+(?=\\d)", ""));
	}

	@Test
	public void submitCopiesTheNewBusinessOfTheMonthToPaymentOnce() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		// The reinsurance row of ML01/00000001 is where the submit writes lastPaid.
		TestData.write(new File(dir, "cunderwrite/mrtareinsure.dat"), "ML01|00000001\n");
		TestData.write(new File(dir, "cunderwrite/mrtanbtrans202401.dat"),
			"SCOR|ML01|20240105|1|00000001||||||||||||500000|0|1500.50\n");
		TestData.write(new File(dir, "cunderwrite/mrtaacclist2024.dat"), "01|01|SCOR|NB01\n");
		// The process table holds the month 202401, which the submit reads.
		TestData.write(new File(dir, "cunderwrite/mrtaprocess.dat"), "|||202401|||||0\n");
		// The call is repeated so the test can check that the second submit copies nothing the
		// first already copied.
		new MrtaReadSubmit("202401", "1");
		new MrtaReadSubmit("202401", "1");	// the period is submitted: nothing is copied again
		Mrecord p = Masic.opens("mrtapayment@cunderwrite");
		assertTrue(p.first());
		// Expects policy and cert joined, sequence 01, period 01, endDate 20250105 (one year after
		// the transaction's 20240105), and premium 1500.50 with its padding zeros stripped.
		assertEquals("ML0100000001 01 01 20250105 1500.50", p.get("policyNo") + p.get("certNo") + " " + p.get("sequence")
			+ " " + p.get("period") + " " + p.get("endDate") + " " + p.get("premiumLife").replaceFirst("^0+(?=\\d)", ""));
		// A second payment row would mean the repeated submit copied the month again.
		assertFalse(p.next());
		Mrecord r = Masic.opens("mrtareinsure@cunderwrite");
		assertTrue(r.first());
		// lastPaid 01 follows the period that was copied.
		assertEquals("01", r.get("lastPaid"));
	}

	@Test
	public void reinsuranceListOfChoiceOneKeepsItsOwnFields() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		// the certificate month as wide as the catalog holds it, since the job compares it padded
		String month = String.format("%-" + Masic.layout("cert@mortgage").length("certyyyymm") + "s", "256701");
		TestData.row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "00000012", "nameID", "N1", "certyyyymm", month,
			"effectiveDate", "25670115", "lifeSum", "1000000", "age", "40" });
		TestData.row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		TestData.row("person@mstperson", new String[] { "personID", "P1", "sex", "M", "birthDate", "25270101" });
		// choice 1 lists no policyNo, which the job sets for every choice (only choice 3's list holds it)
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsurance", new Object[] { "M001", month, "1", "1", "1", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// birthDate 25270101 comes out as 19840101, 543 years less, while age 40 is copied from
		// the cert.
		assertEquals("00000012 M 19840101 40", t.get("certNo") + " " + t.get("sex") + " " + t.get("birthDate") + " " + t.get("age"));
	}
}
