/*
 * Builds the renewal file names from the system date's year and seeds this year's file with
 * another policy. Last year's file gets 91000001, and the test runs RteSearchRenewalPA on that
 * policy, expecting one hit.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** RteSearchRenewalPA finds a PA renewal in this year's renewal file, else in last year's. */
public class RteSearchRenewalPATest
{
	@TempDir
	File data;

	@Test
	void aPolicyOnlyInLastYearsRenewalFileIsFound()
	{
		System.setProperty("masic.data", data.getPath());
		// The year is the first four characters of the system date; 25670315 gives 2567, so the
		// files are dmrenewpa2567 and dmrenewpa2566.
		int year = Integer.parseInt(DateInfo.sysDate().substring(0, 4));
		row("dmrenewpa" + year + "@cunderwrite", new String[] { "policyNo", "91000009" });
		row("dmrenewpa" + (year - 1) + "@cunderwrite", new String[] { "policyNo", "91000001", "premium", "500" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "91000001", "payPeriod", "0201" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001" });
		// Option 0 with the policy number and two empty strings.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSearchRenewalPA", new String[] { "0", "91000001", "", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) r.value()).size());
	}
}
