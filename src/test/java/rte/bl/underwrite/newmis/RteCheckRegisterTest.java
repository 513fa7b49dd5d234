/*
 * Seeds a refused case, its submitted premium and an accounting trail, then runs RteCheckRegister
 * through RteHost with a date and reads the Vector of String[] rows. The rows link by temp policy
 * number from refuse to dsubmit and unwtoacc, then by branch, document date and document number
 * from unwtoacc to the atrn6701 line with the amount; with a premium of 1000 and an amount of 1500
 * the case qualifies. One test checks the joined name in column 4; the other checks that an
 * unrelated cleared diffpremium row does not hide the case.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteCheckRegister through the host: a refused case of the past year whose account amount exceeds its submitted premium. */
public class RteCheckRegisterTest
{
	@TempDir
	File data;

	@Test
	void refusedCaseJoinsTrimmedNames()
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "cancelDate", "25670105", "branchCode", "001", "status", "A", "tempPolicyNo", "T0000001",
			"firstName", "SOMCHAI", "lastName", "JAIDEE" });
		row("dsubmit@cbranch", new String[] { "tempPolicyNo", "T0000001", "premium", "1000" });
		// The unwtoacc row names the temp policy in its tempPolicy field, and its branch, document
		// date and document number are the key of the atrn line below.
		row("unwtoacc@accountbranch", new String[] { "tempPolicy", "T0000001", "accountFlag", "Y", "approveType", "2", "branch", "001",
			"documentDate", "25670105", "documentNo", "D0001" });
		row("atrn6701@accountbranch", new String[] { "branch", "001", "documentDate", "25670105", "documentNo", "D0001", "lineNo", "001",
			"amount", "1500" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckRegister", "25670110");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Column 4 joins the trimmed first and last names with one space.
		assertEquals("SOMCHAI JAIDEE", ((String[]) ((Vector) r.value()).elementAt(0))[4]);
	}

	// A cleared diffpremium row that the daily scan stops on does not drop a refused case of its own.
	@Test
	void refusedCaseNotDroppedByAnotherClearedRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("refuse@cunderwrite", new String[] { "cancelDate", "25670105", "branchCode", "001", "status", "A", "tempPolicyNo", "T0000001" });
		row("dsubmit@cbranch", new String[] { "tempPolicyNo", "T0000001", "premium", "1000" });
		row("unwtoacc@accountbranch", new String[] { "tempPolicy", "T0000001", "accountFlag", "Y", "approveType", "2", "branch", "001",
			"documentDate", "25670105", "documentNo", "D0001" });
		row("atrn6701@accountbranch", new String[] { "branch", "001", "documentDate", "25670105", "documentNo", "D0001", "lineNo", "001",
			"amount", "1500" });
		// A diffpremium row of another policy, dated after the run date and already cleared,
		// placed where the daily scan reaches it.
		row("diffpremium@cunderwrite", new String[] { "policyDate", "25670112", "policyNo", "P0000009", "difPrem", "+100", "clearFlag", "Y" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteCheckRegister", "25670110");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The refused case must still be the single row returned.
		assertEquals(1, ((Vector) r.value()).size());
	}
}
