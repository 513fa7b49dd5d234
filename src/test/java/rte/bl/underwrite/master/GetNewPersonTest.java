/*
 * Runs RteGetNewPerson through RteHost with the bytes of a filled Rpersondetail and two code
 * arguments, after writing master rows into a temporary data directory named by masic.data. The
 * first test checks that slot 1 of the returned String[] holds the stored name ID; the second
 * checks that a running-number clash makes the task end with a nonzero status.
 */
package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static manit.TestData.row;

import java.io.File;

import layout.master.Rpersondetail;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GetNewPersonTest
{
	@TempDir
	File data;

	// the stored name holds the prename code; the input gives the prename text: the name is found
	@Test
	void aKnownPersonUnderAKnownNameGetsHisNameID()
	{
		// Set before any row is written, so the seeded rows and the task run both use this test's
		// own empty directory; the TempDir field is per instance, so each test sets it again.
		System.setProperty("masic.data", data.getPath());
		row("prenamecode@underwrite", new String[] { "preName", "01", "fullName", "Mr." });
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "1234567890123", "sex", "M", "birthDate", "25200101" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001", "preName", "01", "firstName", "Somchai", "lastName", "Jaidee" });
		Rpersondetail r = new Rpersondetail();
		r.set("idNo", "1234567890123");
		r.set("birthDate", "25200101");
		r.set("sex", "M");
		// The input gives the prename as text, while the name row stores the code; the prenamecode
		// row maps one to the other, and the match depends on it.
		r.set("preName", "Mr.");
		r.set("firstName", "Somchai");
		r.set("lastName", "Jaidee");
		// The third argument matches the seeded sex; slot 1 of the result is trimmed before it is
		// compared.
		String[] ids = (String[]) RteHost.run("rte.bl.underwrite.master.RteGetNewPerson", new Object[] { r.getBytes(), "I", "M" }).value();
		assertEquals("N000000000001", ids[1].trim());
	}

	// a new person whose running number another person already holds is not saved: the task fails
	@Test
	void aFailedInsertFailsTheTask()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "P0000002", "referenceID", "9999999999999" });
		// With P0000001 as the last person number handed out, the next one is P0000002, which the
		// person row above already holds, so the insert of the new person clashes.
		row("running@mstperson", new String[] { "running", "P0000001", "type", "P" });
		row("running@mstperson", new String[] { "running", "N000000000001", "type", "N" });
		Rpersondetail r = new Rpersondetail();
		r.set("idNo", "1234567890123");
		assertNotEquals(0, RteHost.run("rte.bl.underwrite.master.RteGetNewPerson", new Object[] { r.getBytes(), "I", "M" }).status());
	}
}
