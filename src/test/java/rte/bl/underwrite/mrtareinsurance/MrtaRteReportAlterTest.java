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
		assertEquals("00003500.00", t.get("premiumLife"));
	}
}
