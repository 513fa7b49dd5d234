/*
 * Drives the health card jobs in order through a helper that fails on any nonzero status: two
 * requests are made, printed, found for sending at the region branch, sent in one book and
 * received. Receipt and free-card searches then check the stored requests. A second test seeds a
 * policy sold this month in a region whose start falls on the first of the month. All rows sit in
 * one static folder filled once.
 */
package rte.bl.underwrite.hdcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.rowUnchecked;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** A health card replacement run through its jobs: request, print, send in a book, receive, search. */
public class ReplaceJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		// The counter starts at 000001, so the two requests get 000001 and then 000002.
		rowUnchecked("hdcard_sequence@cunderwrite", new String[] { "nextSequence", "000001" });
		rowUnchecked("portbook@cunderwrite", new String[] { "branch", "002", "regionCode", "R01", "isRegionBranch", "N" });
		// Branch 010 is the region branch of R01, the region branch 002 belongs to as well.
		rowUnchecked("portbook@cunderwrite", new String[] { "branch", "010", "regionCode", "R01", "isRegionBranch", "Y" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1" });
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "P0000002", "nameID", "N1" });
		rowUnchecked("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
	}

	/**
	 * Names the task in the failure message so a failing step in the chain can be told apart.
	 */
	static Result run(String task, Object param)
	{
		Result r = RteHost.run("rte.bl.underwrite.hdcard." + task, param);
		assertEquals(0, r.status(), task + ": " + r.value());
		return r;
	}

	@Test
	void requestPrintedSentReceivedAndFound()
	{
		assertEquals("000001", run("NewRequest", new String[] { "P0000001", "R00000000001", "002", "Somsri", "" }).value());
		// A receipt of all zeros makes this the request later found by GetAllFreeCard.
		assertEquals("000002", run("NewRequest", new String[] { "P0000002", "000000000000", "002", "Somsri", "#01" }).value());
		Vector seqs = new Vector();
		seqs.add("000001");
		seqs.add("000002");
		run("ReplacePrinted", new Object[] { "Somsri", seqs });
		// Both requests from branch 002 are found when searching by region branch 010, since the
		// two share R01.
		assertEquals(2, ((Vector) run("SearchForSend", "010").value()).size());
		String book = (String) run("GetBookNumber", "010").value();
		Vector sent = new Vector();
		sent.add(new String[] { "000001", book });
		sent.add(new String[] { "000002", book });
		run("ReplaceSent", new Object[] { "Somsri", sent });
		// the book is found on key 4 (port branch + book number)
		run("ReceiveBook", new String[] { "Somsri", "010", book });
		Mrecord rep = Masic.opens("hdcard_replace@cunderwrite");
		assertEquals(true, rep.equal("000002"));
		// Status R on the second request shows receiving the book reached every request sent in
		// it.
		assertEquals("R", rep.get("status"));
		assertEquals(1, ((Vector) run("SearchByReceipt", "R00000000001").value()).size());
		// a card without a receipt (all zeros) is a free one
		assertEquals(1, ((Vector) run("GetAllFreeCard", "P0000002").value()).size());
	}

	// a policy sold after the region began giving cards with policies (its cancelprepare start) got its card then
	@Test
	void cardCameWithAPolicySoldAfterTheRegionsStart()
	{
		// The first six characters of the system date give the current yyyymm, so the daily table
		// and the start date match whenever the test runs.
		String month = DateInfo.sysDate().substring(0, 6);
		rowUnchecked("ordmast@mstpolicy", new String[] { "policyNo", "P0000003", "branch", "002", "effectiveDate", month + "05" });
		rowUnchecked("daily" + month + "@cunderwrite", new String[] { "regionCode", "R01", "policyNo", "P0000003", "policyDate", "05" });
		// The region's start on day 01 is before the policy's day 05.
		rowUnchecked("cancelprepare@cunderwrite", new String[] { "regionCode", "R01", "startDate", month + "01" });
		Result r = RteHost.run("rte.bl.underwrite.hdcard.GetCardForFree", "P0000003");
		assertEquals("CARD_WITH_POLICY", String.valueOf(r.value()));
	}
}
