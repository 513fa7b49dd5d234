package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteReportForAccount through the host: a 795 payment shows no bank, even after an iBank one. */
public class RteReportForAccountTest
{
	@TempDir
	File data;

	@Test
	void a795PaymentShowsNoBankAfterAnIBankOne() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// the first payment's agent belongs to branch 066 (iBank); the second has no application, so it stays 795
		for (int i = 1; i <= 2; i++) {
			row("dsubmit@cbranch", new String[] { "submitNo", "S0000000000" + i, "tempPolicyNo", "T000000" + i, "sysDate", "25670110",
					"submitLinker", "000000000000" });
			row("ac25670115@cbranch", new String[] { "branch", i == 1 ? "799" : "795", "submitNo", "S0000000000" + i });
		}
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "0799000001" });
		// Characters two to four of parentStrID give branch 066, shown as "066 (iBank)".
		row("distributor@cunderwrite", new String[] { "salesID", "0799000001", "parentStrID", "B066000000" });
		Result r = RteHost.run("rte.bl.underwrite.newmis.RteReportForAccount", "25670110");
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		assertEquals("066 (iBank)", ((String[]) v.get(0))[4]);
		// An empty bank here shows nothing carried over from the row before.
		assertEquals("", ((String[]) v.get(1))[4]);
	}
}
