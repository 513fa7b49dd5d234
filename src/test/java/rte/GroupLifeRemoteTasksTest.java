/*
 * Builds group life, reinsurance, branch application and mortgage rows in one shared temporary
 * directory, then runs jobs through RteHost. Two runs of RteGroupEBLoadTrans are checked by
 * calling RteLoadReins directly and by reading the glife_reins row the job writes. A run of
 * CheckForBranch is checked through the sums it prints after adding the MRTA amount.
 */
package rte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/**
 * Tasks of other services reached through jobs run by the host: RteGroupEBLoadTrans
 * calls rte.bl.grouplife.glife.RteLoadReins, CheckForBranch calls
 * rte.bl.grouplife.mortgage.SearchMRTAToHpol.
 */
class GroupLifeRemoteTasksTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// group life: policy 12345 year 02 is reinsured, its endorsement E0001 printed in 256701
		row("insured@glife", new String[] { "polno", "12345", "polyear", "02", "reinsurance", "Y", "paymode", "1" });
		// Policy 22222 is printed in the same month but not reinsured, so it must not reach the
		// load.
		row("insured@glife", new String[] { "polno", "22222", "polyear", "01", "reinsurance", "N" });
		row("printsum@glife", new String[] { "polno", "12345", "prnsumno", "P1", "endorsno", "E0001", "printdate", "25670115" });
		row("printsum@glife", new String[] { "polno", "22222", "prnsumno", "P2", "endorsno", "E0002", "printdate", "25670115" });
		row("endorse67@glife", new String[] { "polno", "12345", "polyear", "02", "endors_ptype", "1", "endorsno", "E0001" });
		row("endorse67@glife", new String[] { "polno", "22222", "polyear", "01", "endors_ptype", "1", "endorsno", "E0002" });
		// Only E0001 has a reins_endorse row.
		row("reins_endorse@glife", new String[] { "endorsno", "E0001", "status", "N" });
		// an application of a TL ThanaPitak plan whose insured holds two mortgage certificates
		row("planspec@insure", new String[] { "planCode", "TT01", "groups", "TLThanaPitak" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "TT01", "applicationNo",
				"000000123", "payDate", "25670115", "yymm", "6701", "mode", "1", "salesID", "S000000001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai", "lastName", "Jaidee",
				"idNo", "1234567890121", "birthDate", "25000101", "sex", "M" });
		// The person row links the insured's idNo to personID P0000001, and the name row below
		// links that person to nameID N001, which both certificates carry.
		row("person@mstperson", new String[] { "personID", "P0000001", "citizenID", "1234567890121" });
		row("name@mstperson", new String[] { "nameID", "N001", "personID", "P0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		row("cert@mortgage", new String[] { "policyNo", "ML77", "certNo", "C001", "nameID", "N001", "policyStatus1", "I",
				"lifeSum", "500000", "effectiveDate", "25660101" });
		// Certificate C002 has status D, so only C001's 500,000 should count as in force.
		row("cert@mortgage", new String[] { "policyNo", "ML77", "certNo", "C002", "nameID", "N001", "policyStatus1", "D",
				"lifeSum", "100000", "effectiveDate", "25600101" });
		// The reset comes after the planspec row is written, so TT01 is looked up in the
		// TLThanaPitak group from this directory.
		insure.PlanSpec.resetPlan();
	}

	@Test
	void loadReinsThroughGroupEBLoadTrans()
	{
		// The job takes a Gregorian year-month, while the endorsements were printed in 256701 of
		// the Buddhist era; 2567 − 543 = 2024.
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBLoadTrans", "202401");
		assertEquals(0, r.status());
		assertEquals(Boolean.TRUE, r.value());
		// what the job received: the one reinsured endorsement with its lists
		ArrayList list = (ArrayList) RteHost.run("rte.bl.grouplife.glife.RteLoadReins", new Object[] { "loadReins", "256701" }).value();
		// One entry, because 22222 is left out.
		assertEquals(1, list.size());
		Object[] o = (Object[]) list.get(0);
		assertEquals(4, o.length);
		assertTrue(((XTempList) o[0]).first());
		assertEquals("E0001", ((XTempList) o[0]).get("endorsno").trim());
		// The fourth list can be looked up by endorsement number.
		assertTrue(((XTempList) o[3]).equal("E0001"));
	}

	@Test
	void mrtaSumThroughCheckForBranch()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// CheckForBranch reports its sums on standard output, so output is captured here and
		// restored in finally.
		System.setOut(new PrintStream(b, true));
		try {
			RteHost.run("rte.bl.underwrite.checker.CheckForBranch", "T0000001");
		} finally {
			System.setOut(out);
		}
		// the job adds the MRTA sum the task gives (the certificate in force) to the insured's sums
		assertTrue(b.toString().contains("after MRTAsum--- smMed = 500,000, smMedEx = 500,000, smInsured = 500,000"));
	}

	@Test
	void extraRateOfAnExtraPremiumEndorsementFromItsTransaction()
	{
		// policy 33333 year 01: endorsement E0003 (type 3, extra premium) printed in 256702 for a reinsured member
		row("insured@glife", new String[] { "polno", "33333", "polyear", "01", "reinsurance", "Y", "paymode", "1",
				"effdate", "25670101", "expdate", "25671231" });
		row("printsum@glife", new String[] { "polno", "33333", "prnsumno", "P3", "endorsno", "E0003", "printdate", "25670210" });
		row("endorse67@glife", new String[] { "polno", "33333", "polyear", "01", "endors_ptype", "3", "endorsdate", "25670201",
				"endorsno", "E0003", "periodno", "1" });
		row("endorsedetail67@glife", new String[] { "endorsno", "E0003", "personid", "0000000001", "person_type", "1", "seq", "1",
				"ngroupno", "001", "effdate", "25670201", "expdate", "25671231" });
		row("citizenid@glife", new String[] { "polno", "33333", "personid", "0000000001", "person_type", "1", "referenceID", "3100000000009" });
		// The member's reinsurance record ties ID 3100000000009 to reinsure number R000001 for
		// benefit 01.
		row("glife_allperson@reinsurance", new String[] { "policy_no", "33333", "policy_year", "01", "reinsure_no", "R000001",
				"benefit_type", "01", "id_no", "3100000000009", "age", "40", "sex", "M", "start_date", "20240101" });
		// A 202401 row for the same member under E0002 with card NB, its 1,000,000 split evenly
		// into 500,000 retained and 500,000 reinsured.
		row("glife_reins@reinsurance", new String[] { "yyyymm", "202401", "endorse_no", "E0002", "policy_no", "33333", "person_id",
				"0000000001", "person_type", "1", "card_code", "NB", "benefit_type", "01", "policy_year", "01", "reinsure_no", "R000001",
				"sum_assure_amt", "1000000", "retention_amt", "500000", "reinsure_amt", "500000", "start_date", "20240101" });
		// the member's transaction of the endorsement (seq 7) carries the extra rate of benefit 01
		row("T33333@glife", new String[] { "endorsedate", "25670201", "endorsno", "E0003", "endors_ptype", "3", "groupno", "001",
				"periodno", "1", "personid", "0000000001", "person_type", "1", "seq", "7" });
		// Same seq 7 as the transaction above, with em_rate 050 for benefit 01.
		row("reins_person_trans@glife", new String[] { "polno", "33333", "polyear", "01", "personid", "0000000001", "person_type", "1",
				"seq", "7", "benefit_type", "01", "em_rate", "050" });
		// 202402 is the Gregorian month of the print in 256702.
		Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBLoadTrans", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		manit.Mrecord reins = manit.Masic.opens("glife_reins@reinsurance");
		// The key is the month, the endorsement number and the policy number, laid out as the
		// file's key holds them.
		assertTrue(reins.equal("202402E0003  33333"));
		// The new row has card EX, where the earlier one under E0002 has NB.
		assertEquals("EX", reins.get("card_code"));
		// The extra rate is the em_rate of the member's transaction, 050.
		assertEquals("050", reins.get("extra_rate"));
	}
}
