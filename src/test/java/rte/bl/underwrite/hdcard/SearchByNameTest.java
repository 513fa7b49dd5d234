/*
 * Seeds a name and requests on ordinary and universal-life policies, then asks SearchByName with
 * the leading letters of the first and last names. The tests count the requests listed.
 */
package rte.bl.underwrite.hdcard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Card requests found by the insured's name, on an ordinary and a universal-life policy. */
public class SearchByNameTest
{
	/**
	 * Per-test, so each test starts from an empty folder and its rows don't add to the other's.
	 */
	@TempDir
	File data;

	@Test
	void listsTheRequestOfAUniversalLifePolicy()
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1" });
		row("universallife@universal", new String[] { "policyNo", "U0000001", "nameID", "N1" });
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000001", "policyNo", "P0000001" });
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000002", "policyNo", "U0000001" });
		// Only the first letters of the first and last name are given, and both requests are still
		// found.
		Result r = RteHost.run("rte.bl.underwrite.hdcard.SearchByName", new String[] { "Som", "Jai" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// One request from ordmast and one from universallife, both reached through name ID N1.
		assertEquals(2, ((Vector) r.value()).size());
	}

	// both requests of one ordinary policy are listed
	@Test
	void listsEveryRequestOfAPolicy()
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "nameID", "N1" });
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000001", "policyNo", "P0000001" });
		row("hdcard_replace@cunderwrite", new String[] { "sequenceNo", "000002", "policyNo", "P0000001" });
		Result r = RteHost.run("rte.bl.underwrite.hdcard.SearchByName", new String[] { "Som", "Jai" });
		// Two requests on one policy must not be collapsed into one row.
		assertEquals(2, ((Vector) r.value()).size());
	}
}
