package rte.bl.underwrite.mrtareinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MrtaFindRate_MainCert through the host answers a certificate's em and tpd rate, the tpd with its two decimals. */
public class MrtaFindRate_MainCertTest
{
	@TempDir
	File data;

	@Test
	void aCertificatesTpdRateKeepsItsDecimals() throws Exception
	{
		// Each test points the host at its own empty temp directory through masic.data, so the
		// rows written here are the only data it reads.
		System.setProperty("masic.data", data.getPath());
		// UpdateCert:76 writes em 150 as the tpd rate 1.50
		row("cert@mortgage", new String[] { "policyNo", "PL01", "certNo", "00000001", "em", "150", "tpd", "1.50" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaFindRate_MainCert", new Object[] { "1", "PL01", "00000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Element 1 of the answer is the tpd rate: "1.50" comes back as "01.50", padded to two
		// digits before the point with both decimals kept.
		assertEquals("01.50", ((String[]) r.value())[1]);
	}
}
