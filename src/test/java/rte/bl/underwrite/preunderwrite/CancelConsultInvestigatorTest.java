package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Sending a case to an investigator keeps its comment; cancelling the investigation puts the case back to pending. */
public class CancelConsultInvestigatorTest
{
	@TempDir
	File data;

	// a post-underwrite case (type S) goes back to PENDING_RECORD, 02
	@Test
	void postCaseIsPendingAgain()
	{
		System.setProperty("masic.data", data.getPath());
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "10000001", "receiveDate", "25670101", "jobNo", "01", "jobStatus", "03" });
		Vector k = new Vector();
		k.add("10000001");
		k.add("6701");
		k.add("S");
		k.add("00000001");
		k.add("01");
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.CancelConsultInvestigator", k);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord p = Masic.opens("postunderwrt@cunderwrite");
		assertTrue(p.first());
		assertEquals("02", p.get("jobStatus"));
	}

	// RteConsultInvestigator: a post-underwrite case sent with a 68-character comment keeps it whole
	@Test
	void commentForTheInvestigatorIsKeptWhole()
	{
		System.setProperty("masic.data", data.getPath());
		String comment = "a comment for the investigator that runs well past twenty characters";
		Vector k = new Vector();
		for (String s : new String[] { "10000001", "6701", "S", "00000001", "25670101", "01", "00000002", "25670102" })
			k.add(s);
		k.add(new String[] { "10000001", "", "Somchai", "Jaidee", "OA01", "100000", "001", "1200", "1 Silom Rd", "Bangrak", "10", "",
			"", comment, "" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteConsultInvestigator", k);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("commentforinvestigator@cunderwrite");
		assertTrue(c.first());
		assertEquals(comment, c.get("message").trim());
	}

	// RteConsultInvestigator: the case's UCC row with no PS receive date gets today's and keeps its application number
	@Test
	void uccRowOfTheCaseIsStamped()
	{
		System.setProperty("masic.data", data.getPath());
		row("unwjobprocess@cunderwrite", new String[] { "referenceNo", "10000001", "receiveDate", "25670101", "jobNo", "01", "seqNo", "01",
			"processNo", "U1", "psReceiveDate", "00000000", "applicationNo", "A00000001" });
		Vector k = new Vector();
		for (String s : new String[] { "10000001", "6701", "S", "00000001", "25670101", "01", "00000002", "25670102" })
			k.add(s);
		k.add(new String[] { "10000001", "", "Somchai", "Jaidee", "OA01", "100000", "001", "1200", "1 Silom Rd", "Bangrak", "10", "", "", "", "" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.RteConsultInvestigator", k);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord u = Masic.opens("unwjobprocess@cunderwrite");
		assertTrue(u.equal("10000001 256701010101"));
		assertEquals(DateInfo.sysDate() + " A00000001", u.get("psReceiveDate") + " " + u.get("applicationNo"));
	}
}
