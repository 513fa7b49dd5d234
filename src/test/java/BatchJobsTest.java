/*
 * Runs batch programs of the default package through their main methods, or through RteHost for
 * the login task, against tables under one temporary data directory. Each test seeds tables with
 * Masic.opens and insert or with TestData.row, runs the program, then reopens the result table or
 * output file and checks its rows. All tests share the same directory, so rows written by one test
 * are still there for later tests; the tests use different keys or tables.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs of the default package run from their main, and a task of it through the host. */
public class BatchJobsTest
{
	/**
	 * Static, so JUnit creates one directory for the whole class rather than one per test.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		// Set in @BeforeAll so the property points at the temporary directory before any test
		// opens a table.
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Gives c repeated as many times as the field's declared length in the layout, so a value
	 * fills the whole field; for example, a field of length 7 filled with '0' gives "0000000".
	 */
	static String fill(String tableAtSchema, String field, char c)
	{
		StringBuffer s = new StringBuffer();
		for (int i = Masic.layout(tableAtSchema).length(field); i > 0; i--)
			s.append(c);
		return s.toString();
	}

	/**
	 * set(' ') blanks the record first so nothing from the previous insert carries over; yymm is
	 * always 6701 and jobType 1, and a failed insert, such as a duplicate key, fails the test.
	 */
	static void restructure(Mrecord r, String appNo, String newUnw, String oldUnw)
	{
		r.set(' ');
		r.set("yymm", "6701");
		r.set("applicationNo", appNo);
		r.set("jobType", "1");
		r.set("newUnderwriter", newUnw);
		r.set("oldUnderwriter", oldUnw);
		assertTrue(r.insert());
	}

