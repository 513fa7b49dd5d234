package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import insure.PlanSpec;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.support.DateInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The DM messages of a policy (an MrteUsr) on a plan grouping of the catalog: a DM industrial
 * plan (PlanType.isDMINDPlan, catalog kind "DMINDPlan") has its customer in indmast, any other
 * plan in ordmast.
 */
public class QuerySMSFromPolicyNoTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// Groups are space-separated catalog kinds. DI01 carries DMINDPlan and DP01 does not, so
		// only DI01 is looked up in indmast.
		row("planspec@insure", new String[] { "planCode", "DI01", "groups", "DMPlan DMINDPlan" });
		row("planspec@insure", new String[] { "planCode", "DP01", "groups", "DMPlan DMPAPlan" });
		// both customers are in indmast only
		row("dmmaster@cunderwrite", new String[] { "policyNo", "80000001", "planCode", "DI01", "mobilePhone", "0811111111" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "80000002", "planCode", "DP01", "mobilePhone", "0822222222" });
		row("indmast@mstpolicy", new String[] { "policyNo", "80000001", "contactAddressID", "A1" });
		row("indmast@mstpolicy", new String[] { "policyNo", "80000002", "contactAddressID", "A2" });
		// The receiver matches policy 80000001's mobile phone, which is how its message is found.
		row("shortmsg@cusms", new String[] { "transDate", "25670210", "sendDate", "25670210", "receiver", "0811111111",
			"smsType", "DM01", "referenceNo", "000000001", "message", "due", "smsId", "77" });
		// Follows the planspec rows so that the catalog reflects them before any query.
		PlanSpec.resetPlan();
	}

	@Test
	void customerLookedUpByPlanGroup()
	{
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.QuerySMSFromPolicyNo", "80000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		String[] m = (String[]) v.elementAt(0);
		// Columns: receiver, send date, SMS type, then a fourth column that is Y here.
		assertEquals("0811111111 25670210 DM01 Y", m[0].trim() + " " + m[1] + " " + m[2].trim() + " " + m[3]);
		// a DM PA plan is looked up in ordmast, which does not hold it: no phone, no messages
		assertEquals(-1, RteHost.run("rte.bl.underwrite.directmarketing.QuerySMSFromPolicyNo", "80000002").status());
	}

	/** Messages of the years before are read from that year's history, which holds the shortmsg rows. */
	@Test
	void messageOfLastYearComesFromItsHistory()
	{
		// DP01 is not an industrial plan, so this customer is written to ordmast, where the lookup
		// goes.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "80000003", "planCode", "DP01", "mobilePhone", "0833333333" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "80000003", "contactAddressID", "A3" });
		// Last year is the current four-digit Buddhist year minus one, e.g. 2568 gives 2567 and
		// the file smshistory2567.
		String year = M.subnum(DateInfo.sysDate().substring(0, 4), "1");
		row("smshistory" + year + "@cusms", new String[] { "transDate", year + "0105", "sendDate", year + "0105", "receiver", "0833333333",
			"smsType", "DM02", "referenceNo", "000000003", "message", "paid", "smsId", "88" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.QuerySMSFromPolicyNo", "80000003");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		String[] m = (String[]) v.elementAt(0);
		// Column 5 holds the message text.
		assertEquals(year + "0105 DM02 Y paid", m[1] + " " + m[2] + " " + m[3] + " " + m[5].trim());
	}
}
