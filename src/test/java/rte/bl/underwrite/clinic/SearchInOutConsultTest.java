/*
 * Runs SearchInOutConsult through RteHost over a date range and checks that a consult whose
 * referenceNo is a policy number is named from the postunderwrt row with that policyNo.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchInOutConsult through the host: a policy's consult (referenceNo T 9) is named from its post case. */
public class SearchInOutConsultTest
{
	@TempDir
	File data;

	@Test
	void policyConsultCarriesTheInsuredsName()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "12345678", "yymm", "6701", "receiveDocDate", "25670105", "sendDocDate", "00000000" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "E0000001", "policyNo", "12345678", "receiveDate", "25670101", "firstName", "Somchai" });
		// The range spans both the post case's receiveDate and the consult's receiveDocDate, and
		// index 2 of the first result row must hold the post case's firstName once trimmed.
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchInOutConsult", new String[] { "25670101", "25670131" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("Somchai", ((String[]) ((Vector) r.value()).get(0))[2].trim());
	}
}
