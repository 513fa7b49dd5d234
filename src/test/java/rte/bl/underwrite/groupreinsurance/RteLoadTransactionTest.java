package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteLoadTransaction 202401: policy 10001 year 01 with one death claim (R003) paid in 256701. */
public class RteLoadTransactionTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
		row("groupreinsure@groupreinsurance", new String[] { "polno", "10001", "polyear", "01", "flag", "Y" });
		row("insured@glife", new String[] { "polno", "10001", "polyear", "01", "effdate", "25660101", "expdate", "25661231", "paymode", "1" });
		row("groupreinscontract@groupreinsurance", new String[] { "polno", "10001", "startPolYear", "01", "reinsurerCode", "01", "quotaShare", "30" });
		row("policy@glife", new String[] { "polno", "10001" });
		row("gname@glife", new String[] { "polno", "10001", "polyear", "01", "groupno", "001", "life_mode", "1" });
		row("premiumrate@groupreinsurance", new String[] { "polno", "10001", "startPolYear", "01", "benefitPlan", "001", "benefitType", "01", "premiumRate", "01.0000" });
		row("G10001@glife", new String[] { "groupno", "001", "personid", "P000000001", "person_type", "001", "stat", "N" });
		row("H10001@glife", new String[] { "personid", "P000000001", "person_type", "001", "date", "25660101", "groupno", "001", "life_sum", "100000" });
		row("claimrcv@glife", new String[] { "recvno", "R003", "polno", "10001", "polyear", "01", "idno", "P000000001", "person_type", "001",
			"accddate", "25670110", "claim_type", "C", "groupno", "001" });
		row("claim@glife", new String[] { "recvno", "R003", "paydate", "25670115", "claim_classify", "01" });
	}

	Result load()
	{
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteLoadTransaction", new String[] { "createTrans", "202401" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return r;
	}

	@Test
	void aPaidClaimGetsItsClaimRow()
	{
		load();
		assertTrue(Masic.opens("claim202401@groupreinsurance").first());
	}

	@Test
	void aPersonOnTheReinsuranceListIsLoaded() throws Exception
	{
		TestData.write(new File(data, "glife/rein_10001_01.dat"), "001|P000000001|001|Y\n");
		load();
		assertTrue(Masic.opens("transaction202401@groupreinsurance").first());
	}
}
