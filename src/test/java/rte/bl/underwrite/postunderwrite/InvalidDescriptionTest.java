/*
 * Seeds an employee's post-underwriting job, an invalid-policy row with error code 07 and that
 * code's description row. It then runs GetPostInvalidPolicy for the employee and checks that the
 * first row returned carries the description.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The invalid rows of a post-underwriting job name their error code's description (invalidinfo@mstlogfile). */
public class InvalidDescriptionTest
{
	@TempDir
	File data;

	@Test
	void invalidRowCarriesTheCodesDescription()
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "30000001", "typeOfPolicy", "I", "jobNo", "01" });
		rowUnchecked("masterinvalid@mstlogfile", new String[] { "typeOfPolicy", "I", "policyNo", "30000001", "errorCode", "07", "detail", "sum raised", "okStatus", "N" });
		rowUnchecked("invalidinfo@mstlogfile", new String[] { "errorCode", "07", "description", "sum changed" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.GetPostInvalidPolicy", "0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The result is a Vector of String arrays; index 1 of the first must hold the description
		// from invalidinfo, not the row's own detail text.
		String[] s = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("sum changed", s[1]);
	}
}
