package rte.bl.underwrite.urterpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import insure.PlanSpec;

import manit.rte.Result;
import manit.rte.RteHost;

import utility.cfile.XTempList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteRptPAPayment over a range crossing the 15th searches both half-month files and lists a receipt once. */
public class RteRptPAPaymentTest
{
	@TempDir
	File data;

	@Test
	void receiptIsListedOnceOverBothHalves()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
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
		for (boolean ok = t.first(); ok; ok = t.next())
			s += t.get("policyDate") + " " + t.get("policyNo") + ";";
		assertEquals("25670110 10000001;", s);
	}
}
