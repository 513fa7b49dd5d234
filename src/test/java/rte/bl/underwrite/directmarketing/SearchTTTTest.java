/*
 * Runs SearchTTT through RteHost on applications, masters, policy masters and receipts written
 * into a per-test temporary folder, and checks the single total it answers as a string. The
 * arguments are a month, an array of padded plan codes, a channel, an empty string and an end
 * date. One case fixes the rundate property, which tearDown clears afterwards; another gives one
 * application two address rows.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchTTT (TaskUsr, through the host) totals the first-period premiums of a plan's policies. */
public class SearchTTTTest
{
	@TempDir
	File data;

	/**
	 * Runs after JUnit has made the new instance's data folder, so each test reads only the rows
	 * it writes.
	 */
	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * rundate is a JVM-wide system property: clearing it keeps the date set by
	 * startMonthIsTheCurrentMonth out of the tests that run without one.
	 */
	@AfterEach
	void tearDown()
	{
		System.clearProperty("rundate");
	}

	// the receipts are searched as an ordinary policy's ("O", policyNo)
	@Test
	void premiumOfAPolicysReceipts()
	{
		// The plan code is stored two wide while the search asks for DT padded to four; the test
		// expects the policy to match anyway.
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "channelCode", "901", "approveDate", "25670115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I" });
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200", "currentStatus", "P" });
		// The answered value is the summed premium as a string, here the single receipt of 4200.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchTTT", new Object[] { "256701", new String[] { "DT  " }, "901", "", "25671231" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("4200", r.value());
	}

	// the months after today are searched as empty ones
	@Test
	void startMonthIsTheCurrentMonth()
	{
		// A run date of 25670120 makes January the current month; the receipt dated 25670115 lies
		// within it and still gives 4200.
		System.setProperty("rundate", "25670120");
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "channelCode", "901", "approveDate", "25670115" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "policyStatus1", "I" });
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200", "currentStatus", "P" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchTTT", new Object[] { "256701", new String[] { "DT  " }, "901", "", "25671231" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("4200", r.value());
	}

	// an application with two address rows is counted once, and not again with the next policy
	@Test
	void applicationWithTwoAddressRows()
	{
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A1", "addressType", "1", "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A1", "addressType", "2", "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "A2", "addressType", "1", "policyNo", "90000002", "planCode", "DT", "effectiveDate", "25670115" });
		// Policy i gets the premium i + "000": 1000 for 90000001 and 2000 for 90000002.
		for (int i = 1; i <= 2; i++) {
			row("dmmaster@cunderwrite", new String[] { "policyNo", "9000000" + i, "channelCode", "901", "approveDate", "25670115" });
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "policyStatus1", "I" });
			row("orctrl@receipt", new String[] { "rpNo", "R000000" + i, "policyNo", "9000000" + i, "payPeriod", "0101", "payDate", "25670115", "premium", i + "000", "currentStatus", "P" });
		}
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchTTT", new Object[] { "256701", new String[] { "DT  " }, "901", "", "25671231" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// 3000 = 1000 + 2000: the second address row of A1 adds no second 1000, and A2's 2000 is
		// still counted.
		assertEquals("3000", r.value());
	}
}
