/*
 * Seeds a new case whose submissions are split between this year's and last year's dsubmit files.
 * It runs Refuse2.main for the temp policy and counts the rows booked to unwtoacc.
 */
package rte.bl.underwrite.application;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Refuse2 dishonours the cheque of a new case and books its submissions for the account. */
public class Refuse2Test
{
	@TempDir
	File data;

	// paid last year: the submission in last year's dsubmit file is booked as well as this year's
	@Test
	void submissionsOfEveryYearAreBooked() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// rundate fixes the run's current year, which makes dsubmit67 last year's file. It is
		// cleared in finally so later tests do not inherit it.
		System.setProperty("rundate", "25680601");
		try {
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "yymm", "5601", "applicationNo", "A00000001", "recordDate", "25670101", "salesID", "0010001" });
			row("appln5601@cunderwrite", new String[] { "applicationNo", "A00000001", "status", "N", "tempPolicyNo", "T0000001", "payDate", "25670105", "planCode", "EN41", "branch", "001", "attachment", "X" });
			row("person@sales", new String[] { "salesID", "0010001", "nameID", "N1", "highStrid", "B0010001" });
			row("name@sales", new String[] { "nameID", "N1" });
			row("struct@sales", new String[] { "strid", "B0010001", "parentStrid", "D0010001" });
			row("str6701@sales", new String[] { "strid", "D0010001" });
			row("dsubmit@cbranch", new String[] { "submitNo", "S1", "tempPolicyNo", "T0000001", "submitBranch", "001", "premiumFlag", "1" });
			// A second submission, in the prior-year file, with a different premiumFlag.
			row("dsubmit67@cbranch", new String[] { "submitNo", "S2", "tempPolicyNo", "T0000001", "submitBranch", "001", "premiumFlag", "2" });
			Refuse2.main(new String[] { "T0000001" });
			Mrecord acc = Masic.opens("unwtoacc@accountbranch");
			// Walks every row with first/next. One booking per submission gives 2.
			int n = 0;
			for (boolean ok = acc.first(); ok; ok = acc.next())
				n++;
			assertEquals(2, n);
		} finally {
			System.clearProperty("rundate");
		}
	}
}
