package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchConsultJob through the host: consults (referenceNo T 9) found by reference and by name. */
public class SearchConsultJobTest
{
	@TempDir
	File data;

	Vector search(String[] param)
	{
		// The message shows the job's answer when the status is not 0.
		Result r = RteHost.run("rte.bl.underwrite.clinic.SearchConsultJob", param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return (Vector) r.value();
	}

	// mode R with a policy number: the policy's consult is listed with the insured of its post case
	@Test
	void policyConsultIsFoundByReference()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "12345678", "yymm", "6701", "receiveDocDate", "25670105", "sendDocDate", "00000000" });
		// The post case is found through policyNo equal to the consult's referenceNo.
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "E0000001", "policyNo", "12345678", "receiveDate", "25670101", "firstName", "Somchai" });
		Vector v = search(new String[] { "R", "12345678" });
		assertEquals(1, v.size());
		// Column 2 may carry more than the first name, hence contains.
		assertTrue(((String[]) v.get(0))[2].contains("Somchai"));
	}

	// by name: the application's first name is found among the consults
	@Test
	void applicationConsultIsFoundByName()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "A00000001", "yymm", "6701", "receiveDocDate", "25670105", "sendDocDate", "00000000" });
		// The table name ends in 6701, the same as the consult's yymm.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001", "firstName", "Somchai", "lastName", "Jaidee" });
		// Mode N searches by first and last name together.
		assertEquals(1, search(new String[] { "N", "Somchai", "Jaidee" }).size());
	}
}
