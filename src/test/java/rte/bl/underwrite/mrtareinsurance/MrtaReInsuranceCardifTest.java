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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MRTA reinsurance report of a policy's certificates of a month, choice 3 (premium, commission
 * and net premium columns), at a rate MrtagetRate lists: the sum insured from the average-sum rate
 * of the type, rate, year, sex and period, a third of the life sum reinsured.
 */
public class MrtaReInsuranceCardifTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// Cert of month 256701, life sum 900000, period 10.
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000001", "nameID", "N1", "certyyyymm", "256701",
			"effectiveDate", "25670115", "period", "10", "lifeSum", "900000", "lifePremium", "3000", "age", "40" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "sex", "M", "birthDate", "25270101" });
		// The average-sum rate is 850 for type A, rate 10, year 01, male, period 10. This gives
		// 900000 × 850 / 1000 = 765000.
		row("sumaverage@mortgage", new String[] { "type", "A", "rate", "10", "year", "01", "sex", "M", "period", "10", "sumrate", "850" });
	}

	@Test
	void choiceThreeReportsTheMonthsCertificates()
	{
		// The rate is passed as MrtagetRate lists it, so the report matches the sumaverage row.
		Vector rates = (Vector) RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtagetRate", new Object[] { "A" }).value();
		String rate = ((String[]) rates.get(0))[0];
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsurance",
			new Object[] { "M005", "256701", "A", rate, "01", "3" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		assertEquals("900000", t.get("lifeSum").trim().replaceFirst("^0+", ""));
		// 765000 = 900000 × 850 / 1000.
		assertEquals("765000", t.get("suminsur").trim().replaceFirst("^0+", ""));
		// 300000 is a third of 900000.
		assertEquals("300000", t.get("reinsur").trim().replaceFirst("^0+", ""));
		assertEquals("10", t.get("period"));
	}

	@Test
	void thaicardifReinsuresAThirdOfTheWholeLifeSum()
	{
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.CreateMrtaThaicardif", new Object[] { "M005", "A", "10", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		assertEquals("300000", t.get("reinsur").trim().replaceFirst("^0+", ""));
	}

	// a certificate effective in 2549 (Buddhist era, before 2007) is left out of the Thai Cardif report
	@Test
	void thaicardifLeavesOutACertificateEffectiveBefore2007()
	{
		// 2549 in the Buddhist era is 2006.
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000009", "nameID", "N1", "certyyyymm", "254912",
			"effectiveDate", "25491215", "period", "10", "lifeSum", "900000", "lifePremium", "3000", "age", "40" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.CreateMrtaThaicardif", new Object[] { "M005", "A", "10", "01" });
		Mrecord t = Masic.opens((String) r.value());
		for (boolean b = t.first(); b; b = t.next())
			assertTrue(!t.get("certNo").equals("00000009"));
	}

	// a certificate whose sex and period have no average-sum row gets no sum insured, not the one before it
	@Test
	void thaicardifGivesNoSumInsuredToACertificateWithoutAnAverageSumRow()
	{
		// Period 20 has no average-sum row, only period 10 does. The cert must show a blank sum
		// insured, not cert 00000001's 765000.
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000003", "nameID", "N1", "certyyyymm", "256702",
			"effectiveDate", "25670215", "period", "20", "lifeSum", "900000", "lifePremium", "3000", "age", "40" });
		// the rate as MrtagetRate lists it, padded to its 30 characters
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.CreateMrtaThaicardif", new Object[] { "M005", "A", String.format("%-30s", "10"), "01" });
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.equal("00000003"));
		assertEquals("", t.get("suminsur").trim().replaceFirst("^0+", ""));
	}
}
