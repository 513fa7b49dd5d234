package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TransferCasePre gives an application to another underwriter and files its last name under his pedigree group. */
public class TransferCasePreTest
{
	@TempDir
	File data;

	// a section not starting 111 files the name under its last digit plus 4: 1213 gives 7 (:220-227)
	@Test
	void theLastNameGoesToTheGroupOfTheReceiversSection()
	{
		// Each test points masic.data at its own temporary directory, so the tables it writes
		// start empty and are not shared with other tests.
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "lastName", "JAIDEE" });
		// The receiver is in section 1213, which does not start with 111.
		row("employee@cunderwrite", new String[] { "employeeNo", "0000002", "section", "1213" });
		// yymm 6701 selects the appln6701 table. The third argument is the receiving employee of
		// the row above.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.TransferCasePre", new String[] { "6701", "000000001", "0000002", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord ped = Masic.opens("pedigree@cunderwrite");
		assertTrue(ped.first());
		// The last digit of section 1213 is 3, and 3 + 4 gives group 7.
		assertEquals("7", ped.get("whichUnderwrt"));
		assertEquals("0000002", ped.get("employeeNo").trim());
	}
}
