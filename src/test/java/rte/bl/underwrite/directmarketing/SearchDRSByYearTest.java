/*
 * Seeds dmapplication rows in the 6511 and 6512 files whose policy dates fall in January and
 * February 2566 for channel 905. It also seeds 6601 and 6602 rows for channel 906. It runs
 * SearchDRSByYear for 2566 and channel 905, and checks the count and premium of the first two
 * result rows.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchDRSByYear (through the host) totals a year's DM applications by month and plan. */
public class SearchDRSByYearTest
{
	@TempDir
	File data;

	/**
	 * Sets masic.data before any row is written, so each test's rows go to its own folder.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// last year's November and December applications for January and February policies are
	// carried into January and February
	@Test
	void lastYearsNovemberAndDecemberGoToJanuaryAndFebruary()
	{
		// The file suffix is the year and month, so these rows sit in the previous year's November
		// and December files, although their policyDate is in 2566.
		row("dmapplication6511@cunderwrite", new String[] { "applicationNo", "A1", "policyNo", "90000001", "planCode", "DA", "lifePremium", "1000", "policyDate", "25660115", "status", "M", "channelCode", "905" });
		row("dmapplication6512@cunderwrite", new String[] { "applicationNo", "A2", "policyNo", "90000002", "planCode", "DA", "lifePremium", "2000", "policyDate", "25660210", "status", "M", "channelCode", "905" });
		// The rows in the year's own January and February files belong to channel 906, so none of
		// them may count toward 905.
		row("dmapplication6601@cunderwrite", new String[] { "applicationNo", "A3", "policyNo", "90000003", "channelCode", "906" });
		row("dmapplication6602@cunderwrite", new String[] { "applicationNo", "A4", "policyNo", "90000004", "channelCode", "906" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDRSByYear", new String[] { "2566", "905" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] jan = (String[]) ((Vector) r.value()).elementAt(0);
		String[] feb = (String[]) ((Vector) r.value()).elementAt(1);
		// Each month row holds the count, then the premium: January 1 and 1000, February 1 and
		// 2000.
		assertEquals("1 1000 1 2000", jan[0] + " " + jan[1] + " " + feb[0] + " " + feb[1]);
	}
}
