/*
 * Seeds a region branch and one TS daily case, runs PlanTSU for 256701 and checks that
 * tsu256701.txt opens with the branch and the policy number.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PlanTSU yymm (its main) writes the TS and TU daily cases (planCode T 4) of each region branch to tsu<yymm>.txt. */
public class PlanTSUTest
{
	@TempDir
	File data;

	@Test
	void tsCaseIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Branch 101 is flagged as a region branch of region 009, the region the daily row
		// carries.
		row("portbook@cunderwrite", new String[] { "branch", "101", "regionCode", "009", "isRegionBranch", "Y" });
		row("daily256701@cunderwrite", new String[] { "regionCode", "009", "policyType", "O", "policyDate", "15", "branch", "101",
			"policyNo", "10000001", "rpNo", "C00000000001", "planCode", "TS" });
		File out = new File("tsu256701.txt");
		try {
			PlanTSU.main(new String[] { "256701" });
			assertTrue(new String(Files.readAllBytes(out.toPath()), "UTF-8").startsWith("101:10000001;"));
		}
		finally {
			out.delete();
		}
	}
}
