/*
 * Drives the endorsement insert jobs, UpdateEndorseFile and RteSearchEndorsedDetail through
 * RteHost against files built in a temporary directory, then reads the written rows back with
 * Masic.opens. Most tests first create an empty data file for each file the job touches and seed
 * the rows it reads: the postunderwrt job row and the contentrun and endorsedrun counters.
 * Arguments go in as Object arrays in the order each job takes them: flags, string arrays of job
 * fields, then Vectors. setUp fixes the data directory and the rundate property for every test.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Rconsult;
import layout.underwrite.Rpostunderwrt;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The endorsement jobs on the change rows they write. */
public class EndorsedChangeJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		// This rundate value comes back as the expected startDate of the new name row in the
		// name-change test.
		System.setProperty("rundate", "25680105");
	}

	@Test
	void aNameChangeKeepsTwoNewBeneficiaries() throws Exception
	{
		// Each cunderwrite file the name job may touch is created empty, so the job starts with no
		// rows in them.
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedname", "endorsedbenefit",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		// The first four job fields passed to the job below repeat this row's employee, policy,
		// receive date and job number.
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "Z", "running", "000100" });
		// The two beneficiary tests differ in the first flag, the contentrun type (Z here, O
		// there) and whether an endorsedrun row exists. This test expects the names in
		// endorsedbenefit of cunderwrite, the next one in albenf of srvservice.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedNameJob", new Object[] {
			new boolean[] { true, false, false, true },
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "", "N", "001", "", "", "", "", "", "", "" },
			new String[] { "BEN-NEW1", "BEN-NEW2" }, new String[] { "", "" }, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord b = Masic.opens("endorsedbenefit@cunderwrite");
		// first and then next must both succeed, and the second row must hold BEN-NEW2. This shows
		// each new name got its own row, in the order passed.
		assertTrue(b.first(), "no benefit row");
		assertTrue(b.next(), "one benefit row only");
		assertEquals("BEN-NEW2", b.get("benefitName").trim());
	}

	@Test
	void eachPrintedBeneficiaryRowTakesItsOwnNewName() throws Exception
	{
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedname", "endorsedbenefit",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		// The srvservice files carry the suffix 25680115, the same name the assertion opens, so
		// the job writes into these files.
		for (String t : new String[] { "alnmbn", "alname", "albenf" })
			TestData.write(new File(data, "srvservice/" + t + "25680115.dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		// Counter row for endorse numbers, year 68 and running 0001.
		TestData.row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0001" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedNameJob", new Object[] {
			new boolean[] { false, false, false, true },
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "", "N", "001", "", "", "", "", "", "", "" },
			new String[] { "BEN-NEW1", "BEN-NEW2" }, new String[] { "", "" }, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord b = Masic.opens("albenf25680115@srvservice");
		// The && stops at a failed first, so get reads the second row only when two rows exist.
		assertTrue(b.first() && b.next(), "no second albenf row");
		assertEquals("BEN-NEW2", b.get("newBeneficiary").trim());
	}

	@Test
	void aNameChangeGivesThePolicyANameRowUnderItsNewID() throws Exception
	{
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedname", "endorsedbenefit",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		for (String t : new String[] { "alnmbn", "alname", "albenf" })
			TestData.write(new File(data, "srvservice/" + t + "25680115.dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "12345678",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		TestData.row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0001" });
		// ordmast links policy 12345678 to name ID N000000000001, whose name row holds the old
		// names OLDFIRST OLDLAST for person P0000001.
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "12345678", "nameID", "N000000000001" });
		TestData.row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001",
			"firstName", "OLDFIRST", "lastName", "OLDLAST" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedNameJob", new Object[] {
			new boolean[] { false, false, true, false },
			new String[] { "00000001", "12345678", "25670101", "01", "", "", "", "N", "001", "", "", "NEWFIRST",
				"NEWLAST", "", "OLDFIRST", "OLDLAST" },
			new String[] { "", "" }, new String[] { "", "" }, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		assertTrue(m.equal("12345678"), "no ordmast row");
		Mrecord n = Masic.opens("name@mstperson");
		// The name ID is read back from ordmast rather than fixed, because the row is expected
		// under the ID the policy holds after the run. That row must keep P0000001, carry the new
		// names and start on the rundate.
		assertTrue(n.equal(m.get("nameID")), "no name row under " + m.get("nameID"));
		assertEquals("P0000001", n.get("personID").trim());
		assertEquals("NEWFIRST", n.get("firstName").trim());
		assertEquals("NEWLAST", n.get("lastName").trim());
		assertEquals("25680105", n.get("startDate").trim());
	}

	@Test
	void aNameChangePrintedAgainTheSameDayReplacesItsNameRow() throws Exception
	{
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedname", "endorsedbenefit",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		for (String t : new String[] { "alnmbn", "albenf" })
			TestData.write(new File(data, "srvservice/" + t + "25680115.dat"), "");
		// An alname row already exists for the same policy, inputDate 25680105 (the rundate),
		// personType P and sequence 01. It is keyed 12345678+25680105+P+01, that is
		// 1234567825680105P01, and after the run its newFirstname must read NEWFIRST instead of
		// EARLIER.
		TestData.row("alname25680115@srvservice", new String[] { "policyNo", "12345678", "inputDate", "25680105",
			"personType", "P", "sequence", "01", "newFirstname", "EARLIER" });
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "12345678",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		TestData.row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0001" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedNameJob", new Object[] {
			new boolean[] { false, false, true, false },
			new String[] { "00000001", "12345678", "25670101", "01", "", "", "", "N", "001", "", "", "NEWFIRST",
				"NEWLAST", "", "OLDFIRST", "OLDLAST" },
			new String[] { "", "" }, new String[] { "", "" }, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord n = Masic.opens("alname25680115@srvservice");
		assertTrue(n.equal("1234567825680105P01"), "no alname row");
		assertEquals("NEWFIRST", n.get("newFirstname").trim());
	}

	@Test
	void anAgeChangeReachesTheMaster() throws Exception
	{
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedother", "endorsedrider",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		for (String t : new String[] { "alotrn", "alrider" })
			TestData.write(new File(data, "srvservice/" + t + "25680115.dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "O" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		TestData.row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0001" });
		// The master starts at insuredAge 40, the old value the AGE change below carries.
		TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "insuredAge", "40" });
		// Opening endorsedother and copying gives a Record in that file's layout to fill as one
		// change line.
		Record age = Masic.opens("endorsedother@cunderwrite").copy();
		age.set("policyNo", "P0000001");
		age.set("type", "AGE");
		age.set("oldData", "40");
		age.set("newData", "41");
		Vector other = new Vector();
		// The change goes in as the record's bytes in a Vector, passed as the job's fourth
		// argument.
		other.add(age.getBytes());
		// InsertEndorsedOtherJob takes a Boolean, then 26 job fields: 14 job values followed by 12
		// policy values starting at index 14.
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedOtherJob", new Object[] { Boolean.FALSE,
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "", "", "N", "", "N", "001", "", "",
				"1", "AA", "25600101", "10", "40", "25280101", "1", "1", "25680101", "100000", "1000", "0" },
			new String[] { "", "" }, other, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		assertTrue(m.equal("P0000001"), "no ordmast row");
		assertEquals("41", m.get("insuredAge").trim());
	}

	@Test
	void anEffectiveDateChangeReachesTheIndividualMaster() throws Exception
	{
		for (String t : new String[] { "unwjobprocess", "consult", "endorsed", "endorsedother", "endorsedrider",
			"postcomment", "ubook2568", "bookpool", "letterpool", "missing" })
			TestData.write(new File(data, "cunderwrite/" + t + ".dat"), "");
		TestData.write(new File(data, "srvservice/alitrn25680115.dat"), "");
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01", "typeOfPolicy", "I" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "I", "running", "000100" });
		TestData.row("endorsedrun@cunderwrite", new String[] { "year", "68", "running", "0001" });
		TestData.row("indmast@mstpolicy", new String[] { "policyNo", "P0000001", "effectiveDate", "25600101" });
		Record eff = Masic.opens("endorsedother@cunderwrite").copy();
		eff.set("policyNo", "P0000001");
		eff.set("type", "EFF");
		eff.set("oldData", "25600101");
		eff.set("newData", "25610115");
		Vector other = new Vector();
		other.add(eff.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertEndorsedOtherJob", new Object[] { Boolean.FALSE,
			new String[] { "00000001", "P0000001", "25670101", "01", "", "", "", "", "N", "", "N", "001", "", "",
				"1", "AA", "25600101", "10", "40", "25280101", "1", "1", "25680101", "100000", "1000", "0" },
			new String[] { "", "" }, other, new Vector(), new Vector() });
		assertEquals(0, r.status(), "" + r.value());
		Mrecord m = Masic.opens("indmast@mstpolicy");
		assertTrue(m.equal("P0000001"), "no indmast row");
		// effectiveDate is compared untrimmed, so the field must hold exactly the eight characters
		// of the new value.
		assertEquals("25610115", m.get("effectiveDate"));
	}

	@Test
	void aPrintedNameChangeWritesItsBenefitRowAndStepNumbers() throws Exception
	{
		// This test seeds the unwpostendorse and unwjobprocess files and does not create empty
		// files first.
		TestData.row("endorsed@unwpostendorse", new String[] { "policyNo", "P0000001", "endorseNo", "Z00001", "endorseType", "N" });
		TestData.row("endorsedbenefit@unwpostendorse", new String[] { "policyNo", "P0000001", "endorseNo", "Z00001",
			"benefitName", "BEN-NEW1" });
		TestData.row("unwjobprocess@unwjobprocess", new String[] { "referenceNo", "P0000001", "receiveDate", "25670101",
			"jobNo", "01", "seqNo", "01", "remark", "Z00001" });
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "O", "running", "000100" });
		// Each layout class has defineLayout called before its fields are set. The records go to
		// the job as bytes.
		Rpostunderwrt post = new Rpostunderwrt();
		post.defineLayout();
		post.set("policyNo", "P0000001");
		post.set("typeOfPolicy", "O");
		Rconsult cons = new Rconsult();
		cons.defineLayout();
		cons.set("referenceNo", "P0000001");
		cons.set("receiveDate", "25670101");
		cons.set("jobNo", "01");
		cons.set("seqNo", "01");
		// The remark begins with Z00001, the endorse number of the seeded endorsed and
		// unwjobprocess rows, followed by "(10)".
		cons.set("remark", "Z00001(10)");
		cons.set("bookNo", "N");
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.UpdateEndorseFile", new Object[] { post.getBytes(),
			cons.getBytes(), new String[] { "001", "", "1", "1", "AA", "25600101", "10", "40", "25280101", "1", "1",
				"25680101", "100000", "1000", "0" }, new Vector() });
		// The job is expected to write the benefit row into the albenf file with suffix 25680115,
		// even though only unwpostendorse rows were seeded.
		assertEquals(0, r.status(), "" + r.value());
		Mrecord b = Masic.opens("albenf25680115@srvservice");
		assertTrue(b.first(), "no albenf row");
		assertEquals("1", b.get("sequence").trim());
		Mrecord p = Masic.opens("unwjobprocess@unwjobprocess");
		assertTrue(p.first(), "no process row");
		// The process row's remark must come out containing 000100, the running value seeded in
		// contentrun.
		assertTrue(p.get("remark").contains("000100"), p.get("remark"));
	}

	@Test
	void anOtherEndorsementShowsItsThreeLetterType() throws Exception
	{
		TestData.row("endorsed@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "Z00001", "endorseType", "O" });
		TestData.row("postunderwrt@cunderwrite", new String[] { "employeeID", "00000001", "policyNo", "P0000001",
			"receiveDate", "25670101", "jobNo", "01" });
		TestData.row("endorsedother@cunderwrite", new String[] { "policyNo", "P0000001", "endorseNo", "Z00001",
			"type", "EFF", "oldData", "25600101", "newData", "25610101" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchEndorsedDetail", "Z00001");
		assertEquals(0, r.status(), "" + r.value());
		// The result is an Object array. Its fourth element is a Vector of String arrays, and the
		// first field of the first array is the change type.
		Vector v = (Vector) ((Object[]) r.value())[3];
		assertEquals("EFF", ((String[]) v.elementAt(0))[0].trim());
	}
}
