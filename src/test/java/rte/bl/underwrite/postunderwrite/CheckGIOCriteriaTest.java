package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The GIO criteria check (its main) fails a policy whose insured's yellow card carries an
 * excluded disease code in its 8-character reason (two 4-character codes).
 */
public class CheckGIOCriteriaTest
{
	@TempDir
	File data;

	@Test
	void excludedReasonCodeFailsTheCase() throws Exception
	{
		// The second 4-character code of A001C349 is C349, the entry written to the MIB exclusion
		// list.
		assertTrue(run("A001C349").contains("YC Valid  - false"));
	}

	/** A dotted reason code (C34.9) of reasonCode T 8 is found as C349. */
	@Test
	void dottedReasonCodeFailsTheCase() throws Exception
	{
		assertTrue(run("C34.9").contains("YC Valid  - false"));
	}

	/** A policy with a claim on claim@cclaim fails the case (CheckClaim). */
	@Test
	void claimedPolicyFailsTheCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "P0000001", "receiveyyyymm", "256701" });
		// The claim row alone decides this output; the reason code A001A002 matches neither
		// exclusion list.
		assertTrue(run("A001A002").contains("Claim - Y"));
	}

	String run(String reasonCode) throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N000001" });
		row("name@mstperson", new String[] { "nameID", "N000001", "personID", "X000001", "firstName", "Somchai", "lastName", "Dee" });
		row("person@mstperson", new String[] { "personID", "X000001", "referenceID", "3100100000001" });
		row("yellowindex@cunderwrite", new String[] { "idNo", "3100100000001", "yptr", "0000000101" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000101", "reasonCode", reasonCode, "nextYptr", "-000000001" });
		// The exclusion lists live at this fixed absolute path, not in the temp dir, so they are
		// deleted in the finally block and cannot reach other tests.
		File dir = new File("/c/rte/bl/underwrite/postunderwrite");
		dir.mkdirs();
		File mib = new File(dir, "MIB_Exclude.csv"), icd = new File(dir, "ICD_10_Exclude.csv");
		write(mib, "C349\n");
		// Z999 matches none of the reason codes used here, so any failure comes from the MIB list.
		write(icd, "Z999\n");
		// The check prints its verdict to System.out; the old stream is restored even when main
		// throws.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			CheckGIOCriteria.main(new String[] { "P0000001" });
		} finally {
			System.setOut(old);
			mib.delete();
			icd.delete();
		}
		return out.toString();
	}
}
