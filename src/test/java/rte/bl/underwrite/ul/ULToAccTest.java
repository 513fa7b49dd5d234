package rte.bl.underwrite.ul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;

/** The batch program ULToAcc run through its main on a UL policy written here. */
public class ULToAccTest
{
	@TempDir
	File dir;

	@AfterEach
	public void restore()
	{
		// Clears masic.data after each test so a later test does not read this one's temporary
		// directory.
		System.clearProperty("masic.data");
	}

	void write(String table, String rows) throws Exception
	{
		TestData.write(new File(dir, table + ".dat"), rows);
	}

	@Test
	public void approvedCasePostsTopUpAndOverPremium() throws Exception
	{
		System.setProperty("masic.data", dir.getPath());
		// The same rider code is used in nbrider and uldetdsubmit so the two life lines match.
		String life = "\u0e0a\u0e27";
		write("insure/planspec", "U001|UL\n");
		// Called after planspec is written so the U001 row is the one the run uses.
		insure.PlanSpec.resetPlan();
		write("cbranch/nbapplication", "T1000001|001||||20240310|P0000001|U001|||||||1\n");
		write("cbranch/nbinsured", "T1000001|Somchai|Jaidee\n");
		write("cbranch/nbrider", "T1000001|" + life + "|500000|12000|N\nT1000001|TO1|0|3000|N\n");
		write("universal/uldsubmit", "S00000000001|R00000000001|001|001|20240310|T1000001||||||20240310|||N||||||001|||||||||1\n");
		write("universal/uldetdsubmit", "R00000000001|" + life + "|01|0001|12000\nR00000000001|TP|01|0001|3500\n");
		ULToAcc.main(new String[] { "P0000001" });

		Mrecord acc = Masic.opens("ulunwtoacc@universal");
		assertTrue(acc.first());
		// the TP detail line (stored "TP " in its 3 characters) is the top-up
		assertEquals("000003000.00", acc.get("topupPrem"));
		// The TP line's 3500 against the top-up rider's 3000 leaves 500 over; the pay sum is 12000
		// + 3500 = 15500.
		assertEquals("000000500.00", acc.get("overPremium"));
		Mrecord pay = Masic.opens("ulunwtopay@universal");
		assertTrue(pay.first());
		// the over-premium row is found again by its temp policy number
		assertEquals("T1000001", pay.get("tempPolicyNo"));
		assertEquals("000015500", pay.get("sum"));
	}
}
