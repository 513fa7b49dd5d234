package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The MRTA claim report (MrtaRteReportCL) of one policy, through the host. */
public class MrtaRteReportCLTest
{
	@TempDir
	File data;

	// the SR claim of the policy is listed as well as the SCOR one (companyCode is 4 wide, "SR  ")
	@Test
	void claimsOfEveryCompanyOfThePolicyAreListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("mrtaclaim202401@cunderwrite", new String[] { "companyCode", "SR", "policyNo", "M001", "certNo", "00000001", "sequence", "01" });
		row("mrtaclaim202401@cunderwrite", new String[] { "companyCode", "SCOR", "policyNo", "M001", "certNo", "00000002", "sequence", "01" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReportCL", new Object[] { "202401", "M001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		String certs = "";
		for (boolean b = t.first(); b; b = t.next())
			certs += t.get("certNo") + ";";
		assertEquals("00000001;00000002;", certs);
	}
}
