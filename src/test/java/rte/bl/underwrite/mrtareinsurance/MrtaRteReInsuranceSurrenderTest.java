/*
 * Runs the MRTA surrender reinsurance job through RteHost on a temporary data directory holding
 * two certificates of one policy: one with status D and one with status T. It then checks the row
 * the job returns for the T certificate.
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MrtaRteReInsuranceSurrenderTest
{
	/**
	 * JUnit makes a new directory for each test, and pointing masic.data at it keeps the rows
	 * written here apart from any other test's data.
	 */
	@TempDir
	File data;

	@Test
	void tpdCertificateTakesItsOwnStatusAndDate()
	{
		System.setProperty("masic.data", data.getPath());
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000001", "statCer", "D", "nameID", "N1", "deadDate", "25670110",
			"effectiveDate", "25670115", "payDate1", "25670105" });
		// Cert 2 differs from cert 1 only in status T and an extra payDate2. The asserts below
		// expect cert 2's own values to reach the output, not cert 1's.
		row("cert@mortgage", new String[] { "policyNo", "M005", "certNo", "00000002", "statCer", "T", "nameID", "N1", "deadDate", "25670110",
			"effectiveDate", "25670115", "payDate1", "25670105", "payDate2", "25670120" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "sex", "M", "birthDate", "25270101" });
		Result r = RteHost.run("rte.bl.underwrite.mrtareinsurance.MrtaRteReInsuranceSurrender",
			new Object[] { "M005", "A", "10", "3", "25670101", "25670131" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The job's value names the table it filled. When status is not 0, value carries the job's
		// message instead, which the assert above prints.
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.equal("00000002"));
		assertEquals("T", t.get("altCode"));
		// dateStatus is payDate2 25670120 with its year 543 less, so the job converts the date
		// rather than copying it.
		assertEquals("20240120", t.get("dateStatus"));
	}
}
