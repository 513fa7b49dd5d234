/*
 * Each test points the masic.data property at its own temporary directory, seeds catalog tables
 * with TestData.row, runs one job and then reopens the tables or the output file to check what the
 * job left. Most jobs run through RteHost.run by class name and return a Result. A status of 0 is
 * success, and the value is passed as the assertion message so a failure shows what the job
 * answered. The debt report is the exception: it is built by calling makeReport directly, and the
 * file it writes under the data directory is read back. The property has to be set before any row
 * is written, because the seeded rows, the jobs and the checks must all work in the same
 * directory.
 */
package rte.bl.underwrite.unw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.report.RtePrintDebtReport;

/** Jobs of the unw* schemas that read their tables through the catalog layouts. */
public class UnwCatalogTest
{
	/**
	 * JUnit gives each test a new empty directory, so no test sees rows seeded by another.
	 */
	@TempDir
	File data;

	@Test
	void premiumMissingKeepsItsRowThroughTheArchiveAndBack()
	{
		System.setProperty("masic.data", data.getPath());
		// The main row and the rider row share policy number 10000001, which is also the only
		// argument given to both jobs.
		row("premmissing@unwpost", new String[] { "policyNo", "10000001", "amount", "1500", "insuredName", "Somchai Jaidee" });
		row("premmissingrider@unwpost", new String[] { "policyNo", "10000001", "riderType", "ME", "premPolicy", "300" });
		// the case is read and moved to the z files, then put back as it was
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.GetPremMissingData", "10000001").status());
		// InsertPremMissing runs only after GetPremMissingData has moved the case. The lookups
		// below then expect both rows back under the same key with their field values unchanged.
		assertEquals(0, RteHost.run("rte.bl.underwrite.urte.InsertPremMissing", "10000001").status());
		Mrecord p = Masic.opens("premmissing@unwpost");
		assertTrue(p.equal("10000001"));
		// Fields are trimmed before they are joined, because a stored field can come back padded
		// to its width.
		assertEquals("1500|Somchai Jaidee", p.get("amount").trim() + "|" + p.get("insuredName").trim());
		Mrecord r = Masic.opens("premmissingrider@unwpost");
		assertTrue(r.equal("10000001"));
		assertEquals("300", r.get("premPolicy").trim());
	}

	@Test
	void postDebtReportListsThePolicies() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Both rows share one send date, and it lies inside the range given to the report below.
		row("postdebt@unwpost", new String[] { "sendDate", "25670105", "policyNo", "10000001", "firstName", "Somchai", "commission", "1200" });
		row("postdebt@unwpost", new String[] { "sendDate", "25670105", "policyNo", "10000002", "firstName", "Somsri", "commission", "800" });
		// The arguments are the schema, the output name@schema, a from and a to bound that bracket
		// the rows' send date, and "post". The report's file lands at unwapp/rpt001 under the data
		// directory, which is read next.
		new RtePrintDebtReport().makeReport(new String[] { "unwapp", "rpt001@unwapp", "25670101", "25670110", "post" });
		String out = new String(Files.readAllBytes(new File(data, "unwapp/rpt001").toPath()), "UTF-8");
		// One value is checked from each seeded row: the first row's policy number and the second
		// row's first name. Both rows must therefore appear in the report.
		assertTrue(out.contains("10000001") && out.contains("Somsri"), out);
	}

	@Test
	void historyFoundByNameUnderTheBlankCitizenID()
	{
		System.setProperty("masic.data", data.getPath());
		// The reference row holds a zero-filled referenceID instead of the ID being searched, so
		// the match can come only from the first and last names.
		row("reference@history", new String[] { "referenceID", "0000000000000", "firstName", "Somchai", "lastName", "Jaidee", "referenceNo", "R00000001" });
		// The chain runs from the reference row to ichistory by referenceNo, and from there to
		// yellowinfo by ordYptr/yptr, which supplies the health code.
		row("ichistory@history", new String[] { "referenceNo", "R00000001", "ordYptr", "Y000000101" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "Y000000101", "healthCode", "H12" });
		// The parameters go in a Vector: the ID string first, then a two-element array of first
		// and last name.
		Vector p = new Vector();
		p.addElement("3100100012345");
		p.addElement(new String[] { "Somchai", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.history.SearchHistory", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The expected element is "O", the yptr and the health code. "H12" is followed by 27
		// spaces, so that part is 30 characters wide.
		assertEquals("[O:Y000000101:H12" + " ".repeat(27) + "]", ((Vector) r.value()).elementAt(0).toString());
	}

	@Test
	void duplicateIndustrialInsuredFoundByName()
	{
		System.setProperty("masic.data", data.getPath());
		// Both rows share the last name, but only the first row matches the searched first name
		// and has an indmast row.
		row("name1ind@thailife", new String[] { "lastName", "Jaidee", "firstName", "Somchai", "policyNo", "20000001" });
		row("name1ind@thailife", new String[] { "lastName", "Jaidee", "firstName", "Somsri", "policyNo", "20000002" });
		row("indmast@thailife", new String[] { "policyNo", "20000001", "policyStatusDate", "25670101" });
		// The arguments are "I", the first name, the last name and "1".
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDupByName", new String[] { "I", "Somchai", "Jaidee", "1" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Exactly one hit is expected, because the second row differs in first name.
		assertEquals(1, ((Vector) r.value()).size());
	}

	@Test
	void smartCaseReferenceTakesTheSellerOfItsApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// The application's own agent differs from the seller on the smartcase row. Finding D001
		// therefore shows that the seller of the smartcase application is the one used.
		row("appln8888@cunderwrite", new String[] { "applicationNo", "TLF00001", "tempPolicyNo", "T0000001", "agent", "0000000009" });
		row("nbapplication@smartcase", new String[] { "tempPolicyNo", "T0000001", "salesID", "6000000001" });
		// D001 is reached from the application through tempPolicyNo to nbapplication, then through
		// salesID to the person row.
		row("person@sales", new String[] { "salesID", "6000000001", "branchCode", "034", "depositNo", "D001" });
		Result r = RteHost.run("rte.bl.underwrite.smartcase.RteFindReference", new String[] { "S", "TLF00001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String out = String.join("|", (String[]) r.value());
		assertTrue(out.contains("D001"), out);
	}

	@Test
	void beneficiaryDocumentFlagIsBroughtInLine()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "0001" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "lastName", "Jaidee", "age", "30" });
		// documentFlag starts as "N"; the job is expected to set it to "Y".
		row("nbbeneficiary@cbranch", new String[] { "tempPolicyNo", "T0000001", "personFlag", "P", "sequence", "1", "relationshipCode", "99", "documentFlag", "N" });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteCheckDoc", "T0000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord b = Masic.opens("nbbeneficiary@cbranch");
		assertTrue(b.first());
		assertEquals("Y", b.get("documentFlag"));
	}
}
