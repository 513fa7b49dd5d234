/*
 * Seeds the daily, policy, name, person, compensate-ID and address tables, runs RteSendPolicy over
 * a date range, and checks the String[][] it returns. A third test runs RteOIC53Card over queued
 * cards. Every seeded row goes through the class's own row helper.
 */
package rte.bl.underwrite.oic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TE06 policies of a month sent to the OIC: a COMP reference is replaced by the real ID through compensateid. */
public class SendPolicyTest
{
	@TempDir
	File data;

	/**
	 * Inserts one row into the table from alternating field names and values, so fv must have an
	 * even length.
	 */
	void row(String table, String[] fv) throws Exception
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			m.set(fv[i], fv[i + 1]);
		m.insert();
	}

	@Test
	void compensatedPersonIsSentWithRealID() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// policyDate holds only the day, and the month comes from the table name daily256701.
		row("daily256701@cunderwrite", new String[] { "policyDate", "15", "planCode", "TE06", "policyNo", "P0000001" });
		// Day 25 falls after the end date passed below, so this policy must not be sent.
		row("daily256701@cunderwrite", new String[] { "policyDate", "25", "planCode", "TE06", "policyNo", "P0000002" });
		// Both policies share nameID N1 and address A1.
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "TE06", "nameID", "N1", "effectiveDate", "25670115", "contactAddressID", "A1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "P0000002", "planCode", "TE06", "nameID", "N1", "effectiveDate", "25670125", "contactAddressID", "A1" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Malee", "lastName", "Suk" });
		// The person's referenceID is a COMP code, and compensateid maps it to the ID that is
		// sent.
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "COMP0001" });
		row("compensateid@mstperson", new String[] { "compensateID", "COMP0001", "referenceID", "3100500999999" });
		row("address@mstperson", new String[] { "addressID", "A1", "address", "12 Soi 4", "zipCode", "10200" });
		// policies of the month up to day 20
		Result r = RteHost.run("rte.bl.underwrite.oic.RteSendPolicy", new String[] { "25670101", "25670120" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// One row per policy sent: column 1 is the policy number, 2 the effective date, 4 the ID
		// and 9 the zip code.
		String[][] rows = (String[][]) r.value();
		assertEquals(1, rows.length);
		assertEquals("P0000001", rows[0][1]);
		// The date is sent with a Gregorian year: 2567 minus 543 gives 2024.
		assertEquals("20240115", rows[0][2]);
		// The resolved ID replaces COMP0001, and the value is trimmed before comparing.
		assertEquals("3100500999999", rows[0][4].trim());
		assertEquals("10200", rows[0][9]);
	}

	// a COM reference missing from compensateid leaves the ID empty, not the previous policy's
	@Test
	void unresolvedComReferenceSendsNoOtherInsuredsID() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two policies on days 11 and 12, each with its own name and person row.
		for (int i = 1; i <= 2; i++) {
			// "1" + i gives day 11 or 12, and "P000000" + i gives P0000001 or P0000002.
			row("daily256701@cunderwrite", new String[] { "policyDate", "1" + i, "planCode", "TE06", "policyNo", "P000000" + i });
			row("ordmast@mstpolicy", new String[] { "policyNo", "P000000" + i, "nameID", "N" + i, "effectiveDate", "25670115" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
		}
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "3100500999999" });
		// P2's reference is a COMP code with no compensateid row, while P1's is a plain ID.
		row("person@mstperson", new String[] { "personID", "P2", "referenceID", "COMP0002" });
		Result r = RteHost.run("rte.bl.underwrite.oic.RteSendPolicy", new String[] { "25670101", "25670120" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[][] rows = (String[][]) r.value();
		assertEquals("P0000002", rows[1][1]);
		// The second policy's ID stays empty instead of carrying P1's ID.
		assertEquals("", rows[1][4].trim());
	}

	@Test
	void queuedOicCardsAreListedWithTheInsuredName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Two cards queued under yymm 8888 for branch OIC, both with ownerCard 1.
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "8888", "applicationNo", "A1", "policyNo", "A0000001", "ownerCard", "1", "branch", "OIC" });
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "8888", "applicationNo", "A2", "policyNo", "A0000002", "ownerCard", "1", "branch", "OIC" });
		// Only A0000001 has an oic2553 row.
		row("oic2553@cunderwrite", new String[] { "policyNo", "A0000001", "effectiveDate", "25670101", "firstName", "Malee", "lastName", "Suk" });
		Result r = RteHost.run("rte.bl.underwrite.oic.RteOIC53Card", new String[0]);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		java.util.Vector v = (java.util.Vector) r.value();
		assertEquals(1, v.size());	// the queued card with no oic2553 row is dropped
		assertEquals("Malee Suk", ((String[]) v.get(0))[1].trim());
		// Column 2 holds 25680101, one year after the seeded effective date 25670101.
		assertEquals("25680101", ((String[]) v.get(0))[2]);
	}
}
