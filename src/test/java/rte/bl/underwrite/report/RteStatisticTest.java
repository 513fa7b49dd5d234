package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The per-plan statistic of the daily files (makeReport): counts and premiums of each plan, 70 bytes a plan. */
public class RteStatisticTest
{
	@TempDir
	File data;

	@Test
	void eachPlanCountsOnlyItsOwnPolicies() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000001", "planCode", "1001", "totalPremium", "1000" });
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000002", "planCode", "1001", "totalPremium", "2000" });
		// A second plan, so counts leaking from plan 1001 would show in 2002's block.
		row("daily256701@cunderwrite", new String[] { "policyType", "O", "policyNo", "10000003", "planCode", "2002", "totalPremium", "500" });
		new RteStatistic().makeReport(new String[] { "unwapp", "rpt001@unwapp", "256701" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "ISO-8859-1");
		// indexOf relies on 2002 not appearing earlier in the output, in plan 1001's block or
		// before it.
		int i = out.indexOf("2002");
		// plan 2002 holds its one policy of 500 alone: policy1, policy2, premium1, premium2, policy3, policy4, premium3, premium4
		assertEquals("2002" + "0001" + "0000" + "000000000500" + "000000000000" + "00001" + "00000" + "000000000500" + "000000000000",
			out.substring(i, i + 70));
	}
}
