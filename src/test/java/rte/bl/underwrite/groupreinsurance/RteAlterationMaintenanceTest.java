/*
 * Runs getData for an EA alteration through the host after seeding the contract, retention,
 * insured and group-member rows it reads. The test then checks that the extra premium in the first
 * row of the returned table keeps its two decimals.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteAlterationMaintenance getData (through the host) lists an EA alteration with its returned extra premium. */
public class RteAlterationMaintenanceTest
{
	@TempDir
	File data;

	@Test
	void extraPremiumReturnKeepsItsSatang() throws Exception
	{
		// Points the hosted task and the row writer at the fresh per-test folder.
		System.setProperty("masic.data", data.getPath());
		row("endorsetrans202401@groupreinsurance", new String[] { "endorseNo", "E000001", "transactionID", "T001", "cardCode", "EA", "polno", "00001", "polyear", "01", "benefitPlan", "001" });
		row("transaction202401@groupreinsurance", new String[] { "transactionID", "T001", "personType", "001", "polno", "00001", "personid", "P000000001" });
		// Contract for policy 00001 from policy year 01 with reinsurer SC at 50 quota share; the
		// retention row for SC covers 2023 to 2025.
		row("groupreinscontract@groupreinsurance", new String[] { "polno", "00001", "startPolYear", "01", "reinsurerCode", "SC", "quotaShare", "50" });
		row("groupretention@groupreinsurance", new String[] { "reinsurerCode", "SC", "startDate", "20230101", "endDate", "20251231", "retentionLimit", "1000000" });
		row("insured@glife", new String[] { "polno", "00001", "polyear", "01", "effdate", "25670101" });
		// The group member keyed by personid P000000001 and person type 001, matching the
		// transaction row.
		row("G00001@glife", new String[] { "groupno", "001", "personid", "P000000001", "person_type", "001", "feffdate", "25670101" });
		// The return of 12.50 is the value whose satang the test follows.
		row("alter202401@groupreinsurance", new String[] { "transactionID", "T001", "seq", "01", "benefitType", "01", "endorseNo", "E000001", "extraPremiumReturn", "12.50" });
		// The value is an Object[] whose first element names the table the task filled.
		Object[] o = (Object[]) manit.rte.RteHost.run("rte.bl.underwrite.groupreinsurance.RteAlterationMaintenance", new Object[] { "getData", "202401", "AA" }).value();
		Mrecord tmp = Masic.opens((String) o[0]);
		tmp.first();
		// 12.50 comes back zero-padded to eleven characters with ".50" intact, not truncated to
		// 12.
		assertEquals("00000012.50", tmp.get("extraPremium"));
	}
}
