/*
 * Runs RteLoadTransaction with createTrans for 202401 against one group policy, 10001 year 01,
 * which has one insured person, P000000001, and one paid claim. These rows are seeded fresh in a
 * temporary folder before each test. Each test adds its own rows, then calls load, which fails
 * straight away unless the run's status is 0, and then reads back one of the 202401 output files.
 * The cases cover the claim row, a person named in the reinsurance list file, the premium return
 * kept on alter rows, and the card code given to an endorsement.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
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
		// All of these rows describe the same polno 10001 and polyear 01; each test relies on them
		// and seeds only what it adds.
		row("groupreinsure@groupreinsurance", new String[] { "polno", "10001", "polyear", "01", "flag", "Y" });
		row("insured@glife", new String[] { "polno", "10001", "polyear", "01", "effdate", "25660101", "expdate", "25661231", "paymode", "1" });
		row("groupreinscontract@groupreinsurance", new String[] { "polno", "10001", "startPolYear", "01", "reinsurerCode", "01", "quotaShare", "30" });
		row("policy@glife", new String[] { "polno", "10001" });
		row("gname@glife", new String[] { "polno", "10001", "polyear", "01", "groupno", "001", "life_mode", "1" });
		row("premiumrate@groupreinsurance", new String[] { "polno", "10001", "startPolYear", "01", "benefitPlan", "001", "benefitType", "01", "premiumRate", "01.0000" });
		row("G10001@glife", new String[] { "groupno", "001", "personid", "P000000001", "person_type", "001", "stat", "N" });
		row("H10001@glife", new String[] { "personid", "P000000001", "person_type", "001", "date", "25660101", "groupno", "001", "life_sum", "100000" });
		// The accident date 25670110 and the pay date 25670115 fall in 256701, the Buddhist-era
		// month matching 202401.
		row("claimrcv@glife", new String[] { "recvno", "R003", "polno", "10001", "polyear", "01", "idno", "P000000001", "person_type", "001",
			"accddate", "25670110", "claim_type", "C", "groupno", "001" });
		row("claim@glife", new String[] { "recvno", "R003", "paydate", "25670115", "claim_classify", "01" });
	}

	Result load()
	{
		// The period is passed in Christian-era years, while the glife dates above use
		// Buddhist-era years.
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteLoadTransaction", new String[] { "createTrans", "202401" });
		// Putting r.value in the message shows the task's own output when the status is not 0.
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
		// The pipe-separated line gives group 001, person P000000001, type 001 and Y, in a file
		// whose name carries polno 10001 and year 01.
		TestData.write(new File(data, "glife/rein_10001_01.dat"), "001|P000000001|001|Y\n");
		load();
		assertTrue(Masic.opens("transaction202401@groupreinsurance").first());
	}

	@Test
	void aLaterCoverOfTheLastTransactionKeepsTheReturn()
	{
		row("transaction202401@groupreinsurance", new String[] { "transactionID", "0001", "polno", "10001", "personid", "P000000001", "personType", "001" });
		// The CE endorsement covers 20240201 to 20241231, and a later EN endorsement covering
		// 20240301 to 20240331 sits on the same transaction 0001.
		row("endorsetrans202401@groupreinsurance", new String[] { "endorseNo", "0000001", "transactionID", "0001", "cardCode", "CE", "effDate", "20240201",
			"endDate", "20241231", "polno", "10001", "polyear", "01" });
		row("endorsetrans202401@groupreinsurance", new String[] { "endorseNo", "0000002", "transactionID", "0001", "cardCode", "EN", "effDate", "20240301",
			"endDate", "20240331", "polno", "10001", "polyear", "01" });
		// The return of 500 is on the alter row of endorsement 0000001, and the EN endorsement has
		// its own nbrn row of -100.
		row("alter202401@groupreinsurance", new String[] { "transactionID", "0001", "seq", "01", "benefitType", "01", "endorseNo", "0000001", "basicPremiumReturn", "500" });
		row("nbrn202401@groupreinsurance", new String[] { "endorseNo", "0000002", "transactionID", "0001", "benefitType", "01", "basicPremium", "-100" });
		row("printsum@glife", new String[] { "polno", "10001", "prnsumno", "1", "endorsno", "0000009", "printdate", "25670105" });
		load();
		Mrecord alter = Masic.opens("alter202401@groupreinsurance");
		assertTrue(alter.first());
		// 00000500.00 is 500 in the field's fixed width with two decimals, so the later EN cover
		// left the return as it was.
		assertEquals("00000500.00", alter.get("basicPremiumReturn"));
	}

	@Test
	void theLastTransactionOfAChangedIdTakesItsReturn()
	{
		// P000000001 (the claim's person, once P000000000) holds the last transaction; its CE is on
		// endorseNo 0000000, so the claim adds no record to it
		row("transaction202401@groupreinsurance", new String[] { "transactionID", "0001", "polno", "10001", "personid", "P000000000", "personType", "001" });
		row("transaction202401@groupreinsurance", new String[] { "transactionID", "0002", "polno", "10001", "personid", "P000000001", "personType", "001" });
		// This P10001 row records the ID change from P000000000 to P000000001 under detail_code
		// 02.
		row("P10001@glife", new String[] { "personid", "P000000001", "person_type", "001", "detail_code", "02", "old_detail", "P000000000", "new_detail", "P000000001" });
		// Adds a year 02 running from 25670101 to 25671231, for the CE endorsement on polyear 02
		// below.
		row("insured@glife", new String[] { "polno", "10001", "polyear", "02", "effdate", "25670101", "expdate", "25671231", "paymode", "1" });
		row("endorsetrans202401@groupreinsurance", new String[] { "endorseNo", "0000000", "transactionID", "0002", "cardCode", "CE", "effDate", "20240105",
			"endDate", "20241231", "polno", "10001", "polyear", "02", "benefitPlan", "001" });
		row("alter202401@groupreinsurance", new String[] { "transactionID", "0002", "seq", "01", "benefitType", "01", "endorseNo", "0000000",
			"reinsureAmount", "100000", "basicPremiumReturn", "500" });
		row("payment@groupreinsurance", new String[] { "polno", "10001", "personid", "P000000001", "personType", "001", "effDate", "20240101", "cardCode", "NB",
			"benefitType", "01", "endDate", "20241231", "reinsureAmountNew", "100000" });
		load();
		Mrecord alter = Masic.opens("alter202401@groupreinsurance");
		assertTrue(alter.first());
		// The seeded 500 becomes 98.90 on transaction 0002, the last one, which belongs to the new
		// ID.
		assertEquals("00000098.90", alter.get("basicPremiumReturn"));
	}

	@Test
	void aMemberWhoseIdNeverChangedGetsTheRenewalCard()
	{
		// Changes the contract row seeded in useData in place instead of adding a second one, and
		// update must report success.
		Mrecord cont = Masic.opens("groupreinscontract@groupreinsurance");
		cont.first();
		cont.set("cancelDate", "00000000");
		assertTrue(cont.update());
		row("printsum@glife", new String[] { "polno", "10001", "prnsumno", "2", "endorsno", "0000005", "printdate", "25670105" });
		// Endorsement 0000005 is both printed in printsum and listed in endorse67, and its detail
		// row names the same person, group and sum as the insured; no P10001 row is seeded, so the
		// ID never changed.
		row("endorse67@glife", new String[] { "polno", "10001", "polyear", "01", "endors_ptype", "0", "endorsno", "0000005" });
		row("endorsedetail67@glife", new String[] { "endorsno", "0000005", "personid", "P000000001", "person_type", "001", "ngroupno", "001",
			"effdate", "25670101", "nlifesum", "100000" });
		load();
		Mrecord entrans = Masic.opens("endorsetrans202401@groupreinsurance");
		// The endorsetrans row is looked up by endorseNo 0000005, and its card code must be RN.
		assertTrue(entrans.equal("0000005"));
		assertEquals("RN", entrans.get("cardCode"));
	}
}
