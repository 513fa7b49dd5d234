/*
 * Loads two OIC plans through RteUpdateOICPlan in mode 1 and checks its log line for the second
 * plan. It then queries RteForOIC in mode 2 with a premium and counts the records found.
 */
package rte.bl.underwrite.oic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** The OIC plans of a season are loaded one row a plan, each found by its premium as given (RteForOIC 2). */
public class RteUpdateOICPlanTest
{
	@TempDir
	File data;

	@Test
	void everyPlanOfASeasonIsInsertedAndFoundByItsPremium()
	{
		System.setProperty("masic.data", data.getPath());
		Vector plans = new Vector();
		plans.add(new String[] { "2567-1", "25670101", "25671231", "OA01", "PLAN A", "1500", "N", "" });
		// This premium is given zero-padded, unlike the first plan's 1500.
		plans.add(new String[] { "2567-1", "25670101", "25671231", "OA02", "PLAN B", "000002000", "N", "" });
		Result r = RteHost.run("rte.bl.underwrite.oic.RteUpdateOICPlan", new Object[] { Integer.valueOf(1), plans });
		assertEquals(0, r.status(), r.toStr());
		// Element 1 is the log line for the second plan: season, end date, plan code and the
		// insert's outcome.
		assertEquals("-- insert : 2567-1 25671231 OA02 ----true", ((Vector) r.value()).get(1));
		r = RteHost.run("rte.bl.underwrite.oic.RteForOIC", new Object[] { Integer.valueOf(2), "1500" });
		assertEquals(0, r.status(), r.toStr());
		// One record matches the premium 1500; the second plan's premium, kept as given, does not.
		assertEquals(1, ((XTempList) r.value()).recordSize());
	}
}
