/*
 * Seeds a plan, a reinsure cession, its master policy and the insured's person rows so that every
 * compared field matches. It runs ReinsuranceVsMaster.main with System.out captured and checks the
 * printed counter line for the cession and the end banner.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The reinsurance-against-master check on a cession whose every field agrees with its master. */
public class ReinsuranceVsMasterTest
{
	@TempDir
	File data;

	@Test
	void aThreeLetterPlanOnBothSidesIsNoError()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "OL1", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		row("reinsure@cunderwrite", new String[] { "cession", "C00001", "policyNo", "P0000001", "pStatus", "I", "flagEnd", "N",
			"planCode", "OL1", "effectiveDate", "20240101", "birthDate", "19940101", "sex", "M", "insuredAge", "30",
			"sumLife", "100000", "sumTerm", "0", "sumAcc", "0", "emRate", "000.0" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "OL1", "policyStatus1", "I",
			"effectiveDate", "25670101", "nameID", "N1", "insuredAge", "30", "sum", "100000" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "PS1" });
		row("person@mstperson", new String[] { "personID", "PS1", "sex", "M", "birthDate", "25370101" });
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output goes to a byte buffer with autoflush on, and the old stream is put back in
		// finally even if main throws.
		System.setOut(new PrintStream(b, true));
		try {
			ReinsuranceVsMaster.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// In the pattern below, (?s) lets .* span lines, so only the -----1:C00001 line, optional
		// whitespace and a run of asterisks before End of Processing must appear, with anything
		// else around them.
		String out = b.toString();
		// the error file's folder is not there, so each error row shows as the failed write's message
		assertTrue(out.matches("(?s).*-----1:C00001\\s*\\*+ End of Processing.*"), out);
	}
}
