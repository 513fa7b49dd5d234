/*
 * Writes rows into the current month's ords, orej and voiordo claim files. It runs SearchClaimOrds
 * and SearchClaimVoid through run() with first argument 2 and one policy. Each returned byte row
 * is trimmed and ended with a semicolon, so whole result lists compare as one string.
 */
package rte.search.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** The checkers' claim searches: a policy's claims of this month's claim file, flagged by CheckClaimAC. */
public class SearchClaimTest
{
	/**
	 * Static, so the one temp directory is shared by the whole class.
	 */
	@TempDir
	static File data;

	static String run(String task, String policyNo)
	{
		Vector pol = new Vector();
		pol.add(policyNo);
		Result r = RteHost.run("rte.search.underwrite.checker." + task, new Object[] { Integer.valueOf(2), pol });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// An empty result gives an empty string, since rows are only appended.
		String s = "";
		for (int i = 0; i < ((Vector) r.value()).size(); i++)
			s += new String((byte[]) ((Vector) r.value()).elementAt(i)).trim() + ";";
		return s;
	}

	@Test
	void claimsOfAPolicyWithTheirFlag()
	{
		System.setProperty("masic.data", data.getPath());
		// Characters 2 to 5 of the claim system date give the yymm in every file name; a date such
		// as 25690315 gives 6903.
		String yymm = DateInfo.sysDate("claim").substring(2, 6);
		rowUnchecked("ords" + yymm + "@claim", new String[] { "policyNo", "P0000001", "accidentDate", "25690101", "receiveDate", "25690105" });
		rowUnchecked("ords" + yymm + "@claim", new String[] { "policyNo", "P0000002", "accidentDate", "25690101", "receiveDate", "25690105" });
		// an active reject of type 02 with an amount flags the claim
		rowUnchecked("orej" + yymm + "@claim", new String[] { "policyNo", "P0000001", "accidentDate", "25690101", "receiveDate", "25690105",
			"rejectType", "02", "rejectFlag", "0", "rejectAmount", "500" });
		// P0000001 has the reject row, so the flag after the yymm is Y; P0000002 has none and gets
		// N.
		assertEquals(yymm + "YP00000012569010125690105;", run("SearchClaimOrds", "P0000001"));
		assertEquals(yymm + "NP00000022569010125690105;", run("SearchClaimOrds", "P0000002"));
		// void claims of types A and D; one without a rider type is left out
		rowUnchecked("voiordo" + yymm + "@claim", new String[] { "claimType", "A", "policyNo", "P0000001", "riderType", "R1" });
		rowUnchecked("voiordo" + yymm + "@claim", new String[] { "claimType", "D", "policyNo", "P0000001", "riderType", "R2", "accidentDate", "25690102" });
		rowUnchecked("voiordo" + yymm + "@claim", new String[] { "claimType", "D", "policyNo", "P0000001", "accidentDate", "25690103" });
		// Each row is yymm, N, claim type and policy, then accident and receive dates blank-padded
		// when unset, then the rider type. The row without a rider type (accident 25690103) is
		// absent.
		assertEquals(yymm + "NAP0000001                R1;" + yymm + "NDP000000125690102        R2;", run("SearchClaimVoid", "P0000001"));
	}
}
