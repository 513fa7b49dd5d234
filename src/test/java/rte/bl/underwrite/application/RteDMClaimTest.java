/*
 * Seeds claim rows for one policy and runs RteDMClaim through the host with a vector of keyed
 * claim strings. The result is a pair of vectors of packed records, with claims first and their
 * detail lines second. Each record is read back by putBytes into the matching temp-file class and
 * then checked field by field.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.tempfile.TmpHclaim;
import utility.underwrite.tempfile.TmpHclaimDet;

/** RteDMClaim through the host: a claim row keeps its two-character sequence and whole index, its detail the whole cause text. */
public class RteDMClaimTest
{
	@TempDir
	File data;

	@Test
	void claimKeepsItsSequenceIndexAndCause()
	{
		System.setProperty("masic.data", data.getPath());
		String cause = "fell from a ladder at home and broke the left wrist, treated as an outpatient";
		row("oacm6701@cclaim", new String[] { "policyNo", "10000001", "accidentDate", "25670101", "receiveDate", "25670105",
			"sectionCode", "S1", "orderNo", "O1" });
		row("eclm6701@cclaim", new String[] { "sectionCode", "S1", "orderNo", "O1", "claimType", "A", "causeDetail1", cause });
		// The index joins, with no separators, the prefix P01, the policy number, the accident and
		// receive dates, the period and the claim file name.
		String index = "P01" + "10000001" + "25670101" + "25670105" + "6701" + "oacm";
		Vector v = new Vector();
		// Each entry is a three-character head, here P and two spaces, followed by the index.
		v.add("P  " + index);
		Result r = RteHost.run("rte.bl.underwrite.application.RteDMClaim", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector[] out = (Vector[]) r.value();
		TmpHclaim c = new TmpHclaim();
		c.putBytes((byte[]) out[0].elementAt(0));
		// The sequence is two characters, 01 for the first claim, and the key keeps the whole
		// index, not a cut of it.
		assertEquals("01 " + index, c.get("sequence") + " " + c.get("key").trim());
		TmpHclaimDet d = new TmpHclaimDet();
		d.putBytes((byte[]) out[1].elementAt(0));
		assertEquals("01 " + cause, d.get("sequence") + " " + d.get("text").trim());
	}

	// an inpatient claim of a child: the child line, from the inpatient record, comes first
	@Test
	void inpatientClaimOfAChildHasTheChildLine()
	{
		System.setProperty("masic.data", data.getPath());
		row("iacm6701@cclaim", new String[] { "policyNo", "10000001", "accidentDate", "25670101", "receiveDate", "25670105",
			"sectionCode", "S1", "orderNo", "O1", "dependentType", "C" });
		row("eclm6701@cclaim", new String[] { "sectionCode", "S1", "orderNo", "O1", "claimType", "A", "causeDetail1", "fever" });
		Vector v = new Vector();
		v.add("P  " + "P01" + "10000001" + "25670101" + "25670105" + "6701" + "iacm");
		Result r = RteHost.run("rte.bl.underwrite.application.RteDMClaim", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector[] out = (Vector[]) r.value();
		// There are two detail lines: the child line first, from dependentType C on the iacm row,
		// and then the cause. This moves the cause to index 1 with sequence 02.
		assertEquals(2, out[1].size());
		TmpHclaimDet d = new TmpHclaimDet();
		d.putBytes((byte[]) out[1].elementAt(1));
		assertEquals("02 fever", d.get("sequence") + " " + d.get("text").trim());
	}
}
