/*
 * Runs RteSearchFI through RteHost and checks that a refusal dated the fifth yields one row naming
 * its application. The refusal's tempPolicyNo leads to the branch application, whose yymm and
 * applicationNo select history file his6703, whose index points at the yellowinfo row holding
 * health code FI01.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchFI lists the FI health codes of the half-month's refusals, on whatever day they fall. */
public class RteSearchFITest
{
	@TempDir
	File data;

	@Test
	void refusalOfTheFifthIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "R1", "cancelDate", "25670305", "tempPolicyNo", "T0000001" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "yymm", "6703", "applicationNo", "A00000001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai" });
		row("his6703@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "Y", "index", "Y0000001" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y0000001", "healthCode", "FI01" });
		// The arguments are branch 001 and date 25670310; the refusal's cancel date 25670305 falls
		// before it in the same month.
		Result r = RteHost.run("rte.bl.underwrite.report.RteSearchFI", new String[] { "001", "25670310" });
		// Status 0 is expected, and on failure the returned value is printed as the message.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Column 1 of the returned row holds the application number.
		assertEquals("A00000001", ((String[]) v.elementAt(0))[1]);
	}
}
