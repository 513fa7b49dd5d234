/*
 * Seeds one policy, 10000001, across dmmaster, its dmapplication6601 application, ordmast and
 * dmrenewpa2567. It then runs the report for month 256604 and reads back the application's
 * insuredAge. The tests differ in the effective date and in how often the report runs. A March
 * date must leave the age at 30, while an April date, matching the report month, must raise it to
 * 31 exactly once over two runs. The last test repeats the check with SearchQueryPolicyPA, which
 * takes a fourth argument equal to the seeded paymentType 1.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchQueryPolicy (makeReport: owner, report name, yyyymm) lists the PA policies effective in a month. */
public class SearchQueryPolicyTest
{
	@TempDir
	File data;

	// a renewal policy of another month is left out and its application is not aged
	@Test
	void renewalOfAnotherMonthIsNotAged() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The effective date 25660315 falls in month 256603, not in the report's 256604.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "GT03", "referenceNo", "6601000000001", "effectiveDate", "25660315" });
		row("dmapplication6601@cunderwrite", new String[] { "applicationNo", "660100001", "policyNo", "10000001", "status", "A", "effectiveDate", "25660315",
			"insuredAge", "30", "paymentType", "1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GT03" });
		// This row is what makes the policy a renewal in these tests.
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "10000001" });
		new SearchQueryPolicy().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256604" });
		Mrecord app = Masic.opens("dmapplication6601@cunderwrite");
		app.start(1);
		app.equal("10000001");
		assertEquals("30", app.get("insuredAge"));
	}

	// a renewal of the report month is aged once, however often the report runs
	@Test
	void renewalIsAgedOnceOverTwoRuns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Here the effective date 25660415 is in 256604, the same month the report is run for.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "GT03", "referenceNo", "6601000000001", "effectiveDate", "25660415" });
		row("dmapplication6601@cunderwrite", new String[] { "applicationNo", "660100001", "policyNo", "10000001", "status", "A", "effectiveDate", "25660415",
			"insuredAge", "30", "paymentType", "1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GT03" });
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "10000001" });
		// The two runs cover the same month under different report names; ageing on both runs
		// would leave insuredAge at 32 instead of 31.
		new SearchQueryPolicy().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256604" });
		new SearchQueryPolicy().makeReport(new String[] { "unwapp", "rpt002@unwapp", "256604" });
		Mrecord app = Masic.opens("dmapplication6601@cunderwrite");
		app.start(1);
		app.equal("10000001");
		assertEquals("31", app.get("insuredAge"));
	}

	// SearchQueryPolicyPA (owner, report name, yyyymm, paymentType) ages a renewal once too
	@Test
	void paRenewalIsAgedOnceOverTwoRuns() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Unlike the other tests, the dmmaster row also carries paymentType 1, the value passed as
		// the fourth report argument below.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "10000001", "planCode", "GT03", "referenceNo", "6601000000001", "effectiveDate", "25660415", "paymentType", "1" });
		row("dmapplication6601@cunderwrite", new String[] { "applicationNo", "660100001", "policyNo", "10000001", "status", "A", "effectiveDate", "25660415",
			"insuredAge", "30", "paymentType", "1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GT03" });
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "10000001" });
		new SearchQueryPolicyPA().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256604", "1" });
		new SearchQueryPolicyPA().makeReport(new String[] { "unwapp", "rpt002@unwapp", "256604", "1" });
		Mrecord app = Masic.opens("dmapplication6601@cunderwrite");
		app.start(1);
		app.equal("10000001");
		assertEquals("31", app.get("insuredAge"));
	}
}
