/*
 * Runs post-underwrite jobs on seeded rows whose ID, number or text fields are at full width, then
 * checks that each value comes back whole rather than cut short. Each test seeds its tables in the
 * per-test directory, runs one job through RteHost and reads either the returned value or the rows
 * written. The comment above each test names the field and width it covers.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Ragentsms;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Post-underwrite searches on fields of the width of the IDs they compare them with. */
public class PostWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Masic is pointed at the temporary directory before every test, so seeded and written
		// rows stay within that test.
		System.setProperty("masic.data", data.getPath());
	}

	// posttrainer trainerID is the 8-character ID SearchTrainerDetail compares whole, as employeeID
	@Test
	void underwriterListsThePoliciesSentToHim()
	{
		// trainerID is the full eight characters, the same value the search is given; a shorter
		// stored field could not match it.
		row("posttrainer@cunderwrite", new String[] { "policyNo", "10000001", "employeeID", "0001234", "trainerID", "00005678",
			"receiveDate", "25670115", "status", "0" });
		row("employee@cunderwrite", new String[] { "employeeNo", "0001234", "firstName", "Anan" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.SearchTrainerDetail", new String[] { "00005678", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// The only array returned must start with the policy number sent to that trainer.
		assertEquals("10000001", ((String[]) v.get(0))[0]);
	}

	// agentsms regionCode holds the region's structure ID, as unitCode, divisionCode and departCode
	@Test
	void salesOfAPolicyKeepTheRegionID()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "C000000001", "policyStatus1", "I", "branch", "001" });
		// Row i links strID ids[i] to parentStrID ids[i+1], so sales ID C000000001 climbs a chain
		// of seven IDs whose last parent is blank.
		String[] ids = { "A000000001", "B000000001", "D000000001", "G021000001", "H000000001", "L000000001", "N000000001", "" };
		for (int i = 0; i < 7; i++)
			row("distributor@cunderwrite", new String[] { "salesID", "C00000000" + (i + 1), "strID", ids[i], "parentStrID", ids[i + 1],
				"firstName", "F" + i });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.SearchSalesByPolicy", "10000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Ragentsms s = new Ragentsms();
		// The returned bytes are loaded into an Ragentsms record so fields can be read by name.
		s.setRecord((byte[]) r.value());
		// The region is the fourth ID in the chain and must come back with all ten characters.
		assertEquals("G021000001", s.get("regionCode").trim());
	}

	// document documentNo holds the 10-character document numbers (15 in the borrow reports); two sharing their first five are two rows
	@Test
	void borrowedDocumentsAreKeptByTheirWholeNumber() throws Exception
	{
		TestData.write(new File(data, "cunderwrite/document.dat"), "");
		TestData.write(new File(data, "cunderwrite/unwjobprocess.dat"), "");
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "9000455", "policyNo", "21370512", "receiveDate", "25510513",
			"jobNo", "13", "postStatus", "10" });
		Vector v = new Vector();
		// Two ten-character numbers that share their first five characters, 0251F, and differ only
		// after them.
		v.add(new String[] { "0251F23796", "2", "", "Somying", "Jaidee", "Y" });
		v.add(new String[] { "0251F11111", "2", "", "Somying", "Jaidee", "Y" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertBorrowDocument",
			new Object[] { new String[] { "S", "9000455", "21370512", "25510513", "13", "" }, v, "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("document@cunderwrite");
		String s = "";
		for (boolean ok = d.first(); ok; ok = d.next())
			s += d.get("documentNo").trim() + ";";
		// Both rows exist, read in key order with 0251F11111 first, so the key kept each number
		// whole.
		assertEquals("0251F11111;0251F23796;", s);
	}

	// document key 0 is dup: SearchForReturnDocs walks the borrow rows of one documentNo
	@Test
	void aReturnedDocumentIsBorrowedAgain() throws Exception
	{
		TestData.write(new File(data, "cunderwrite/unwjobprocess.dat"), "");
		// The document is already on file with status R and the same number that is borrowed
		// below.
		row("document@cunderwrite", new String[] { "documentNo", "0251F23796", "status", "R", "documentType", "2" });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "9000455", "policyNo", "21370512", "receiveDate", "25510513",
			"jobNo", "13", "postStatus", "10" });
		Vector v = new Vector();
		v.add(new String[] { "0251F23796", "2", "", "Somying", "Jaidee", "Y" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertBorrowDocument",
			new Object[] { new String[] { "S", "9000455", "21370512", "25510513", "13", "" }, v, "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The borrow adds a second row for the same documentNo, so the file holds two.
		assertEquals(2, Masic.opens("document@cunderwrite").fileSize());
	}

	// endorsed endorseNo T 6: RteUpdateEndorsedRiderOffer renumbers an endorsement by BookNumber.getEndorseNumber
	// and keeps the whole 8-digit print date of the rider offer letter
	@Test
	void riderOfferEndorsementTakesASixDigitNumber()
	{
		// The endorsement starts with the temporary number T00001.
		row("endorsed@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "T00001", "jobNo", "00" });
		row("contentrun@unwunderwrt", new String[] { "type", "L", "running", "000010" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteUpdateEndorsedRiderOffer", new String[] { "10000001", "T00001", "25671212", "25670601", "1" });
		// The first returned entry must be the new six-digit number, 000001.
		assertEquals("000001", ((String[]) r.value())[0], String.valueOf(r.value()));
		Mrecord a = Masic.opens("approve_rideroffer@cunderwrite");
		a.first();
		// printDate must keep all eight digits of the third argument.
		assertEquals("25671212", a.get("printDate"));
	}

	// RteUpdateCert: the life premium of a cert and its rider keep their satang (1234.50)
	@Test
	void certPremiumKeepsItsDecimals()
	{
		// The rider type is an escaped two-character code, used as stored in both seeded rows.
		String life = "\u0e0a\u0e27";
		row("cert@mortgage", new String[] { "policyNo", "M001", "certNo", "00000001" });
		row("certrider@mortgage", new String[] { "policyNo", "M001", "certNo", "00000001", "riderType", life });
		Vector rows = new Vector();
		// A rider row with type, sum, premium 1234.50 and two further fields.
		rows.add(new String[] { life, "500000", "1234.50", "0", "12" });
		Vector p = new Vector();
		p.add(new String[] { "M001", "00000001", "100" });
		p.add(rows);
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteUpdateCert", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("cert@mortgage");
		c.first();
		Mrecord d = Masic.opens("certrider@mortgage");
		d.first();
		// BigDecimal keeps the scale of the stored text, so a premium stored as 1234.5 would print
		// as 1234.5; both fields must read 1234.50.
		assertEquals("1234.50 1234.50", new java.math.BigDecimal(c.get("lifePremium")) + " " + new java.math.BigDecimal(d.get("premium")));
	}

	// remark@mstpolicy message holds the 100 characters UpdateRiderOfferEndorsed.getRemark cuts its remark to
	@Test
	void riderOfferRemarkKeepsItsPayPeriod()
	{
		row("endorsed@cunderwrite", new String[] { "policyNo", "10000001", "endorseNo", "000001", "endorseType", "B", "endorseDate", "25670722",
			"receiveDate", "25670722" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "mode", "1", "effectiveDate", "25650101", "payPeriod", "0301" });
		// The receipt's payPeriod, 0304, differs from the policy's 0301; the remark must end with
		// the receipt's value, written 03/04.
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "payPeriod", "0304" });
		Vector v = new Vector();
		v.add(new String[] { "10000001", "000001", "U1", "R0000001" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.UpdateRiderOfferEndorsed", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("remark@mstpolicy");
		m.first();
		// Takes the last five characters of the trimmed message, so the pay period must survive
		// the cut to 100 characters.
		assertEquals("03/04", m.get("message").trim().substring(m.get("message").trim().length() - 5));
	}
}
