/*
 * Each test seeds the month's policyscoring256712 rows, the policy master rows and the scoring
 * rows, runs ScoringFactor with the month string, and reads a policy's score back. The first test
 * scores by plan group. The second scores by the salesperson's person record.
 */
package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The month's policy scores (a String task): a policy's plan scores by the group its plan code is listed in. */
public class ScoringFactorTest
{
	@TempDir
	File data;

	@Test
	void planWDScoresAsGroupW()
	{
		System.setProperty("masic.data", data.getPath());
		row("policyscoring256712@cunderwrite", new String[] { "policyNo", "10000001", "score", "0" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "WD" });
		// The type P scoring rows give group E 25 and group W 31, so the score read back shows
		// which group plan WD fell into.
		row("scoring@cunderwrite", new String[] { "type", "P", "data", "E", "score", "25" });
		row("scoring@cunderwrite", new String[] { "type", "P", "data", "W", "score", "31" });
		Result r = RteHost.run("rte.bl.underwrite.content.ScoringFactor", "256712");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("policyscoring256712@cunderwrite");
		assertTrue(s.equal("10000001"));
		// The score goes from the seeded 0 to 31, the value of group W.
		assertEquals("31", s.get("score"));
	}

	@Test
	void aPolicyWithoutPersonGetsNoAgentScore()
	{
		System.setProperty("masic.data", data.getPath());
		row("policyscoring256712@cunderwrite", new String[] { "policyNo", "10000001", "score", "0" });
		row("policyscoring256712@cunderwrite", new String[] { "policyNo", "10000002", "score", "0" });
		// Both policies have a salesID, but only S1 has a person row below, and only person P1 has
		// a type A score of 40.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "S1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000002", "salesID", "S2" });
		row("person@sales", new String[] { "salesID", "S1", "personID", "P1" });
		row("scoring@cunderwrite", new String[] { "type", "A", "data", "P1", "score", "40" });
		Result r = RteHost.run("rte.bl.underwrite.content.ScoringFactor", "256712");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("policyscoring256712@cunderwrite");
		assertTrue(s.equal("10000002"));
		// Policy 10000002 keeps its seeded 0. The value is trimmed because the field comes back
		// padded.
		assertEquals("0", s.get("score").trim());
	}
}
