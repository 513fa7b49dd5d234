package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bill-payment report of the PA policies (type P) bills a DM PA plan by its dmmaster mode. */
public class BackSearchBillPaymentPeriodTest
{
	@TempDir
	File data;

	// the plan of catalog group DMPAPlan is kept as a PA policy (:121) and billed as a DM PA plan (:139):
	// the dmmaster mode 1 and the 7 periods to the year's end, not mode 0 and 3 periods
	@Test
	void aDMPAPlanIsBilledByItsDMMasterMode() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "DP01", "groups", "DMPAPlan" });
		// Called right after the planspec row is written, as in each test here, so that DP01 is
		// read from this folder as a DMPAPlan.
		insure.PlanSpec.resetPlan();
		row("ordmast@mstpolicy", new String[] { "policyNo", "81000001", "branch", "801", "planCode", "DP01", "mode", "0",
			"payPeriod", "0105", "dueDate", "25670215", "policyStatus1", "I", "effectiveDate", "25660115" });
		// The dmmaster mode 1 is the one the bill must use, not the ordmast mode 0.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "81000001", "paymentType", "2", "payStatus", "P", "mode", "1" });
		row("orctrl@receipt", new String[] { "rpNo", "RP0000000001", "policyNo", "81000001", "payPeriod", "0106", "premium", "300" });
		// The arguments are the data folder, the report key, the month 256702, the policy type P,
		// then true, 0 and 0.
		new BackSearchBillPaymentPeriod().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256702", "P", "true", "0", "0" });
		// The report is read as ISO-8859-1 so that each byte becomes one char and the fixed field
		// widths line up in the contains check.
		String rpt = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1");
		// dueDate, mode, effectiveDate, branch, addType, planCode, totalPeriod
		assertTrue(rpt.contains("25670215" + "1" + "25660115" + "801" + "1" + "DP01" + "7 "), rpt.trim());
	}
}
