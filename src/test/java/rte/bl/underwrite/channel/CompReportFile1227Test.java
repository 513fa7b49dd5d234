package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** The type 5 totals report leaves out a seller whose parent structure is missing. */
public class CompReportFile1227Test
{
	@TempDir
	File data;

	@Test
	void missingParentIsNotCreditedToTheLastBranch()
	{
		System.setProperty("masic.data", data.getPath());
		String period = DateInfo.sysDate().substring(0, 6);
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000001" }, { "salesID", "S1" } });
		row("ordmast@mstpolicy", new String[][] { { "policyNo", "P0000002" }, { "salesID", "S2" } });
		row("distributor@cunderwrite", new String[][] { { "salesID", "S1" }, { "parentStrID", "B001XX123" } });
		// S2's parent structure B001XX999 has no distributor row
		row("distributor@cunderwrite", new String[][] { { "salesID", "S2" }, { "parentStrID", "B001XX999" } });
		row("distributor@cunderwrite", new String[][] { { "salesID", "S0" }, { "strID", "B001XX123" }, { "firstName", "Silom" } });
		for (int i = 1; i <= 2; i++)
			row("dsubmit@cbranch", new String[][] { { "submitNo", "" + i }, { "forBranch", "799" }, { "payDate", period + "15" },
				{ "reference", "P000000" + i }, { "planCode", "BZN" }, { "payStatus", "Y" }, { "premium", "1000" }, { "payPeriod", "0102" } });
		Result r = RteHost.run("rte.bl.underwrite.channel.CompReportFile1227", new String[] { "001", period, "0000", "5" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens((String) r.value());
		assertEquals(true, t.equal("123"));
		assertEquals(1.0, Double.parseDouble(t.get("count")), 0.001);
	}
}
