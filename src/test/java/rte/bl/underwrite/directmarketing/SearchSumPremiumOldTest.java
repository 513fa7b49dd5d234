/*
 * Seeds one mode-0 application, its active policy and master rows and two payment rows, then runs
 * SearchSumPremiumOld through RteHost for January 2008 and reads element 0 of the returned
 * String[].
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A mode-0 90 policy adds twice its premium and its own paid installments 0103 and 0104, not another policy's. */
public class SearchSumPremiumOldTest
{
	@TempDir
	File data;

	@Test
	void addsOnlyThePolicysOwnInstallments() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmapplication0801@unwmarkettrans", new String[] { "applicationNo", "000000001", "policyNo", "90000001", "status", "M",
				"lifePremium", "500", "mode", "0" });
		row("ordmast@thailife", new String[] { "policyNo", "90000001", "policyStatus", "I" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "90000001", "channelCode", "905" });
		row("dmrppayment@unwmarketmaster", new String[] { "policyNo", "90000001", "payPeriod", "0103", "payDate", "20080115", "premium", "600" });
		// Same payment date, but for policy 90000002: its 9000 must not reach the total.
		row("dmrppayment@unwmarketmaster", new String[] { "policyNo", "90000002", "payPeriod", "0104", "payDate", "20080115", "premium", "9000" });
		Result rs = RteHost.run("rte.bl.underwrite.directmarketing.SearchSumPremiumOld", new String[] { "200801", "200801", "20080131" });
		// Expected 1600 = 2 × 500 lifePremium + 600 from the policy's own payment row.
		assertEquals("1600", ((String[]) rs.value())[0]);
	}
}
