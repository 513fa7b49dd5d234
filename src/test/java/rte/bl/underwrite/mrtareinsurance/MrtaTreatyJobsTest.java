/*
 * Runs several MRTA jobs end to end through RteHost on a temporary data directory, each checking
 * one figure derived from a rate or mapping table. The figures are the face sheet's commission and
 * treaty share, the claim report's cause text, a renewal's sum at risk, the EM copy, the in-force
 * premium and day count, the stop on the compromise flag, and choice three's limit. Each test
 * writes only the rows its job reads, then parses the job's value: a table name, a Vector of
 * String arrays or raw record bytes.
 */
package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MRTA treaty figures read from their tables: the commission of the face sheet, the cause text of
 * the claims report, the account-code rating of a renewal.
 */
public class MrtaTreatyJobsTest
{
	@TempDir
	File data;

	@Test
	void faceSheetCommissionIsThePremiumAtThePayYearRate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Writes one new-business row with life 1000.00 and TPD 500.00; the commission row below
		// gives rate 20 for payYear 10.
		row("mrtanbtrans202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M001", "commencementDate", "20240101",
			"reType", "F", "certNo", "00000001", "payYear", "10", "premiumLife", "1000.00", "premiumTPD", "500.00" });
		row("mrtacommission@cunderwrite", new String[] { "payYear", "10", "rate", "20" });
		// The value is a Vector whose first element is a Vector of String arrays; the first of
		// those arrays is the new-business line read below.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReFacesheet",
			new Object[] { new String[] { "01" }, "1", "2024", "SCOR Global Life SE" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] nb = (String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0);
		// 20% of life 1000.00 and TPD 500.00, written against the premium (negative); net = 1500 + 300
		assertEquals(0, new java.math.BigDecimal("-300.00").compareTo(new java.math.BigDecimal(nb[8].trim())), nb[8]);
		// Each column is trimmed of its padding and compared with compareTo, which ignores scale,
		// so 1800 and 1800.00 count as equal.
		assertEquals(0, new java.math.BigDecimal("1800.00").compareTo(new java.math.BigDecimal(nb[7].trim())), nb[7]);
	}

	@Test
	void faceSheetSharesTreatyBusinessByTheAccountOfThePolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This row has reType T and no commission row; the treaty row maps policy M002 to account
		// SC02 from a start date before the commencement.
		row("mrtanbtrans202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M002", "commencementDate", "20240101",
			"reType", "T", "certNo", "00000001", "payYear", "10", "premiumLife", "1000.00", "premiumTPD", "500.00" });
		row("mrtatreaty@cunderwrite", new String[] { "policyNo", "M002", "startDate", "20200101", "accountCode", "SC02" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReFacesheet",
			new Object[] { new String[] { "01" }, "1", "2024", "SWISS REINSURANCE COMPANY" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] nb = (String[]) ((Vector) ((Vector) r.value()).elementAt(0)).elementAt(0);
		// account SC02: SWISS takes 40% of life 1000.00
		assertEquals(0, new java.math.BigDecimal("400.00").compareTo(new java.math.BigDecimal(nb[4].trim())), nb[4]);
	}

	@Test
	void claimReportNamesTheCauseOfDeath() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// deadCause is 12 while the code table is keyed 0012; the test expects the job to find
		// that row anyway.
		row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "00000001", "statCer", "D", "effectiveDate", "25600101",
			"deadDate", "25670301", "payDate1", "25670315", "amount1", "100000", "endownmentYear", "0500", "deadCause", "12", "lifeSum", "100000" });
		// The row holds separate death and TPD texts, and the certificate with status D is
		// expected to take deathText.
		row("deadcode@mortgage", new String[] { "code", "0012", "deathText", "accident", "tpdText", "accident disability" });
		// deadDate 25670301 equals the first of the two dates passed.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsuranceDead",
			new Object[] { "M001", "1", "1", "1", "25670301", "25670331" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		assertEquals("accident", t.get("cause").trim());
	}

	@Test
	void oldTLPPolicyRatedByAccountCodeRenewsOnItsCurrentSum() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Names L001 as an old TLP plan for this test only; the finally block clears the property
		// so no other test sees it.
		System.setProperty("mrta.OldPlanTLP", "L001");
		try {
			row("mrtareinsure@cunderwrite", new String[] { "policyNo", "L001", "certNo", "00000001", "commencementDate", "20200115", "reType", "F",
				"companyCode", "SCOR", "effectiveDate", "20200115", "sex", "M", "insuredAge", "30", "payYear", "10", "lastPaid", "1",
				"pStatus", "I", "flagEnd", "N", "sumLife", "1000000", "psReLife", "500000" });
			// Writes two sum-at-risk rows for term 10, male, age 30: year 01 at 1000 and year 05
			// at 600.
			row("clamountrisk@mortgage", new String[] { "policyNo", "L001", "term", "10", "sex", "M", "age", "30", "year", "01", "amount", "1000" });
			row("clamountrisk@mortgage", new String[] { "policyNo", "L001", "term", "10", "sex", "M", "age", "30", "year", "05", "amount", "600" });
			// useAccount Y is the treaty setting this test's name calls rating by account code.
			row("mrtatreaty@cunderwrite", new String[] { "policyNo", "L001", "startDate", "20190101", "useAccount", "Y" });
			// Runs op 1 for 202401 on the key policy + cert + company, "L001" + "00000001" +
			// "SCOR"; the value is the renewal record's bytes.
			Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaCreateRWTrans",
				new Object[] { "0000001", "202401", "L00100000001SCOR", new Integer(1) });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			manit.Record rn = new manit.Record(Masic.layout("mrtarntrans202401@cunderwrite"));
			// Lays the bytes into a Record of the renewal layout so fields can be read by name.
			// Worked: 600 / 1000 × 500000 = 300000.
			rn.putBytes((byte[]) r.value());
			// sum at risk of year 05 (600,000) over that of the effective date (1,000,000), times psReLife
			assertEquals(300000, Integer.parseInt(rn.get("amtRiskLife").trim()));
		}
		finally {
			// Runs even when an assert fails, so the property never leaks.
			System.clearProperty("mrta.OldPlanTLP");
		}
	}

	// FillEmTpd (its main) gives a certificate's EM 50 to its reinsurance row as "050.0"
	@Test
	void certificateEmIsCopiedAsItsText()
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "M001", "certNo", "00000001" });
		row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "00000001", "em", "050" });
		// main is called with no arguments; the test relies on it pairing the cert and reinsurance
		// rows by policy and cert.
		FillEmTpd.main(new String[0]);
		Mrecord m = Masic.opens("mrtareinsure@cunderwrite");
		assertTrue(m.first());
		// em 050 becomes emRate 050.0 once trimmed.
		assertEquals("050.0", m.get("emRate").trim());
	}

	// MrtaRteReportIF: an in-force premium of 1200.00 is reported as 1200.00 in its 12-wide column
	@Test
	void inforceReportShowsThePremium() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtainforcelist2024@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "L001", "certNo", "00000001",
			"premiumLife", "1200.00" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportIF", new Object[] { "2024", "L001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// Reading pmlife through BigDecimal drops the padding zeros and keeps the two decimals.
		assertEquals("1200.00", new java.math.BigDecimal(t.get("pmlife").trim()).toString());
	}

	// MrtaCreateRWTrans op 3: the Christian-era payment period 20110201-20110601 is 120 days
	@Test
	void inforceListCountsTheDaysOfAChristianEraPeriod() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtareinsure@cunderwrite", new String[] { "policyNo", "L001", "certNo", "00000001", "companyCode", "SCOR", "pStatus", "I",
			"insuredAge", "30", "lastPaid", "2" });
		// dueDate to endDate runs from February to June 2011: 28 + 31 + 30 + 31 = 120 days, with
		// the end date not counted.
		row("mrtapayment@cunderwrite", new String[] { "policyNo", "L001", "certNo", "00000001", "submitDate", "20110205",
			"transDate", "20110210", "period", "02", "status", "N", "dueDate", "20110201", "endDate", "20110601" });
		// Op 3 for the year 2011 with Y writes the mrtainforcelist2011 table, which the test opens
		// by name rather than through the value.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaCreateRWTrans", new Object[] { "0000001", "2011", "Y", new Integer(3) });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord rn = Masic.opens("mrtainforcelist2011@cunderwrite");
		assertTrue(rn.first());
		// 2011 is no leap year: February has 28 days
		assertEquals("120", rn.get("days"));
	}

	// MrtaCreateRWTrans op 2 with the compromise flag N in the third parameter and no alteration: the renewal stops
	@Test
	void renewalStopsWhenTheCompromiseFlagIsN() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// No rows are written; the test checks only that the message ends with "process stop", not
		// the status.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaCreateRWTrans", new Object[] { "0000001", "202401", "N", new Integer(2) });
		assertTrue(String.valueOf(r.value()).endsWith("process stop"), String.valueOf(r.value()));
	}

	// MrtaRteReInsurance choice 3: a sum insured of 6,000,000 over the 5,000,000 limit reinsures a third of the limit
	@Test
	void choiceThreeReinsuresAThirdOfTheLimitOverIt() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// lifeSum 6000000 is above the 5,000,000 limit, and sumaverage gives a rate row for male,
		// period 10, year 01.
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000001", "nameID", "N1", "certyyyymm", "256701",
			"effectiveDate", "25670115", "period", "10", "lifeSum", "6000000", "lifePremium", "3000" });
		row("sumaverage@mortgage", new String[] { "type", "A", "rate", "10", "year", "01", "sex", "M", "period", "10", "sumrate", "1000" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "sex", "M", "birthDate", "25270101" });
		// The fourth argument is padded to 30 characters.
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsurance", new Object[] { "M005", "256701", "A", String.format("%-30s", "10"), "01", "3" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// 5,000,000 / 3 = 1,666,666.67, which the expected value shows as 1666667; leading zeros
		// are stripped before the compare.
		assertEquals("1666667", t.get("reinsur").trim().replaceFirst("^0+", ""));
	}
}
