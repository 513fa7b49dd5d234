package rte.bl.underwrite.urterpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** The daily PA payment report (RteRptPAPayment) through the host. */
public class RteRptPAPaymentTest
{
	@TempDir
	File data;

	// the sum of a PA receipt is the riderSum of the policy's DM rider (riderType held 4 wide, "DM  ")
	@Test
	void sumIsTheDMRiderSum()
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "009" });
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
		assertEquals(70000, Double.parseDouble(t.get("sum").trim()));
	}
}