	@Test
	void listSameUnwWritesCasesKeptBySameUnderwriter() throws Exception
	{
		Mrecord r = Masic.opens("restructure@cunderwrite");
		restructure(r, "000000001", "9003181", "9003181");
		restructure(r, "000000002", "9003181", "9001012");
		// an all-zero new underwriter (not yet assigned) is never listed, though the old one is the same
		String zero = fill("restructure@cunderwrite", "newUnderwriter", '0');
		restructure(r, "000000003", zero, zero);
		r.close();
		// A relative path, so the file is read from the working directory; it is deleted before
		// the run so a file left by an earlier run cannot pass the check.
		File out = new File("samecase.txt");
		out.delete();
		try {
			ListSameUnw.main(new String[0]);
			// Of the three cases, only 000000001 has equal new and old underwriters that are not
			// all zeros; each line is yymm, a colon, then the application number.
			assertEquals("6701:000000001\n", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
		}
		finally {
			out.delete();
		}
	}

	// SearchRestructure deletes a case's second AA step, not the first job row of the case after it
	@Test
	void searchRestructureDeletesTheRepeatedAAStep()
	{
		Mrecord r = Masic.opens("restructure@cunderwrite");
		restructure(r, "670100001", "9003181", "9001012");
		restructure(r, "670100002", fill("restructure@cunderwrite", "newUnderwriter", '0'), "9001012");
		r.close();
		// Pairs of applicationNo and seqNo: 670100001 gets two AA steps and 670100002 one.
		String[] seq = { "670100001", "01", "670100001", "02", "670100002", "01" };
		for (int i = 0; i < seq.length; i += 2)
			row("job6701@cunderwrite", new String[] { "applicationNo", seq[i], "seqNo", seq[i + 1], "processNo", "AA" });
		SearchRestructure.main(new String[0]);
		Mrecord job = Masic.opens("job6701@cunderwrite");
		// A job key is the application number followed by seqNo, for example "670100001" + "02" =
		// "67010000102"; the AA step of the next case must survive.
		assertTrue(job.equal("67010000201"));
		assertTrue(job.equal("67010000101"));
		assertFalse(job.equal("67010000102"));
	}

	@Test
	void updateNameGivesBlankSequencesNumberOne()
	{
		// The first row leaves sequence blank and the second sets it to "2", so only the first is
		// changed.
		Mrecord n = Masic.opens("name6702@cunderwrite");
		n.set(' ');
		n.set("applicationNo", "000000001");
		n.set("firstName", "Somchai");
		assertTrue(n.insert());
		n.set(' ');
		n.set("applicationNo", "000000002");
		n.set("sequence", "2");
		n.set("firstName", "Somsri");
		assertTrue(n.insert());
		n.close();
		// The argument is the suffix of the name table to update, here name6702.
		UpdateName.main(new String[] { "6702" });
		n = Masic.opens("name6702@cunderwrite");
		assertTrue(n.equal("000000001"));
		assertEquals("1", n.get("sequence").trim());
		assertEquals("Somchai", n.get("firstName").trim());
		assertTrue(n.equal("000000002"));
		assertEquals("2", n.get("sequence").trim());
		// Only two rows remain, so the update rewrote the blank row rather than adding another.
		assertFalse(n.next());
	}

	@Test
	void updateNameKeepsABlankSequenceWhoseNumberOneIsTaken()
	{
		// Both rows share one application number: one already has sequence "1" and the other is
		// blank.
		Mrecord n = Masic.opens("name6703@cunderwrite");
		n.set(' ');
		n.set("applicationNo", "000000001");
		n.set("sequence", "1");
		n.set("firstName", "Somchai");
		assertTrue(n.insert());
		n.set(' ');
		n.set("applicationNo", "000000001");
		n.set("firstName", "Somsri");
		assertTrue(n.insert());
		n.close();
		UpdateName.main(new String[] { "6703" });
		n = Masic.opens("name6703@cunderwrite");
		// The blank-sequence row still sorts first, so it was not renumbered to the "1" already
		// taken.
		assertTrue(n.first());
		assertEquals("Somsri", n.get("firstName").trim());
		assertTrue(n.next());
		assertEquals("Somchai", n.get("firstName").trim());
	}

	@Test
	void loginTaskThroughHost()
	{
		Mrecord e = Masic.opens("employee@unwtable");
		e.set(' ');
		e.set("employeeNo", "9003181");
		e.set("preName", "Mr");
		e.set("firstName", "Somchai");
		e.set("lastName", "Jaidee");
		e.set("section", "1120");
		assertTrue(e.insert());
		e.close();
		// the ID may be typed with a dash; the user is found by it without the dash
		Result r = RteHost.run("TestLogin", new String[] { "somchai", "900-3181" });
		// The result value is given as the failure message, so a refusal shows its text.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// Checked positions of the result vector: 0 the employee number without the dash, 1 the
		// user name as typed, 3 the first name, 8 the section, 21 a Boolean.
		assertEquals("9003181", v.elementAt(0));
		assertEquals("somchai", v.elementAt(1));
		assertEquals("Somchai", ((String) v.elementAt(3)).trim());
		assertEquals("1120", ((String) v.elementAt(8)).trim());
		assertEquals(Boolean.FALSE, v.elementAt(21));
		// an unknown user is refused with a message, and so is a parameter without the ID
		r = RteHost.run("TestLogin", new String[] { "nobody", "900-9999" });
		assertTrue(r.status() != 0);
		assertTrue(String.valueOf(r.value()).indexOf("Employee information not found") >= 0);
		// A parameter array without the ID gives status -1.
		assertEquals(-1, RteHost.run("TestLogin", new String[] { "somchai" }).status());
	}

	@Test
	void moveZCopiesTheCaseFromHbranchToCbranch()
	{
		row("nbapplication@hbranch", new String[][] {{"tempPolicyNo", "Z0000001"}, {"policyNo", "21000001"}});
		row("nbrider@hbranch", new String[][] {{"tempPolicyNo", "Z0000001"}, {"contract", "R1"}});
		row("nbrider@hbranch", new String[][] {{"tempPolicyNo", "Z0000002"}, {"contract", "R1"}});
		row("nbaddress@hbranch", new String[][] {{"tempPolicyNo", "Z0000001"}, {"addressType", "1"}, {"sequence", "1"}});
		MoveZ.main(new String[] { "Z0000001" });
		Mrecord a = Masic.opens("nbapplication@cbranch");
		assertTrue(a.equal("Z0000001"));
		assertEquals("21000001", a.get("policyNo"));
		Mrecord r = Masic.opens("nbrider@cbranch");
		assertTrue(r.equal("Z0000001"));
		// After Z0000001 either nothing follows or the next row is not a Z key, so the Z0000002
		// rider was not copied.
		assertFalse(r.next() && r.get("tempPolicyNo").startsWith("Z"));
		assertTrue(Masic.opens("nbaddress@cbranch").equal("Z0000001"));
	}

	@Test
	void reinsDMCheckWritesTheRenewalWithItsBook() throws Exception
	{
		row("planspec@insure", new String[][] {{"planCode", "DP01"}, {"groups", "DMPAPlan"}});
		row("dsubmit@cbranch", new String[][] {{"submitNo", "S91"}, {"tempPolicyNo", "91000001"}, {"forBranch", "801"},
				{"payDate", "25560105"}, {"planCode", "DP01"}, {"payPeriod", "0201"}, {"premium", "500"}});
		row("ordmast@mstpolicy", new String[][] {{"policyNo", "91000001"}, {"planCode", "DP01"}, {"effectiveDate", "25540301"},
				{"payPeriod", "0201"}, {"insuredAge", "30"}, {"rpNo", "RP91"}});
		row("dmmaster@cunderwrite", new String[][] {{"policyNo", "91000001"}, {"referenceNo", "540100001"}});
		// Reset before and after the run, so the run sees the DP01 row seeded above and later
		// tests start from a reset plan state.
		insure.PlanSpec.resetPlan();
		// The default date is fixed for the run and cleared in the finally block, so other tests
		// do not see it.
		utility.support.DateInfo.setDefaultDate("25560201");
		try {
			new ReinsDMCheck("255601");
		}
		finally {
			utility.support.DateInfo.setDefaultDate(null);
			insure.PlanSpec.resetPlan();
		}
		Mrecord d = Masic.opens("dmrenewpa2556@cunderwrite");
		assertTrue(d.equal("91000001"));
		assertEquals("01010", d.get("bookNo").trim());
		// The renewal moves the effective date forward one year, 25540301 to 25550301, and the
		// insured age from 30 to 31.
		assertEquals("25550301", d.get("effectiveDate"));
		assertEquals("31", d.get("insuredAge"));
	}

	// a 29 February start renewing into a non-leap year gets 28 February, not an invalid 29th
	@Test
	void reinsDMCheckMovesLeapDayToTheRenewalYearsLastDay() throws Exception
	{
		row("planspec@insure", new String[][] {{"planCode", "DP01"}, {"groups", "DMPAPlan"}});
		row("dsubmit@cbranch", new String[][] {{"submitNo", "S92"}, {"tempPolicyNo", "91000002"}, {"forBranch", "801"},
				{"payDate", "25570105"}, {"planCode", "DP01"}, {"payPeriod", "0301"}, {"premium", "500"}});
		row("ordmast@mstpolicy", new String[][] {{"policyNo", "91000002"}, {"planCode", "DP01"}, {"effectiveDate", "25550229"},
				{"payPeriod", "0301"}, {"insuredAge", "30"}, {"rpNo", "RP92"}});
		row("dmmaster@cunderwrite", new String[][] {{"policyNo", "91000002"}, {"referenceNo", "550100002"}});
		insure.PlanSpec.resetPlan();
		utility.support.DateInfo.setDefaultDate("25570201");
		try {
			new ReinsDMCheck("255701");
		}
		finally {
			utility.support.DateInfo.setDefaultDate(null);
			insure.PlanSpec.resetPlan();
		}
		Mrecord d = Masic.opens("dmrenewpa2557@cunderwrite");
		assertTrue(d.equal("91000002"));
		// 25550229 renewed two years later would be 25570229, which does not exist, so the last
		// day of that February is expected.
		assertEquals("25570228", d.get("effectiveDate"));
	}

	// RFinnerconsult copies each consult with the policy's next pay period
	@Test
	void innerconsultCopiedWithReinsPayPeriod()
	{
		row("innerconsult@cunderwrite", new String[] { "consultDate", "25670105", "policyNo", "76000001", "departCode", "RE", "remark", "ask" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000001", "mode", "1", "payPeriod", "0201" });
		RFinnerconsult.main(new String[0]);
		Mrecord m = Masic.opens("newinnerconsult@cunderwrite");
		assertTrue(m.first());
		assertEquals("25670105", m.get("consultDate"));
		assertEquals("ask", m.get("remark").trim());
		// The policy's payPeriod 0201 is expected as reinsPayPeriod 0301 in the copy.
		assertEquals("0301", m.get("reinsPayPeriod"));
	}

	// ReformatLastDecision copies each old last decision into lastdecision
	@Test
	void oldLastDecisionCopied()
	{
		row("oldlastdecision@cunderwrite", new String[] { "yymm", "6701", "applicationNo", "000000001", "decisionType", "A", "insuredSum", "100000" });
		ReformatLastDecision.main(new String[0]);
		Mrecord m = Masic.opens("lastdecision@cunderwrite");
		// The lastdecision key is yymm followed by applicationNo: "6701" + "000000001".
		assertTrue(m.equal("6701000000001"));
		assertEquals("A", m.get("decisionType"));
		assertEquals("100000", m.get("insuredSum").trim());
	}

	// InsertDaily: the daily row takes the application's values and keeps its own regionCode, policyType and branch
	@Test
	void insertDailyKeepsTheDailyRowsRegionTypeAndBranch() throws Exception
	{
		row("appln6705@cunderwrite", new String[] { "applicationNo", "000000051", "policyNo", "10000051", "policyDate", "25670505", "planCode", "AB" });
		row("daily256705@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "05", "branch", "005",
			"policyNo", "10000051", "applicationNo", "000000051" });
		// The arguments are the table suffix 6705, which gives appln6705 and daily256705, and the
		// policy date.
		InsertDaily.main(new String[] { "6705", "25670505" });
		Mrecord d = Masic.opens("daily256705@cunderwrite");
		assertTrue(d.first());
		// planCode AB comes from the application, while region 001, type O and branch 005 stay as
		// the daily row had them.
		assertEquals("001|O|005|AB", d.get("regionCode") + "|" + d.get("policyType") + "|" + d.get("branch") + "|" + d.get("planCode").trim());
	}
}
