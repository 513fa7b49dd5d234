/*
 * Six tests run cigna and srvservice jobs through RteHost, or through main with System.out
 * captured, on tables written by rowUnchecked. They cover: gathering a new CIGNA case; inserting a
 * prospect from raw record images; a duplicate policy print date; counting half-month service
 * files by branch; a bankrupt-person search; and updating delegation dates. Each test sets the
 * data directory and writes only the rows its job reads.
 */
package rte.bl.underwrite.cigna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.rowUnchecked;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import layout.underwrite.Rciginsured;
import layout.underwrite.Rcigpolicy;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Tables of the cigna and srvservice schemas as their jobs search them. */
public class ServiceCignaCatalogTest
{
	@TempDir
	File data;

	@Test
	void newCignaCaseBringsItsInsuredAndBeneficiaries() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The argument 25691212 matches this row: its first six digits name the daily table and
		// its last two match policyDate 12.
		rowUnchecked("daily256912@cunderwrite", new String[] { "regionCode", "798", "policyDate", "12", "policyNo", "90000001" });
		rowUnchecked("cigmaster@cigna", new String[] { "referenceNo", "R0001", "policyNo", "90000001" });
		// The insured row needs only the shared key of transaction type, reference and
		// endorsement, so key is reused for it.
		String[] key = { "transactionType", "N", "referenceNo", "R0001", "endorsementNo", "0" };
		rowUnchecked("cigpolicy@cigna", new String[] { "transactionType", "N", "referenceNo", "R0001", "endorsementNo", "0",
				"policyNo", "90000001" });
		rowUnchecked("ciginsured@cigna", key);
		rowUnchecked("cigbeneficiary@cigna", new String[] { "transactionType", "N", "referenceNo", "R0001", "endorsementNo", "0",
				"sequence", "1" });
		rowUnchecked("cigbeneficiary@cigna", new String[] { "transactionType", "N", "referenceNo", "R0001", "endorsementNo", "0",
				"sequence", "2" });
		Result r = RteHost.run("rte.bl.underwrite.cigna.RtePrepareNewCase", "25691212");
		assertEquals(0, r.status());
		Vector[] dt = (Vector[]) r.value();
		// The counts follow the seeded rows: one policy, one insured, and two beneficiaries with
		// sequences 1 and 2.
		assertEquals(1, dt[0].size());
		assertEquals(1, dt[1].size());
		assertEquals(2, dt[2].size());
	}

	// the policy and insured as the client sends them (R-record images): the prospect gets the policy's plan
	@Test
	void insertedProspectTakesThePlanOfItsPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Rcigpolicy pol = new Rcigpolicy();
		pol.set(' ');
		pol.set("transactionType", "N");
		pol.set("referenceNo", "R0002");
		pol.set("endorsementNo", "0");
		pol.set("planCode", "CG01");
		Rciginsured ins = new Rciginsured();
		ins.set(' ');
		ins.set("transactionType", "N");
		ins.set("referenceNo", "R0002");
		ins.set("endorsementNo", "0");
		ins.set("cignaPolicyNo", "C0002");
		ins.set("firstName", "JOHN");
		// The job takes three vectors: policy images at index 0, insured images at index 1, and an
		// empty third.
		Vector[] v = { new Vector(), new Vector(), new Vector() };
		v[0].add(pol.getBytes());
		v[1].add(ins.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.cigna.RteInsertTLCIGNA", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord res = Masic.opens("cigprospectresult@cigna");
		// The result is keyed by the insured's cignaPolicyNo, C0002, while its planCode comes from
		// the policy image that shares the insured's transaction, reference and endorsement key.
		assertTrue(res.equal("C0002"));
		assertEquals("CG01", res.get("planCode"));
	}

	@Test
	void firstPrintOfADuplicatePolicyKeepsTheWholeDate() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("duppolicyletter@unwduplicatedpolicy", new String[] { "registerNo", "123456789", "totalPrint", "1" });
		// The register number matches the seeded letter, whose totalPrint is 1; the second
		// argument is a blank.
		Result r = RteHost.run("rte.bl.underwrite.duplicatepolicy.RteUpdatePolicyPrint", new String[] { "123456789", " " });
		assertEquals(0, r.status());
		Mrecord d = Masic.opens("duppolicyprintdate@srvservice");
		assertEquals(true, d.equal("123456789"));
		// printDate must equal the full system date as returned by sysDate.
		assertEquals(DateInfo.sysDate(), d.get("printDate"));
	}

	@Test
	void halfMonthServiceFilesOfTheYearAreCountedByBranch() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The file name carries a date of the year passed to main as 2569, and its single row is
		// for branch 001.
		rowUnchecked("lnextno25690115@srvservice", new String[] { "policyNo", "91234567", "submitBranch", "001" });
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			rte.bl.underwrite.directmarketing.CheckPolicyProcess.main(new String[] { "2569" });
		} finally {
			System.setOut(out);
		}
		// The expected line follows from the single seeded row.
		assertTrue(b.toString().contains("service-->1 :1"), b.toString());
	}

	@Test
	void insolventPersonIsNamedWithTheCase() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The row has status A, and its names and ID match the arguments; the result must end with
		// the ID and the case ID, each after a slash.
		rowUnchecked("insolventpeople@srvservice", new String[] { "status", "A", "idNo", "1234567890123", "firstName", "SOMCHAI",
				"lastName", "JAIDEE", "caseID", "C-77/2566" });
		Result r = RteHost.run("rte.bl.underwrite.application.CheckBankrupt",
				new String[] { "SOMCHAI", "JAIDEE", "1234567890123", "Y" });
		assertEquals(0, r.status());
		assertTrue(((String) r.value()).trim().endsWith("/1234567890123/C-77/2566"), (String) r.value());
	}

	@Test
	void delegationDatesAreUpdatedAndTheRestKept() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("delegatemast@srvservice", new String[] { "policyType", "O", "policyNo", "12345678", "registerNo", "R0001",
				"inputDate", "25600101" });
		// The arguments are the policy number, the new input date and the print date.
		Result r = RteHost.run("rte.bl.underwrite.report.RteUpdateDelegateMast", new String[] { "12345678", "25691212", "25691213" });
		assertEquals(0, r.status());
		Mrecord m = Masic.opens("delegatemast@srvservice");
		// The record is found under policy type followed by policy number, O12345678.
		assertEquals(true, m.equal("O12345678"));
		assertEquals("25691212", m.get("inputDate"));
		assertEquals("25691213", m.get("printDate"));
		// The register number survives the update untouched.
		assertEquals("R0001", m.get("registerNo").trim());
	}
}
