/*
 * Makes three RteHost runs of the PA payment report, each with a region, type P and a date range,
 * and reads back the XTempList it returns. The receipt comes from orctrl in the first test and
 * from dsubmit in the other two; portbook ties a branch to the requested region. The ranges 10 to
 * 20 January and 5 to 20 March cross the middle of the month, so the report searches both
 * half-month files and could meet the same receipt twice.
 */
package rte.bl.underwrite.urterpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import insure.PlanSpec;

import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.XTempList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The daily PA payment report (RteRptPAPayment) through the host: over a range crossing the 15th it
 * searches both half-month files and lists a receipt once; the sum is the policy's DM rider sum.
 */
public class RteRptPAPaymentTest
{
	@TempDir
	File data;

	@Test
	void receiptIsListedOnceOverBothHalves()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		// The reset is called only after the PA01 row is on file.
		PlanSpec.resetPlan();
		row("portbook@cunderwrite", new String[] { "regionCode", "001", "branch", "798" });
		row("orctrl@receipt", new String[] { "rpNo", "931000000001", "policyNo", "10000001", "currentStatus", "B", "sysDate", "25670110",
			"originalStatus", "N", "premium", "500" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PA01", "rpNo", "931000000001", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptPAPayment", new String[] { "001", "P", "25670110", "25670120" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		XTempList t = (XTempList) r.value();
		String s = "";
		// Each row appends "date policy;" to s, so a receipt listed twice would show up as a
		// second segment.
		for (boolean ok = t.first(); ok; ok = t.next())
			s += t.get("policyDate") + " " + t.get("policyNo") + ";";
		assertEquals("25670110 10000001;", s);
	}

	// the sum of a PA receipt is the riderSum of the policy's DM rider (riderType held 4 wide, "DM  ")
	@Test
	void sumIsTheDMRiderSum()
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "009" });
		// This dsubmit receipt of branch 001, which portbook places in region 009, references
		// policy 10000001 and pays a premium of 500.
		row("dsubmit@cbranch", new String[] { "submitNo", "S1", "rpNo", "R1", "forBranch", "001", "payDate", "25670305", "planCode", "GT03",
			"payStatus", "R", "originalStatus", "N", "reference", "10000001", "premium", "500" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GT03", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "DM", "riderSum", "70000" });
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptPAPayment", new String[] { "009", "P", "25670305", "25670305" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		XTempList t = (XTempList) r.value();
		assertTrue(t.first());
		assertEquals("10000001", t.get("policyNo").trim());
		// The 70000 comes from the DM rider, not from the receipt's premium of 500.
		assertEquals(70000, Double.parseDouble(t.get("sum").trim()));
	}

	// a dsubmit receipt is read once for each half-month file; the keyed list keeps one row of it
	@Test
	void dsubmitReceiptIsListedOnceOverBothHalves()
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "009" });
		row("dsubmit@cbranch", new String[] { "submitNo", "S1", "rpNo", "R1", "forBranch", "001", "payDate", "25670305", "planCode", "GT03",
			"payStatus", "R", "originalStatus", "N", "reference", "10000001", "premium", "500" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "GT03", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		// The range 5 to 20 March covers both halves of the month, while the one receipt is dated
		// the 5th.
		Result r = RteHost.run("rte.bl.underwrite.urterpt.RteRptPAPayment", new String[] { "009", "P", "25670305", "25670320" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// fileSize counts the rows of the returned list, so 1 means the second half added no
		// duplicate.
		assertEquals(1, ((XTempList) r.value()).fileSize());
	}
}
