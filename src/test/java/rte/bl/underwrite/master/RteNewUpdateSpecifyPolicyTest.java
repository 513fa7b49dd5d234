/*
 * Each case seeds a plan, an ordinary master row, a status P application and one or two hrid rider
 * rows for application 000000001. It then runs RteNewUpdateSpecifyPolicy with the policy number
 * and two further strings, and inspects one file the run writes. A run must end with status 0, and
 * its Result value is shown as the failure message. Every test writes planspec and then calls
 * resetPlan before the run.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteNewUpdateSpecifyPolicy (through the host) moves one policy's application into the master. */
public class RteNewUpdateSpecifyPolicyTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Because the @TempDir field belongs to an instance, each test gets a fresh directory, so
		// the rows from one case never reach another.
		System.setProperty("masic.data", data.getPath());
	}

	// the rider's riderType is 4 wide: a UL policy's TOF premium goes into the master's top-up
	@Test
	void universalLifeTakesItsFirstTopUp() throws Exception
	{
		row("planspec@insure", new String[] { "planCode", "U1", "policyType", "O", "groups", "UL" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "U1", "status", "P",
			"mode", "9", "firstPay", "1", "rpNo", "000010000001", "lifePremium", "1000", "effectiveDate", "25670115" });
		// TOF has three characters in a four-wide riderType, so a lookup has to match it with its
		// trailing blank.
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "TOF", "premium", "500", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.master.RteNewUpdateSpecifyPolicy", new String[] { "10000001", "test", "000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("universallife@universal");
		assertTrue(m.first());
		// A premium of 500 must come out as the nine-digit zero-padded top-up "000000500".
		assertEquals("000000500", m.get("topUpPremium"));
	}

	// ulrider's riderSum is N 9 0, as rider@mstpolicy: the ten-digit hrid sum of a 500,000 rider keeps its value
	@Test
	void universalLifeRiderKeepsItsSum() throws Exception
	{
		row("planspec@insure", new String[] { "planCode", "U1", "policyType", "O", "groups", "UL" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "U1", "status", "P",
			"mode", "9", "firstPay", "1", "rpNo", "000010000001", "lifePremium", "1000", "effectiveDate", "25670115" });
		// The sum of 500000 is written into a ten-digit hrid field and is expected back as the
		// nine-digit "000500000", with no digits lost or shifted.
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "ADD", "sum", "500000", "premium", "100", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.master.RteNewUpdateSpecifyPolicy", new String[] { "10000001", "test", "000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("ulrider@universal");
		assertTrue(m.first());
		assertEquals("000500000", m.get("riderSum"));
	}

	// the rider's riderType and the plan code are 4 wide: a TN policy's MC rider is still left out
	@Test
	void taxPlanTNLeavesOutItsMCRider() throws Exception
	{
		row("planspec@insure", new String[] { "planCode", "TN", "policyType", "O" });
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "planCode", "TN", "status", "P",
			"mode", "9", "firstPay", "1", "rpNo", "000010000001", "lifePremium", "1000", "effectiveDate", "25670115" });
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "ADD", "premium", "100", "status", "N" });
		// This policy has two riders, ADD and MC, under plan TN. Only ADD is expected in the rider
		// master.
		row("hrid6701@cunderwrite", new String[] { "applicationNo", "000000001", "riderType", "MC", "premium", "50", "status", "N" });
		Result r = RteHost.run("rte.bl.underwrite.master.RteNewUpdateSpecifyPolicy", new String[] { "10000001", "test", "000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("rider@mstpolicy");
		assertTrue(m.first());
		// ADD is padded to the four-wide riderType. The next() that follows returns false, which
		// shows the MC row was never written.
		assertEquals("ADD ", m.get("riderType"));
		assertFalse(m.next());
	}
}
