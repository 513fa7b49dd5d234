package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs that revert an endorsement of a policy, run through the host. */
public class RteRevertEndorsedJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		// Sets the run date to 25670310, the endorsement date, for every test. It is cleared after
		// each test so the next one does not inherit it.
		System.setProperty("rundate", "25670310");
	}

	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	/** A policy's endorsement 000001 of 10 March 2567 and its post job 11 received on 1 March. */
	void endorsement(String policyNo, String type)
	{
		row("endorsed@cunderwrite", new String[] { "policyNo", policyNo, "endorseNo", "000001", "endorseDate", "25670310" });
		row("postunderwrt@cunderwrite", new String[] { "policyNo", policyNo, "receiveDate", "25670301", "jobNo", "11", "typeOfPolicy", type });
	}

	/** An industrial policy's endorsement with its alnmbn row; the job's answer. */
	Result revertIndustrial(String job)
	{
		endorsement("22345678", "I");
		row("endorsedname@cunderwrite", new String[] { "policyNo", "22345678", "endorseNo", "000001" });
		row("alnmbn25670315@srvservice", new String[] { "policyType", "I", "policyNo", "22345678", "inputDate", "25670310", "personType", "P" });
		row("alname25670315@srvservice", new String[] { "policyNo", "22345678", "inputDate", "25670310", "personType", "P", "sequence", "01",
				"oldNameID", "N000000001", "newNameID", "N000000002" });
		// The arguments are the policy, endorsement number 000001 and 0000123.
		return RteHost.run("rte.bl.underwrite.postunderwrite." + job, new String[] { "22345678", "000001", "0000123" });
	}

	// RteRevertEndorsedNameJob finds the alnmbn row of an industrial policy under its policy type
	@Test
	void industrialNameRevertFindsItsAlnmbnRow()
	{
		// The master and person rows let the old name be put back.
		row("indmast@mstpolicy", new String[] { "policyNo", "22345678", "nameID", "N000000002" });
		row("name@mstperson", new String[] { "nameID", "N000000002" });
		Result r = revertIndustrial("RteRevertEndorsedNameJob");
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}

	// RteRevertEndorsedNameJob stops, keeping the endorsement, when the old name cannot be put back on the master
	@Test
	void nameRevertKeepsTheEndorsementWhenTheMasterUpdateFails()
	{
		// Without the indmast and name rows, the master update fails.
		Result r = revertIndustrial("RteRevertEndorsedNameJob");
		assertTrue(r.status() != 0);
		// The endorsement is still there under policy 22345678 plus endorsement 000001.
		assertTrue(Masic.opens("endorsed@cunderwrite").equal("22345678000001"));
	}

	// RteRevertEndorsedBenefitJob the same
	@Test
	void industrialBenefitRevertFindsItsAlnmbnRow()
	{
		// This call succeeds without the master rows that the name revert needs.
		Result r = revertIndustrial("RteRevertEndorsedBenefitJob");
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}

	// RteRevertEndorsedBuyRiderJob deletes the alrider rows of its policy and date, not those of the next policy
	@Test
	void buyRiderRevertKeepsTheNextPolicysRiders()
	{
		endorsement("12345678", "O");
		row("alotrn25670315@srvservice", new String[] { "policyType", "O", "policyNo", "12345678", "inputDate", "25670310" });
		row("alrider25670315@srvservice", new String[] { "policyNo", "12345678", "inputDate", "25670310", "riderType", "RPL" });
		// This row has the same date and rider type but the next policy number, and it has to
		// survive the delete.
		row("alrider25670315@srvservice", new String[] { "policyNo", "12345699", "inputDate", "25670310", "riderType", "RPL" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteRevertEndorsedBuyRiderJob", new Object[] { "12345678", "000001", "0000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord alr = Masic.opens("alrider25670315@srvservice");
		assertTrue(alr.first());
		// The only row left belongs to the other policy.
		assertEquals("12345699", alr.get("policyNo"));
	}

	// RteRevertEndorsedVoidRiderJob reinstates the riders voided by its own conclusion only
	@Test
	void voidRiderRevertLeavesALapsedRider()
	{
		endorsement("12345678", "O");
		row("postconclude@cunderwrite", new String[] { "policyNo", "12345678", "receiveDate", "25670301", "jobNo", "11", "concludeType", "38",
			"concludeDate", "25670305" });
		row("postconcluderider@cunderwrite", new String[] { "policyNo", "12345678", "concludeDate", "25670305", "concludeType", "38", "riderType", "RPL" });
		// The ADB entry belongs to policy 12345699, so this policy's conclusion voided only RPL.
		row("postconcluderider@cunderwrite", new String[] { "policyNo", "12345699", "concludeDate", "25670305", "concludeType", "38", "riderType", "ADB" });
		row("rider@mstpolicy", new String[] { "policyNo", "12345678", "riderType", "ADB", "riderStatus", "L" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteRevertEndorsedVoidRiderJob", new Object[] { "12345678", "000001", "0000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord rider = Masic.opens("rider@mstpolicy");
		assertTrue(rider.first());
		// The lapsed ADB rider stays L.
		assertEquals("L", rider.get("riderStatus"));
	}
}
