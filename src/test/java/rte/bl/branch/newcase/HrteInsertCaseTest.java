/*
 * Runs the branch new-case task HrteInsertCase against a temporary data folder and checks what the
 * created case can be found by afterwards. One test reads its sales structure through
 * GetSaleStruct and the other looks for an insured address row in nbaddress. Each test first
 * points masic.data at its own temp folder, so rows written by row() and by the task land there
 * and start empty.
 */
package rte.bl.branch.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A bank case opened at a branch is found again by its temp policy number, with its sales structure. */
public class HrteInsertCaseTest
{
	@TempDir
	File data;

	@Test
	void theCaseFindsItsSalesStructure() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The seller's parentStrID names the strID of the second row, so the structure lookup has
		// a parent row to reach.
		row("distributor@cunderwrite", new String[] { "salesID", "C000000001", "strID", "B0001", "parentStrID", "N0001", "firstName", "SOMCHAI" });
		row("distributor@cunderwrite", new String[] { "salesID", "C000000002", "strID", "N0001", "firstName", "BOSS" });
		Result rs = RteHost.run("rte.bl.branch.newcase.HrteInsertCase", new String[] { "798", "C000000001", "00001", "", "A", "B", "TT", "1",
			"0", "100000", "500", "1", "500", "798", "25300101", "37", "F", "25670115" });
		// The returned value is passed as the failure message, so a failed insert shows what the
		// task returned instead of a case key.
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Result st = RteHost.run("rte.bl.underwrite.urte.GetSaleStruct", rs.value().toString());
		// The expected structure is the seller's first name followed by three empty
		// slash-separated parts.
		assertEquals("SOMCHAI///", st.value());
	}

	// InsertCIGNA rewrites the insured address keyed case + "I1": the case must have it
	@Test
	void theCaseHasAnInsuredAddressRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Result rs = RteHost.run("rte.bl.branch.newcase.HrteInsertCase", new String[] { "798", "C000000001", "00001", "", "A", "B", "TT", "1",
			"0", "100000", "500", "1", "500", "798", "25300101", "37", "F", "25670115" });
		// equal on a freshly opened record is true only when a row with that whole key exists, so
		// the returned case key plus I1 must match exactly.
		assertTrue(Masic.opens("nbaddress@cbranch").equal(rs.value() + "I1"), String.valueOf(rs.value()));
	}
}
