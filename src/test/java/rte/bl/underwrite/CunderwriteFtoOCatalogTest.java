/*
 * Runs underwriting tasks against a fresh temporary data directory and checks their answers
 * against rows each test writes first. A test seeds tables through row, then starts a task by
 * class name through RteHost.run, wrapped by ok. It then reads the returned vectors or arrays, or
 * reopens a table with Masic to see what a save or delete left behind. The masic.data property
 * must name the temporary directory before any table is opened, which setUp does before every
 * test.
 */
package rte.bl.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs reading cunderwrite tables f to o, whose fields, widths and keys come from the code. */
public class CunderwriteFtoOCatalogTest
{
	/**
	 * JUnit supplies a new empty directory for each test, so rows seeded by one test never reach
	 * another.
	 */
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Runs before each test body, so every Masic.opens in the test and in the tasks it starts
		// sees the temporary directory.
		System.setProperty("masic.data", data.getPath());
	}

	/** A row of name=value pairs. */
	static void row(String table, String... pairs) throws Exception
	{
		Mrecord m = Masic.opens(table);
		// Blanks the whole record first, so any field the pairs leave out is stored as spaces.
		m.set(' ');
		for (int i = 0; i < pairs.length; i++)
		{
			// Splits at the first '=', so a value may itself contain '='. A pair with no '=' gives
			// e = -1, and substring(0, -1) throws.
			int e = pairs[i].indexOf('=');
			m.set(pairs[i].substring(0, e), pairs[i].substring(e + 1));
		}
		// A refused insert fails the test here, at seeding, instead of surfacing later as a
		// confusing assertion.
		assertTrue(m.insert());
	}

	static Object ok(String task, Object param)
	{
		Result r = RteHost.run(task, param);
		// Only a negative status fails, with the task's value as the message. Zero and positive
		// statuses both pass, and the value is handed back for further checks.
		assertTrue(r.status() >= 0, String.valueOf(r.value()));
		return r.value();
	}

	@Test
	void informInvestigationSumsEachUnderwriterOverTheMonths() throws Exception
	{
		row("informinves2567@cunderwrite", "month=02", "underwriter=0000001", "section=1", "job=3", "inves=1", "problem=0");
		row("informinves2567@cunderwrite", "month=03", "underwriter=0000001", "section=1", "job=2", "inves=0", "problem=1");
		row("informinves2567@cunderwrite", "month=03", "underwriter=0000002", "section=2", "job=5", "inves=2", "problem=0");
		// The range 256701 to 256703 covers months 02 and 03 of 2567. Underwriter 0000001's two
		// rows fold into one line and 0000002 gets its own, which gives two lines with 0000001
		// first.
		Vector v = (Vector) ok("rte.bl.underwrite.report.RteInformInvestigation", new String[] { "256701", "256703" });
		assertEquals(2, v.size());
		String[] a = (String[]) v.get(0);
		assertEquals("0000001", a[0]);
		// Underwriter 0000001's job values add up as 3 + 2 = 5. The expected a[4] of 1 is what
		// both inves (1 + 0) and problem (0 + 1) sum to.
		assertEquals(5, Integer.parseInt(a[2].trim()));
		assertEquals(1, Integer.parseInt(a[4].trim()));
	}

	@Test
	void letterTitleIsSavedAndDeletedByCardCodeAndSequence() throws Exception
	{
		// The letter key is cardCode plus sequence, so this title is stored and later found as
		// "AO01".
		String[] t = { "AO", "01", "Title", "" };
		ok("rte.bl.underwrite.general.SaveLetter", new Object[] { "AO01", t, "false" });
		t[2] = "New title";
		// A second save of the same key with "true" returns "true" and replaces the title. The
		// table is empty after the one delete, so no second row was left by the save.
		assertEquals("true", ok("rte.bl.underwrite.general.SaveLetter", new Object[] { "AO01", t, "true" }));
		Mrecord m = Masic.opens("lettertitle@cunderwrite");
		assertTrue(m.equal("AO01"));
		assertEquals("New title", m.get("titleName").trim());
		assertEquals("true", ok("rte.bl.underwrite.general.DelLetter", "AO01"));
		assertTrue(!Masic.opens("lettertitle@cunderwrite").first());
	}

	@Test
	void outLetterDetailNamesItsSubjectAndItsInLetter() throws Exception
	{
		row("outletter@cunderwrite", "oLetterNo=OUT1", "sendDate=25670105", "policyNo=80000001", "iLetterNo=IN1",
			"sender=D1", "receiver=D2", "subjectCode=A01");
		row("inletter@cunderwrite", "iLetterNo=IN1", "receiveDate=25670103", "sendDate=25670102", "sender=D2",
			"subjectCode=B02", "receiver=D1");
		row("lettertitle@cunderwrite", "cardCode=AO", "sequenceNo=01", "titleName=Out subject");
		row("lettertitle@cunderwrite", "cardCode=BI", "sequenceNo=02", "titleName=In subject");
		row("depart@cunderwrite", "code=D1", "departName=Underwriting");
		row("depart@cunderwrite", "code=D2", "departName=Claims");
		// the out-letters of a policy, then the detail of the one picked
		Vector p = (Vector) ok("rte.bl.underwrite.content.RteSearchBook", new String[] { "P", "80000001" });
		assertEquals(1, p.size());
		Vector v = (Vector) ok("rte.bl.underwrite.content.RteSearchBook", new String[] { "A", (String) p.get(0), "80000001" });
		// Sender D1 and receiver D2 come back as department names through depart@cunderwrite:
		// index 4 holds the sender and index 6 the receiver.
		assertEquals("Underwriting", v.get(4).toString().trim());
		assertEquals("Claims", v.get(6).toString().trim());
		// The seeded rows pair subjectCode A01 with title key AO+01 and the in-letter's B02 with
		// BI+02. That is how the out-subject and in-subject titles are reached.
		assertEquals("Out subject", v.get(7).toString().trim());
		assertEquals("IN1", v.get(8).toString().trim());
		assertEquals("In subject", v.get(v.size() - 1).toString().trim());
	}

	@Test
	void gradesOfOnePositionAreKeptApart() throws Exception
	{
		Vector g = new Vector();
		g.add(new String[] { "A", "0", "49" });
		g.add(new String[] { "B", "50", "99" });
		ok("rte.bl.underwrite.scoring.RteUpdateGrade", new Object[] { "P1", g });
		g.set(0, new String[] { "A", "0", "59" });
		// The second update moves grade A's upper bound from 49 to 59. The search still finds two
		// rows, A then B, so the update rewrote position P1's grades instead of adding to them.
		ok("rte.bl.underwrite.scoring.RteUpdateGrade", new Object[] { "P1", g });
		Vector v = (Vector) ok("rte.bl.underwrite.scoring.RteSearchGrade", "P1");
		assertEquals(2, v.size());
		assertEquals("59", ((String[]) v.get(0))[2].trim());
		assertEquals("B", ((String[]) v.get(1))[0].trim());
	}

	@Test
	void maintainStatementNumbersTheLinesOfAGroup() throws Exception
	{
		String[] a = { "insert", "M", "2567", "01", "SR", "Premium", "100" };
		Vector p = new Vector(java.util.Arrays.asList(a));
		// The elements are the action, then the group fields and a text and amount. Running
		// "insert" twice on the same group adds a second line.
		ok("rte.bl.underwrite.reinsurance.RteMaintainReport", p);
		p.set(5, "Claim");
		ok("rte.bl.underwrite.reinsurance.RteMaintainReport", p);
		p.set(0, "find");
		// Reusing the vector with the action set to "find" lists the group. The second line is
		// numbered "02" and carries the text changed before the second insert.
		Vector v = (Vector) ok("rte.bl.underwrite.reinsurance.RteMaintainReport", p);
		assertEquals(2, v.size());
		assertEquals("02", ((String[]) v.get(1))[0]);
		assertEquals("Claim", ((String[]) v.get(1))[1].trim());
	}

	@Test
	void amlSummaryCountsTheMonthOfEachScoringRow() throws Exception
	{
		row("misscoring2567@cunderwrite", "month=01", "type=B", "lowRiskB=2", "highRisk=1", "middleRisk=0", "lowRiskH=3");
		row("misscoring2567@cunderwrite", "month=01", "type=P", "lowRiskB=4", "highRisk=5", "middleRisk=6", "lowRiskH=7");
		// Both scoring rows are for month 01, so every assertion reads the first element,
		// January's.
		Vector v = (Vector) ok("rte.bl.underwrite.report.RteAMLSummaryReport", "2567");
		String[] jan = (String[]) v.get(0);
		assertEquals(5, Integer.parseInt(jan[0].trim()));
		assertEquals(2, Integer.parseInt(jan[4].trim()));
		assertEquals(3, Integer.parseInt(jan[7].trim()));
	}

	@Test
	void investigationNamesComeByStatusAndNineDigitOrder() throws Exception
	{
		row("investigation@cunderwrite", "caseType=P", "referenceNo=670000001", "requestDate=25670101", "status=N",
			"orderNo=256700001", "preName=Mr", "firstName=Anan", "lastName=Suk", "underwritor=0000001");
		row("employee@cunderwrite", "employeeID=0000001", "employeeNo=0000001", "preName=Ms", "firstName=Ying", "lastName=Dee");
		row("invworkemployee@cunderwrite", "orderNo=256700001", "employeeNo=I0000001");
		row("invemployee@cunderwrite", "employeeNo=I0000001", "preName=Mr", "firstName=Chai", "lastName=Kla");
		// The key joins status N, the 9-digit orderNo 256700001 and referenceNo 670000001. The
		// names come back in order: the insured from the investigation row, the underwriter
		// through underwritor 0000001, and the investigator through the order's invworkemployee
		// row to I0000001.
		String[] n = (String[]) ok("rte.bl.underwrite.investigation.FindUNWandInvName", "N256700001670000001");
		// Spaces are stripped because the name parts come back padded to their field widths.
		assertEquals("MrAnanSuk", n[0].replaceAll(" ", ""));
		assertEquals("MsYingDee", n[1].replaceAll(" ", ""));
		assertEquals("MrChaiKla", n[2].replaceAll(" ", ""));
	}

	@Test
	void notificationIsDeletedByPlanAndType() throws Exception
	{
		row("notifications@cunderwrite", "planCode=P001", "type=1", "max=100", "date=25670101");
		row("notifications@cunderwrite", "planCode=P001", "type=2", "max=100", "date=25670102");
		Vector d = new Vector();
		d.add(new String[] { "P001", "2" });
		// Each element of the vector is a plan code and type pair. Deleting P001/2 must leave
		// P001/1, the only record left, as the checks below confirm.
		ok("rte.bl.underwrite.product.RteControlTowerForAdmin", new Object[] { "deleteNotifications", d });
		Mrecord m = Masic.opens("notifications@cunderwrite");
		assertTrue(m.first());
		assertEquals("1", m.get("type"));
		assertTrue(!m.next());
	}

	@Test
	void bookSignIsFoundByBranchAndBook() throws Exception
	{
		row("hdcard_booksign@cunderwrite", "branch=142", "bookNo=00001", "signName=First");
		row("hdcard_booksign@cunderwrite", "branch=142", "bookNo=00002", "signName=Second");
		Vector v = (Vector) ok("rte.bl.underwrite.hdcard.SearchBook", new String[] { "142", "00002", null, null, null });
		assertEquals(1, v.size());
		// deepToString renders the item whatever its element type, so the sign names can be
		// searched in the text.
		String item = java.util.Arrays.deepToString(new Object[] { v.get(0) });
		assertTrue(item.contains("Second") && !item.contains("First"), item);
	}

	@Test
	void impairmentMessageIsUpdatedByReferenceRiderAndDate() throws Exception
	{
		row("impairment@cunderwrite", "referenceNo=800000001", "riderSequence=01", "effectiveDate=25670101", "messageLine1=old");
		// "U" rewrites the row keyed by reference 800000001, rider 01 and date 25670101. The
		// table's only record then carries the new first message line.
		ok("rte.bl.underwrite.endorce.RteImpairment",
			new String[] { "U", "800000001", "01", "25670101", "new", "", "", "", "I1", "O1" });
		Mrecord m = Masic.opens("impairment@cunderwrite");
		assertTrue(m.first());
		assertEquals("new", m.get("messageLine1").trim());
	}
}
