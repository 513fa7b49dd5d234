/*
 * Seeds a rider offer row flagged Y with its due date, and in one test a department 13 remark,
 * then runs a rider-offer job by constructing it. Each test reads the policy's department 13
 * remarks back through the RteSearchRemark host job and checks the last one.
 */
package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteRiderOffer: the offer remark written through RemarkFromTransaction is found by RteSearchRemark. */
public class RiderOfferRemarkTest
{
	@TempDir
	File data;

	@Test
	void offerRemarkFollowsTheDepartmentsLastSequence()
	{
		System.setProperty("masic.data", data.getPath());
		row("market_rideroffer256712@receipt", new String[] { "policyNo", "P0000001", "flag", "Y", "dueDate", "25671201" });
		row("remark@mstpolicy", new String[] { "policyNo", "P0000001", "department", "13", "sequence", "004", "message", "old" });
		// Constructing the job with the month "256712" runs it; the market_rideroffer256712 table
		// it reads carries the same month.
		new RteRiderOffer("256712");
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.RteSearchRemark", new String[] { "P0000001", "13" }).value();
		String[] last = (String[]) v.lastElement();
		// Two remarks in all: the seeded 004 and a new one at 005, one past it, whose first 50
		// characters carry the due date 25671201 as 01/12/2567.
		assertEquals("2 005 ลูกค้าได้รับสิทธิ์ Rider Offer ณ วันที่ 01/12/2567", v.size() + " " + last[0] + " " + last[1].substring(0, 50));
	}

	// RteRiderOfferReRun: a policy with no department 13 remark takes its own due date
	@Test
	void reRunRemarkTakesThePolicysOwnDueDate()
	{
		System.setProperty("masic.data", data.getPath());
		row("market_rideroffer256712@receipt", new String[] { "policyNo", "P0000001", "flag", "Y", "dueDate", "25671201" });
		row("market_rideroffer256712@receipt", new String[] { "policyNo", "P0000002", "flag", "Y", "dueDate", "25671215" });
		row("remark@mstpolicy", new String[] { "policyNo", "P0000001", "department", "13", "sequence", "001", "message", "old" });
		new RteRiderOfferReRun("256712");
		Vector v = (Vector) RteHost.run("rte.bl.underwrite.RteSearchRemark", new String[] { "P0000002", "13" }).value();
		// P0000002's due date 25671215 appears as 15/12/2567, not P0000001's date; indexOf above 0
		// also means it does not open the message.
		assertTrue(((String[]) v.lastElement())[1].indexOf("15/12/2567") > 0);
	}
}
