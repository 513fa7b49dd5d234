/*
 * Seeds one insured person, an application and a guardian under temp policy T0000001. It then runs
 * OrdNewCase through RteHost with the person's ID card number and an empty vector, and expects
 * three result vectors, the third holding the single guardian.
 */
package rte.search.branch.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A person's branch new cases for the ordinary and branch checkers: cases, riders and guardians. */
public class OrdNewCaseTest
{
	@TempDir
	File data;

	@Test
	void theCasesGuardiansComeThird() throws Exception
	{
		// Points the data root at this test's temp directory before any row is written, so the
		// rows and the task share it.
		System.setProperty("masic.data", data.getPath());
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "idNo", "3100000000001", "firstName", "A", "lastName", "B" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001" });
		row("nbguardian@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "G" });
		Vector v = new Vector();
		v.addElement("3100000000001");
		v.addElement(new Vector());
		Result rs = RteHost.run("rte.search.branch.newcase.OrdNewCase", v);
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Vector[] out = (Vector[]) rs.value();
		// Index 2 is the guardians' vector, one entry here for the single nbguardian row.
		assertEquals(3, out.length);
		assertEquals(1, out[2].size());
	}
}
