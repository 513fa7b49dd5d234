/*
 * Makes two RteHost runs against a temp data directory and reads back what each returns. The
 * unfinished-application report takes a branch and a prefix letter and must list only the matching
 * application. The daily report takes a region, a policy type and a date range, and marks each
 * policy by the branch whose number range holds it.
 */
package rte.bl.underwrite.urterpt;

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

import utility.cfile.XTempList;
import utility.underwrite.AppFnc;

/** Reports that pick applications by the individual prefix and mark policies of the head office's ranges. */
public class HqAndUnfinishTest
{
	@TempDir
	File data;

	@Test
	void unfinishedIndividualApplicationsOfHeadOfficeOnly()
	{
		System.setProperty("masic.data", data.getPath());
		// The application file is named by the current year and month, so the rows land in
		// whatever month the test runs in.
		String appln = "appln" + AppFnc.currentYM() + "@cunderwrite";
		row(appln, new String[] { "applicationNo", "IND000001", "status", "N", "planCode", "1234", "branch", "001" });
		// This row has the same branch, status and plan but a number without the IND start, so the
		// report must leave it out.
		row(appln, new String[] { "applicationNo", "670000001", "status", "N", "planCode", "1234", "branch", "001" });
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptUnfinish", new String[] { "001", "I" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertTrue(t.first());
		assertEquals("IND000001", t.get("applicationNo"));
		assertTrue(!t.next());
	}

	@Test
	void dailyMarksAPolicyOfTheHeadOfficeRange()
	{
		System.setProperty("masic.data", data.getPath());
		// Branch 001's range 10000000 to 10000099 has a blank useFlag and 002's range has *, so
		// 10000005 is marked head office (hq Y) and 20000001 is marked as the region's own (hq N).
		row("polrange@cunderwrite", new String[] { "portBranch", "001", "useFlag", " ", "start", "10000000", "max", "10000099" });
		row("polrange@cunderwrite", new String[] { "portBranch", "002", "useFlag", "*", "start", "20000000", "max", "20000099" });
		row("daily256701@cunderwrite", new String[] { "regionCode", "002", "policyType", "O", "policyDate", "05", "policyNo", "10000005",
			"yymm", "6701", "applicationNo", "000000001" });
		row("daily256701@cunderwrite", new String[] { "regionCode", "002", "policyType", "O", "policyDate", "05", "policyNo", "20000001",
			"yymm", "6701", "applicationNo", "000000002" });
		// The range is the single day 2567-01-05 that both daily rows carry.
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptDaily", new String[] { "002", "O", "25670105", "25670105" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		XTempList t = ((XTempList[]) r.value())[0];
		// sorted by date, hq mark, policy: the region's own number first
		assertTrue(t.first());
		// N sorts before Y, so 20000001 comes first even though its number is higher.
		assertEquals("20000001", t.get("policyNo").trim());
		assertEquals("N", t.get("hq").trim());
		assertTrue(t.next());
		assertEquals("10000005", t.get("policyNo").trim());
		assertEquals("Y", t.get("hq").trim());
	}
}
