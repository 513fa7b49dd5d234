/*
 * Takes the current year-month from AppFnc.currentYM, because the application tables are named
 * after it. It seeds region P03's portbook row, an industrial number range and two applications in
 * both application schemas. HelpQueueI gets the region, the first number, a zero-filled end number
 * and six flags. It must queue only the P03 policy and return a list holding the number that has
 * no application, prefixed by "***".
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppFnc;

/** HelpQueueI run through the host: issued industrial numbers of a region go to its print queue. */
public class HelpQueueITest
{
	@TempDir
	File data;

	@Test
	void queuesTheRegionsPoliciesAndListsTheMissingOne() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String ym = AppFnc.currentYM();
		// rowUnchecked takes the fields as an array of name/value pairs.
		rowUnchecked("portbook@unwtable", new String[][] { { "branch", "P03" }, { "regionCode", "P03" } });
		// numbers 42157299 to 42157301 are issued (current is the next one)
		rowUnchecked("ipolrange@unwrange", new String[][] { { "portBranch", "P03" }, { "start", "42157290" },
			{ "max", "42157399" }, { "useFlag", "N" }, { "current", "42157302" } });
		// 42157300 belongs to an application of branch X09. It is therefore neither queued for P03
		// nor listed as missing.
		String[][] apps = { { "000000701", "42157299", "P03" }, { "000000702", "42157300", "X09" } };
		// Each application is written to both the cunderwrite and the unwmainapplication schema
		// for the current month.
		for (int i = 0; i < apps.length; i++)
			for (int s = 0; s < 2; s++)
				rowUnchecked("appln" + ym + (s == 0 ? "@cunderwrite" : "@unwmainapplication"), new String[][] {
					{ "applicationNo", apps[i][0] }, { "policyNo", apps[i][1] }, { "branch", apps[i][2] } });
		Result r = RteHost.run("rte.bl.underwrite.urte.HelpQueueI", new Object[] { "P03", "42157299", "00000000",
			new String[] { "1", "1", "0", "0", "1", "0" } });
		assertEquals(0, r.status());
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// 42157301 is below current but has no application, so it is the one number listed.
		assertEquals("***42157301", v.elementAt(0));
		Mrecord q = Masic.opens("polqueuei@unwpolicy");
		assertEquals(true, q.first());
		assertEquals("42157299", q.get("policyNo"));
		assertEquals("000000701", q.get("appNo"));
		assertEquals(ym, q.get("yymm"));
		// cardFlag "1", endorseFlag "0" and insuredFlag "1" are expected to come from the six
		// flags passed in.
		assertEquals("1", q.get("cardFlag"));
		assertEquals("0", q.get("endorseFlag"));
		assertEquals("1", q.get("insuredFlag"));
		// 42157299 is the only queued policy.
		assertEquals(false, q.next());
	}
}
