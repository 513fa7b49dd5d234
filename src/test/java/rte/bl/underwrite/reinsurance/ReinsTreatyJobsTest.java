/*
 * Runs the ordinary reinsurance jobs, some through RteHost with CreateRWTrans and some from their
 * main, against tables seeded with the rows each path reads. Each test checks one figure: a
 * renewal's amount at risk, an alteration's ceded term, the days of an inforce period, an acclist
 * refund, or an MRTA certificate's end flag. Every test points masic.data at its own temp folder
 * before writing rows.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Treaty figures of the ordinary reinsurance jobs read from their tables: the CI share of a renewal, the MG limit of an alteration. */
public class ReinsTreatyJobsTest
{
	@TempDir
	File data;

	@Test
	void ciRenewalCedesTheShareOfTheCessionAndYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "pStatus", "I", "flagEnd", "N", "planCode", "D03", "effectiveDate", "25650115",
			"sex", "M", "payYear", "10", "insuredAge", "30", "sumLife", "1000000", "lastPaid", "1", "companyCode", "MG", "reserve", "C" });
		// With sumLife at 1,000,000, the table's 1000 becomes the 1,000,000 at risk, and 0.3 of it
		// is the 300000 checked below.
		row("amountrisk@headtable", new String[] { "planCode", "D03", "sex", "M", "insuredAge", "30", "year", "02", "amount", "1000" });
		row("reinsciratio@cunderwrite", new String[] { "cession", "C00001", "companyCode", "MG", "workYear", "256701", "ratio", "0.3" });
		// The second argument joins company code and cession (MG plus C00001); this run passes 1
		// as its last argument, where the inforce-list tests pass the year, Y and 3.
		Result r = RteHost.run("rte.bl.underwrite.reinsurance.CreateRWTrans", new Object[] { "256801", "MGC00001", "0000001", new Integer(1) });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result is raw row bytes, decoded through a Record built from the layout of the
		// period's rntrans table.
		Record rn = new Record(Masic.layout("rntrans256801@cunderwrite"));
		rn.putBytes((byte[]) r.value());
		// amount at risk 1,000,000 (year 02 of the table) at the CI share 0.3 of the cession from 256701 on
		assertEquals(300000, Integer.parseInt(rn.get("amtRiskLife").trim()));
	}

	@Test
	void termIncreaseCedesToMGUpToTheTreatyLimit() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The cession starts with a term sum of 1,000,000 under company MG with reType T.
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "policyNo", "P0000001", "companyCode", "MG", "reType", "T", "planCode", "0001",
			"pStatus", "I", "flagEnd", "N", "effectiveDate", "25650101", "commencementDate", "25650101", "sumLife", "1000000", "sumTerm", "1000000",
			"sex", "M", "insuredAge", "30", "payYear", "20", "lastPaid", "3" });
		// term sum raised to 2,000,000 on 25680105
		row("aatrans256801@cunderwrite", new String[] { "policyNo", "P0000001", "cardCode", "2DT", "sequence", "01", "transDate", "25680105",
			"dummy", "2568010502000000" });
		// the alteration row carries blank extra figures, so it is rated class S
		row("reinsmglimit@cunderwrite", new String[] { "xClass", "S", "startDate", "25520101", "emRate", "0", "mgLimit", "5000" });
		// System.out is saved and restored in finally, so any stream main installs does not
		// outlive this test.
		java.io.PrintStream out = System.out;
		try {
			ReadAlteration.main(new String[] { "256801", "0000001" });
		}
		finally {
			System.setOut(out);
		}
		Mrecord alt = Masic.opens("alter256801@cunderwrite");
		assertTrue(alt.first());
		// Raising the term sum to 2,000,000 would cede far more than the class S limit, so reTerm
		// is expected to stop at 5000.
		assertEquals(5000, Integer.parseInt(alt.get("reTerm").trim()));
	}

	@Test
	void inforceListStoresNoDaysForAWholeYear() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "companyCode", "MG", "pStatus", "I", "insuredAge", "30", "lastPaid", "2" });
		// The due and end dates are one whole year apart, so the days field is expected as 000
		// instead of a count.
		row("payment@cunderwrite", new String[] { "cession", "C00001", "submitDate", "25670105", "transDate", "25670110", "period", "02", "status", "N",
			"dueDate", "25670101", "endDate", "25680101" });
		// Passing the year writes into the inforcelist table named by that year, which is opened
		// below.
		Result r = RteHost.run("rte.bl.underwrite.reinsurance.CreateRWTrans", new Object[] { "2567", "Y", "0000001", new Integer(3) });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord rn = Masic.opens("inforcelist2567@cunderwrite");
		assertTrue(rn.first());
		assertEquals("000", rn.get("days"));
	}

	@Test
	void inforceListCountsTheDaysOfAChristianEraPeriod() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "companyCode", "MG", "pStatus", "I", "insuredAge", "30", "lastPaid", "2" });
		// From the first of February to the first of June is 28 + 31 + 30 + 31 = 120 days.
		row("payment@cunderwrite", new String[] { "cession", "C00001", "submitDate", "20110205", "transDate", "20110210", "period", "02", "status", "N",
			"dueDate", "20110201", "endDate", "20110601" });
		Result r = RteHost.run("rte.bl.underwrite.reinsurance.CreateRWTrans", new Object[] { "2011", "Y", "0000001", new Integer(3) });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord rn = Masic.opens("inforcelist2011@cunderwrite");
		assertTrue(rn.first());
		// 2011 is no leap year: February has 28 days
		assertEquals("120", rn.get("days"));
	}

	@Test
	void accListRefundsTheDaysOfAChristianEraPeriod() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("rntrans201106@cunderwrite", new String[] { "companyCode", "MG", "cession", "C00002" });
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "companyCode", "MG", "effectiveDate", "20100601" });
		// The CX alteration takes effect four months before the payment period ends, which sets
		// the refunded span.
		row("tmtrans201106@cunderwrite", new String[] { "companyCode", "MG", "cession", "C00001", "altCode", "CX", "reserve", "1", "effectiveDate", "20110201" });
		// The period runs 365 days, so 365.00 is 1.00 a day, and 120 days of it give the 120.0
		// checked.
		row("payment@cunderwrite", new String[] { "cession", "C00001", "submitDate", "20100605", "period", "01", "dueDate", "20100601", "endDate", "20110601",
			"premiumLife", "365.00" });
		ReadAccList.main(new String[] { "201106", "0000001" });
		Mrecord al = Masic.opens("acclist2011@cunderwrite");
		assertTrue(al.first());
		assertEquals("C00001", al.get("cession"));
		// the year's 365.00 refunded for the 120 days from 20110201 to 20110601
		assertEquals(120.0, Double.parseDouble(al.get("premiumLife")));
	}

	/**
	 * CreateMrtaReinsurance (its main): a terminated certificate of a whole three-year term (0300)
	 * whose first payment is its claim amount (claim rate of year 03, month 036, per 1000 of the
	 * life sum) is ended (flagEnd T).
	 */
	@Test
	void mrtaCertificatePaidItsClaimOfAWholeYearTermIsEnded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("cert@mortgage", new String[] { "policyNo", "M002", "certNo", "00000001", "effectiveDate", "25500101", "certyyyymm", "255001",
			"endownmentYear", "0300", "period", "03", "statCer", "T", "lifeSum", "1000000", "amount1", "500000", "amount2", "0" });
		row("mortpolicy@mortgage", new String[] { "policyNo", "M002", "type", "E", "rate", "R1" });
		// A claim rate of 500 per 1000 of the 1,000,000 life sum gives 500000, which equals the
		// certificate's amount1.
		row("claimrate@mortgage", new String[] { "type", "E", "rate", "R1", "term", "03", "year", "03", "month", "036", "claimrate", "500" });
		CreateMrtaReinsurance.main(new String[0]);
		Mrecord m = Masic.opens("mrtareinsure@cunderwrite");
		// The certificate's mrtareinsure row is found by its policy number alone.
		assertTrue(m.equal("M002"));
		assertEquals("T", m.get("flagEnd"));
	}
}
