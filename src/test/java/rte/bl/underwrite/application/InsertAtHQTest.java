/*
 * Builds an AppSet in memory, sends it through the host to InsertAtHQ, and then opens the written
 * files to check what landed where. Each test first points masic.data at its own temporary
 * directory and seeds an appno row holding region, policy type, period and sequence. The three
 * cases are the main appln row with its hpay cashier, a second local address kept in adr, and a
 * beneficiary list where a later entry must not inherit an earlier entry's reserve.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.AppSet;
import utility.underwrite.tempfile.TmpFAdr;

/** InsertAtHQ writes the application row from the set's application, and its cashier into hpay. */
public class InsertAtHQTest
{
	@TempDir
	File data;

	@Test
	void theApplicationRowTakesTheSetsFields() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "yymm", "6701", "sequence", "000123" });
		AppSet set = new AppSet();
		set.app.init();
		set.app.set("planCode", "AA");
		set.app.set("firstName", "SOM");
		set.app.set("paymentType", "1");
		set.app.set("cashierName", "KAEW");
		// the queuing at the end wants a whole application; the rows checked are written before it
		RteHost.run("rte.bl.underwrite.application.InsertAtHQ", set.sent());
		// The appln file name carries the appno row's yymm. first() must find a row, because its
		// applicationNo is the key used to look up the rows checked below.
		Mrecord a = Masic.opens("appln6701@cunderwrite");
		assertTrue(a.first());
		assertEquals("SOM", a.get("firstName").trim());
		Mrecord h = Masic.opens("hpay6701@cunderwrite");
		// equal looks up hpay by exactly the application number that was written to appln.
		assertTrue(h.equal(a.get("applicationNo")));
		assertEquals("KAEW", h.get("cashierName").trim());
	}

	// a Thai local address with no office is written to adr (sequence 2)
	@Test
	void aThaiLocalAddressWithoutAnOfficeGoesToAdr() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "yymm", "6701", "sequence", "000123" });
		AppSet set = new AppSet();
		set.app.init();
		set.app.set("planCode", "AA");
		set.app.set("paymentType", "1");
		// A TmpFAdr is created and init()ed before its fields are set, and is then assigned as the
		// set's second local address.
		set.local_2 = new TmpFAdr();
		set.local_2.init();
		set.local_2.set("address", "2 Sathorn");
		set.local_2.set("countryCode", "THA");
		RteHost.run("rte.bl.underwrite.application.InsertAtHQ", set.sent());
		Mrecord a = Masic.opens("appln6701@cunderwrite");
		assertTrue(a.first());
		Mrecord r = Masic.opens("adr6701@cunderwrite");
		assertTrue(r.equal(a.get("applicationNo") + "I2"));
		assertEquals("2 Sathorn", r.get("address").trim());
	}

	// the second beneficiary has no ID, so no reserve: it does not keep the first one's
	@Test
	void aBeneficiaryWithoutAnIdKeepsNoReserveOfTheOneBefore() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "yymm", "6701", "sequence", "000123" });
		AppSet set = new AppSet();
		set.app.init();
		set.app.set("planCode", "AA");
		set.app.set("paymentType", "1");
		// initRecord starts a fresh entry and add appends it. The second entry sets no idNo and no
		// reserve, so it must not pick up R1 from the first.
		set.tBnf.initRecord();
		set.tBnf.set("type", "P");
		set.tBnf.set("firstName", "SRI");
		set.tBnf.set("idNo", "1234567890123");
		set.tBnf.set("birthDate", "25300101");
		set.tBnf.set("reserve", "R1");
		set.tBnf.add();
		set.tBnf.initRecord();
		set.tBnf.set("type", "P");
		set.tBnf.set("firstName", "DEE");
		set.tBnf.add();
		RteHost.run("rte.bl.underwrite.application.InsertAtHQ", set.sent());
		Mrecord a = Masic.opens("appln6701@cunderwrite");
		assertTrue(a.first());
		Mrecord p = Masic.opens("person6701@cunderwrite");
		// Beneficiaries go to the person file keyed by application number, type B and their
		// position, so B2 is DEE.
		assertTrue(p.equal(a.get("applicationNo") + "B2"));
		assertEquals("DEE", p.get("firstName").trim());
		assertEquals("", p.get("reserve").trim());
	}
}
