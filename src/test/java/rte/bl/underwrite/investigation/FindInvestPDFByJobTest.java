/*
 * Seeds one underwriter's post case and an investigation on the same number, then asks
 * FindInvestPDFByJob with case type S and the employee ID. The policy number must be the only one
 * returned.
 */
package rte.bl.underwrite.investigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** FindInvestPDFByJob through the host: an underwriter's post case with an investigation (referenceNo T 9) is listed. */
public class FindInvestPDFByJobTest
{
	@TempDir
	File data;

	@Test
	void postCaseWithAnInvestigationIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "E0000001", "policyNo", "12345678", "receiveDate", "25670101", "postStatus", "ZZ" });
		// The investigation is tied to the post case by its referenceNo equalling the policyNo.
		row("investigation@cunderwrite", new String[] { "caseType", "S", "referenceNo", "12345678", "requestDate", "25670105" });
		Result r = RteHost.run("rte.bl.underwrite.investigation.FindInvestPDFByJob", new String[] { "S", "E0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value's string form shows a one-element list holding the policy number.
		assertEquals("[12345678]", String.valueOf(r.value()));
	}
}
