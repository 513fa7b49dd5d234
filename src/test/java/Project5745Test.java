/*
 * Runs Project5745 with a report number and reads back flp_<num>.txt from the working directory.
 * Before each test, useData seeds one freelook row for policy 10000001. Each test then adds the
 * rows one report needs.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.M;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Project5745 writes flp_<num>.txt: one report on the free-look policies of 2555 to March 2556. */
public class Project5745Test
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
		row("freelook@cunderwrite", new String[] { "policyNo", "10000001", "freelookDate", "25550601", "planCode", "OR01", "saleDate", "25550501", "receiveDate", "25550510" });
	}

	/**
	 * Runs report num and returns the file's content. The file is deleted even when main or the
	 * read throws, so no report is left for the next call.
	 */
	String report(String num) throws Exception
	{
		File f = new File("flp_" + num + ".txt");
		try {
			Project5745.main(new String[] { num });
			return M.stou(Files.readAllBytes(f.toPath()));
		}
		finally {
			f.delete();
		}
	}

	@Test
	void claimLineCarriesAccidentDateAndRemarkResult() throws Exception
	{
		// payDate is taken from DateInfo.sysDate at run time rather than fixed.
		row("payclaim@cclaim", new String[] { "policyNo", "10000001", "sectionCode", "01", "orderNo", "000001", "payDate", DateInfo.sysDate(),
			"payAmount", "1500", "accidentDate", "25680115", "claimOkDate", "25680120", "remarkNo", "96" });
		String s = report("3.1");
		// Expected: the policy, then sectionCode 01 and orderNo 000001 run together as 01000001,
		// then accident date 25680115 as 15/01/2568, then the text for remarkNo 96.
		assertTrue(s.startsWith("10000001:01000001:15/01/2568:" + M.stou("\u00ba\u00cd\u00a1\u00e0\u00c5\u00d4\u00a1") + ":"), s);
	}

	@Test
	void ordinaryTypeUnderwriterAndBookLinesAreReported() throws Exception
	{
		row("postunderwrt@cunderwrite", new String[] { "policyNo", "10000001", "receiveDate", "25550610", "jobNo", "17" });
		row("unwjobprocess@unwjobprocess", new String[] { "referenceNo", "10000001", "receiveDate", "25550610", "jobNo", "17", "seqNo", "01" });
		row("consult@unwunderwrt", new String[] { "referenceNo", "10000001", "receiveDate", "25550610", "jobNo", "17", "seqNo", "01",
			"consultDate", "25550612", "commanderID", "0001234" });
		row("ubook2555@cunderwrite", new String[] { "bookNo", "000001", "referenceNo", "10000001", "bookType", "16" });
		// Report 2 shows the ordinary type O and planCode OR01.
		assertTrue(report("2").contains(":O:OR01:"));
		// Report 3.2 ends with the consult's commanderID.
		assertTrue(report("3.2").trim().endsWith(":0001234"));
		// Report 6 starts with the policy and bookType 16 from ubook2555.
		assertTrue(report("6").startsWith("10000001:16:"));
	}

	@Test
	void sellerWithoutABUnitDoesNotStopTheReport() throws Exception
	{
		row("nbapplication@cbranch", new String[] { "policyNo", "10000001", "salesID", "S1", "payDate", "25550601", "yymm", "5506" });
		// No str5506 row has strid ZZ, so the parent unit is not found. The report must still list
		// the policy.
		row("str5506@sales", new String[] { "salesID", "S1", "strid", "D0001", "parentStrid", "ZZ" });
		assertTrue(report("2").startsWith("1:10000001:"));
	}
}
