/*
 * Runs RtePostPremium through RteHost for policy 10000001 with the argument "0" and inspects the
 * vector of vectors it returns. The run works on a plan, an application, a policy and a receipt
 * written to a temporary directory. One test counts the change rows for a fully paid period. The
 * other reads the last ten characters of the first line in the second vector, when only 400 of a
 * 1000 premium is received and a commission rate row exists.
 */
package rte.bl.underwrite.postunderwrite;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RtePostPremium lines an ordinary receipt's period up with the same period of the schedule. */
public class RtePostPremiumTest
{
	@TempDir
	File data;

	@Test
	void aPaidPeriodIsOneChangeRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "0001" });
		// resetPlan runs after the planspec row is written, so plan data read afterwards comes
		// from this test's directory rather than from an earlier test.
		insure.PlanSpec.resetPlan();
		row("appln0000@cunderwrite", new String[] { "applicationNo", "S10000001", "planCode", "0001", "mode", "0", "firstPay", "1", "lifePremium", "1000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "0001" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "10000001", "mode", "0", "premium", "1000", "payPeriod", "0101", "currentStatus", "P", "extraPrem", "0" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RtePostPremium", new String[] { "10000001", "0" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The first element of the result is the vector of change rows, and the receipt for period
		// 0101 yields exactly one of them.
		assertEquals(1, ((Vector) ((Vector) r.value()).get(0)).size());
	}

	@Test
	void aShortfallEarnsItsCommissionWithNothingOverpaid() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "0001" });
		insure.PlanSpec.resetPlan();
		row("appln0000@cunderwrite", new String[] { "applicationNo", "S10000001", "planCode", "0001", "mode", "0", "firstPay", "1", "lifePremium", "1000", "payDate", "25670101", "insureAge", "30" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "0001", "benefitRate", "100" });
		row("orctrl@receipt", new String[] { "rpNo", "R00000000001", "policyNo", "10000001", "mode", "0", "premium", "400", "payPeriod", "0101", "currentStatus", "P", "extraPrem", "0" });
		// The rate row covers plan 0001's life cover from 25000101, ages up to 99 and years 1 to
		// 99. The application, of age 30 and paid on 25670101, falls inside that range.
		row("commsrate@cbranch", new String[] { "planCode", "0001", "riderType", insure.RiderType.LIFE, "fromDate", "25000101", "toDate", "00000000", "toAge", "99", "fromYear", "1", "toYear", "99", "rate", "2500" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RtePostPremium", new String[] { "10000001", "0" });
		// The second element holds lines as byte arrays. Decoding them as ISO-8859-1 maps each
		// byte to one character, so the last ten characters can be cut by length.
		String line = new String((byte[]) ((Vector) ((Vector) r.value()).get(1)).get(0), "ISO-8859-1");
		assertEquals("0000150.00", line.substring(line.length() - 10), line);
	}
}
