/*
 * Runs batch programs against rows seeded in a temporary data directory and checks what they
 * print, write or change. Each test centres on a field that the program compares or joins on.
 * Every test first points the masic.data property at the directory and seeds rows with row. It
 * then runs the program through its main, through RteHost, or as a separate JVM. The result is
 * read back from captured standard output, a written file, the returned Result or the reopened
 * record. The tests share the JVM's system properties and System.out, which out swaps and puts
 * back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch jobs that compare or join a padded field: they take it trimmed. */
public class PaddedFieldBatchTest
{
	/**
	 * JUnit gives each test method its own empty directory, so rows seeded by one test do not
	 * reach the next.
	 */
	@TempDir
	File data;

	/**
	 * Runs job with System.out sent into a buffer and returns all it printed. The finally block
	 * restores the previous stream even when job throws, so later output is not lost.
	 */
	String out(Runnable job)
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush is on so that each println reaches the buffer before toString reads it.
		System.setOut(new PrintStream(b, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		// Decoded with the platform default charset, the same one this PrintStream used to encode.
		return b.toString();
	}

	// Project280213 (its main): the ME claim and the DD death rider paid in the year are totalled beside the premium
	@Test
	void project280213TotalsTheClaims()
	{
		// Set before any row is seeded, so the seeded rows and the program both use this test's
		// directory.
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "91000001" });
		row("orctrl@receipt", new String[] { "policyNo", "91000001", "payDate", "25670101", "premium", "1800", "currentStatus", "P" });
		// Claim types A and D are both received in month 256701, the month whose 6701 files below
		// hold the payments.
		row("claim@cclaim", new String[] { "claimType", "A", "mstType", "O", "policyNo", "91000001", "receiveyyyymm", "256701" });
		row("claim@cclaim", new String[] { "claimType", "D", "mstType", "O", "policyNo", "91000001", "receiveyyyymm", "256701" });
		row("oacm6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661220", "receiveDate", "25670105", "payDate", "25670110" });
		row("orpa6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661220", "riderType", "ME", "receiveDate", "25670105", "payment", "500" });
		// A second accident a day later carries the HB rider payment, so the ME and HB amounts
		// stay on separate rows.
		row("oacm6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661221", "receiveDate", "25670105", "payDate", "25670110" });
		row("orpa6701@cclaim", new String[] { "policyNo", "91000001", "accidentDate", "25661221", "riderType", "HB", "receiveDate", "25670105", "payment", "200" });
		row("dthordo6701@cclaim", new String[] { "policyNo", "91000001", "claimPayDate", "25670120", "receiveDate", "25670105" });
		row("ridordo6701@cclaim", new String[] { "policyNo", "91000001", "riderType", "DD", "receiveDate", "25670105", "riderAmount", "300" });
		String s = out(() -> Project280213.main(new String[] { "2567" }));
		// Expected tail: premium 1800 from orctrl, then the DD riderAmount 300, the ME payment 500
		// and the HB payment 200.
		assertTrue(s.endsWith("prm - 1800 300.00 500.00 200.00\n"), s);
	}

	// ReadDaily (its main): a D03 rider of an ordinary application effective on the day is listed
	@Test
	void readDailyListsTheD03Rider() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001" });
		row("daily256204@cunderwrite", new String[] { "policyType", "O", "branch", "001", "policyNo", "10000001", "yymm", "6204",
			"applicationNo", "A00000001", "effectiveDate", "25670101" });
		row("hrid6204@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", "D03" });
		// ReadDaily writes into the working directory, not the temp folder, so the file is deleted
		// in finally whether or not the assertion passes.
		File f = new File("daily25670101.txt");
		try {
			// The first argument, 25670101, is the day checked against effectiveDate and also the
			// date in the output file's name.
			ReadDaily.main(new String[] { "25670101", "" });
			// Fields are joined by colons: policyNo, branch, effectiveDate, applicationNo, then
			// the riderType found through applicationNo in hrid6204.
			assertTrue(new String(Files.readAllBytes(f.toPath())).startsWith("10000001:001:25670101:A00000001:D03"));
		} finally {
			f.delete();
		}
	}

	// TestRteSearchCancelRiderOffer through the host, type 1: the policy's \u0e2d02 rider is offered
	@Test
	void cancelRiderOfferListsTheRider()
	{
		System.setProperty("masic.data", data.getPath());
		row("rider@mstpolicy", new String[] { "policyNo", "10000001", "riderType", "\u0e2d02", "riderStatus", "N", "riderSum", "100000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "effectiveDate", "25670101", "mode", "0", "payPeriod", "0101" });
		// The arguments are an empty first value, the policy number and type 1.
		Result r = RteHost.run("TestRteSearchCancelRiderOffer", new String[] { "", "10000001", "1" });
		// Status 0 is expected; if it fails, the message shows the returned value to explain why.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value is a Vector whose first element is itself a Vector. A size of 1 there means
		// the single rider seeded above was offered.
		assertEquals(1, ((Vector) ((Vector) r.value()).get(0)).size());
	}

	// DeleteBlackList (its main): the listed name is removed, a last name that extends it is kept
	@Test
	void deleteBlackListKeepsALongerLastName()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmblacklist@cunderwrite", new String[] { "firstName", "\u0e2a\u0e01\u0e32\u0e27\u0e23\u0e31\u0e15\u0e19\u0e4c", "lastName", "\u0e40\u0e17\u0e1e\u0e27\u0e23\u0e23\u0e13" });
		// Both rows share the first name, and the second last name is the first followed by X. A
		// prefix match would therefore remove both rows.
		row("dmblacklist@cunderwrite", new String[] { "firstName", "\u0e2a\u0e01\u0e32\u0e27\u0e23\u0e31\u0e15\u0e19\u0e4c", "lastName", "\u0e40\u0e17\u0e1e\u0e27\u0e23\u0e23\u0e13X" });
		DeleteBlackList.main(new String[0]);
		Mrecord r = Masic.opens("dmblacklist@cunderwrite");
		assertTrue(r.first());
		// The remaining first row must be the X name, so only the exact match was removed. trim
		// drops the field's padding.
		assertEquals("\u0e40\u0e17\u0e1e\u0e27\u0e23\u0e23\u0e13X", r.get("lastName").trim());
	}

	// UpdateDailySale (its main): saleName takes the three level names whole
	@Test
	void dailySaleNameKeepsTheThirdLevel() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily255204@cunderwrite", new String[] { "policyType", "O", "policyNo", "T0000001", "saleName", "1" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "salesID", "C1", "payDate", "25670101" });
		// A chain of levels: each row's parentStrID is the next row's strID, and the empty last
		// entry ends the chain after G1.
		String[] lv = { "B1", "D1", "G1", "" };
		for (int i = 0; i < 3; i++)
			row("distributor@cunderwrite", new String[] { "salesID", i == 0 ? "C1" : "S" + i, "strID", lv[i], "parentStrID", lv[i + 1], "firstName", "N" + i });
		UpdateDailySale.main(new String[0]);
		Mrecord r = Masic.opens("daily255204@cunderwrite");
		assertTrue(r.first());
		// The three first names are joined by slashes, from the seller's level up to the third.
		assertEquals("N0/N1/N2", r.get("saleName").trim());
	}

	// UpdateDailySale (its main): an R row finds the policy master by its salesID, trimmed
	@Test
	void dailySaleRRowFindsItsMaster() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// For this R row the salesID field holds the policy number. The master found by it
		// supplies the salesID C1 that starts the chain.
		row("daily255204@cunderwrite", new String[] { "policyType", "R", "policyNo", "10000003", "salesID", "10000003", "saleName", "1" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000003", "planCode", "PL1", "salesID", "C1" });
		String[] lv = { "B1", "D1", "G1", "" };
		for (int i = 0; i < 3; i++)
			row("distributor@cunderwrite", new String[] { "salesID", i == 0 ? "C1" : "S" + i, "strID", lv[i], "parentStrID", lv[i + 1], "firstName", "N" + i });
		UpdateDailySale.main(new String[0]);
		Mrecord r = Masic.opens("daily255204@cunderwrite");
		assertTrue(r.first());
		assertEquals("N0/N1/N2", r.get("saleName").trim());
	}

	// UpdatePost (its main): a restructure job of a policy takes its branch's underwriter
	@Test
	void updatePostSetsTheBranchUnderwriter()
	{
		System.setProperty("masic.data", data.getPath());
		// newUnderwriter starts as 0000000, so a value set by the job stands out.
		row("restructure@cunderwrite", new String[] { "yymm", "0000", "applicationNo", "10000001", "jobType", "S", "newUnderwriter", "0000000" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "PL1", "branch", "001" });
		row("portbook@cunderwrite", new String[] { "branch", "001", "whichUnderwrt", "1" });
		UpdatePost.main(new String[0]);
		Mrecord r = Masic.opens("restructure@cunderwrite");
		assertTrue(r.first());
		// Compared without trim, so the stored field must be exactly these seven characters.
		assertEquals("9003010", r.get("newUnderwriter"));
	}

	// SearchProposePE (its main, a child program: it ends by System.exit): the PE named in each remark scores the case
	@Test
	void proposePECountsThePEScores() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "9002565", "firstName", "SOMSRI", "position", "PE" });
		row("mispre_stat256712@cunderwrite", new String[] { "regionCode", "001", "premium", "1000", "applicationNo", "A00000001", "yymm", "6712", "score", "8" });
		row("mispre_newunpaid256712@cunderwrite", new String[] { "applicationNo", "A00000002", "score", "3" });
		row("appln6712@cunderwrite", new String[] { "applicationNo", "A00000002" });
		// Both remarks name the same PE: one in a PE/01/ form, the other inside free text.
		String[] remark = { "PE/01/SOMSRI", "x \u0e04\u0e38\u0e13SOMSRI x" };
		for (int i = 0; i < 2; i++)
			row("job6712@cunderwrite", new String[] { "applicationNo", "A0000000" + (i + 1), "seqNo", "01", "processNo", "07", "remark", remark[i],
				"sendDate", "25671201", "psReceiveDate", "25671202" });
		// Run in its own JVM because the program ends with System.exit, which would otherwise stop
		// the test run. The child gets the same classpath and data directory.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "SearchProposePE", "256712");
		File out = new File(data, "out.txt");
		// Standard error is merged into out.txt, so the text shown when the last assertion fails
		// includes any errors.
		pb.directory(data).redirectErrorStream(true).redirectOutput(out);
		assertEquals(0, run(pb));
		String s = new String(Files.readAllBytes(out.toPath()), "UTF-8");
		// total = 11 is the stat row's score 8 plus the unpaid application's 3; unpaid = 3 is that
		// second score alone.
		assertTrue(s.contains("total = 11") && s.contains("unpaid = 3"), s);
	}

	// CheckInfo (its main): an eight-character rpNo with no dsubmit, and one given twice, are reported
	@Test
	void checkInfoReportsMissingSubmitAndDuplicate()
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++)
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "TW00000" + i, "tempRpNo", "R0000001" });
		String s = out(() -> CheckInfo.main(new String[0]));
		// The missing-dsubmit line for the first tempPolicyNo must come first; the duplicate line
		// may appear anywhere after it.
		assertTrue(s.startsWith("no dsubmit TW000001") && s.contains("Duplicate R0000001"), s);
	}
}
