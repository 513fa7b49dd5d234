package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MRTA claim report copies a claim's amounts into its columns: totalLife and totalAcc 11 wide
 * with their satang (MrtaReadAlteration writes 8 digits + ".00"), reinsLife 10; the report of one
 * policy lists the claims of every company.
 */
public class MrtaRteReportCLTest
{
	@TempDir
	File data;

	@Test
	void claimAmountsKeepTheirDigits()
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtaclaim202403@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M001", "certNo", "00000012", "sequence", "01",
			"totalLife", "12345.50", "totalAcc", "2000.00", "reinsLife", "6172" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportCL", new Object[] { "202403", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		// 12345.50 is padded to 11: eight digits, the point and the satang.
		assertEquals("00012345.50", t.get("totalLife"));
		assertEquals("00002000.00", t.get("totalAcc"));
		// 6172 is right-aligned to 10 with no decimals.
		assertEquals("0000006172", t.get("reinsLife"));
	}

	// the SR claim of the policy is listed as well as the SCOR one (companyCode is 4 wide, "SR  ")
	@Test
	void claimsOfEveryCompanyOfThePolicyAreListed()
	{
		System.setProperty("masic.data", data.getPath());
		// SR is shorter than the 4-wide companyCode, yet its claim must still be found under
		// policy M001 alongside the SCOR one.
		row("mrtaclaim202401@cunderwrite", new String[] { "companyCode", "SR", "policyNo", "M001", "certNo", "00000001", "sequence", "01" });
		row("mrtaclaim202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M001", "certNo", "00000002", "sequence", "01" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportCL", new Object[] { "202401", "M001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		String certs = "";
		for (boolean b = t.first(); b; b = t.next())
			certs += t.get("certNo") + ";";
		// Both certs appear in certNo order, whatever their company.
		assertEquals("00000001;00000002;", certs);
	}
}
