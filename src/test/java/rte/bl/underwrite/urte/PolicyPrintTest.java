package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.rowUnchecked;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PolicyPrint run through its main: a queued ordinary policy fills the region's print files, which are left empty. */
public class PolicyPrintTest
{
	@TempDir
	File data;

	@Test
	void printsTheQueuedOrdinaryPolicy() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("polqueueo@unwpolicy", new String[][] { { "regionCode", "001" }, { "policyNo", "P0000001" },
			{ "appNo", "000000001" }, { "yymm", "2401" }, { "rpNo", "R1" } });
		rowUnchecked("appln2401@unwmainapplication", new String[][] { { "applicationNo", "000000001" },
			{ "policyNo", "P0000001" }, { "planCode", "OA01" }, { "effectiveDate", "25670115" },
			{ "insureYear", "20" }, { "mode", "1" }, { "firstPay", "1" }, { "agent", "00001234" } });
		rowUnchecked("adr2401@unwapplication", new String[][] { { "applicationNo", "000000001" }, { "addressType", "I" },
			{ "sequence", "1" }, { "address", "99 SILOM RD" }, { "zipCode", "10500" } });
		rowUnchecked("planspec@insure", new String[][] { { "planCode", "OA01" } });
		// resetPlan is called after the planspec row is written, so OA01 is read from this test's
		// data.
		insure.PlanSpec.resetPlan();
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// main reports to System.out, which is captured with autoflush and restored in finally
		// even if main throws.
		System.setOut(new PrintStream(b, true));
		try {
			PolicyPrint.main(new String[] { "001" });
		} finally {
			System.setOut(out);
		}
		// Dropping \r lets the checks hold whatever line separator the platform uses.
		String s = b.toString().replace("\r", "");
		// queue, ordinary, sales line and address rows were written before the files were emptied
		assertTrue(s.contains("file no 0 1\n"), s);
		assertTrue(s.contains("file no 4 1\n"), s);
		assertTrue(s.contains("file no 9 1\n"), s);
		assertTrue(s.contains("file no 13 1\n"), s);
		Mrecord q = Masic.opens("pol_qprinto001@rptcunw");
		// fileStatus 2 with no first record shows that the print file exists and was emptied after
		// printing.
		assertEquals(2, Masic.fileStatus("pol_qprinto001@rptcunw"));
		assertEquals(false, q.first());
	}

	// an ordinary policy with a Kb rider and no guardian record: the rider is printed with the
	// insured's term and the run completes
	@Test
	void kbRiderWithoutGuardianIsPrinted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		rowUnchecked("polqueueo@unwpolicy", new String[][] { { "regionCode", "002" }, { "policyNo", "P0000002" },
			{ "appNo", "000000002" }, { "yymm", "2401" }, { "rpNo", "R2" } });
		rowUnchecked("appln2401@unwmainapplication", new String[][] { { "applicationNo", "000000002" },
			{ "policyNo", "P0000002" }, { "planCode", "OA01" }, { "effectiveDate", "25670115" },
			{ "insureYear", "20" }, { "mode", "1" }, { "firstPay", "1" }, { "agent", "00001234" } });
		// The rider is in the Kb group through riderspec, and no guardian row is written at all.
		rowUnchecked("hrid2401@unwapplication", new String[][] { { "applicationNo", "000000002" }, { "riderType", "KB01" },
			{ "sum", "100000" }, { "premium", "500" } });
		rowUnchecked("riderspec@insure", new String[][] { { "riderType", "KB01" }, { "groups", "Kb" } });
		rowUnchecked("planspec@insure", new String[][] { { "planCode", "OA01" } });
		insure.PlanSpec.resetPlan();
		// RiderSpec is reset before the run and again in finally, so the KB01 spec does not reach
		// other tests.
		insure.RiderSpec.resetRider();
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			PolicyPrint.main(new String[] { "002" });
		} finally {
			System.setOut(out);
			insure.RiderSpec.resetRider();
		}
		String s = b.toString().replace("\r", "");
		// the ordinary row and the Kb rider row were written
		assertTrue(s.contains("file no 4 1\n"), s);
		// File 10 is the Kb rider row.
		assertTrue(s.contains("file no 10 1\n"), s);
	}

	// PostPolicy (its main): an ordinary print order whose receipt is already queued is left for later, not queued again
	@Test
	void postPolicyLeavesAReceiptAlreadyQueued()
	{
		System.setProperty("masic.data", data.getPath());
		manit.TestData.row("printordz@unwpolicy", new String[] { "policyNo", "P0000001" });
		manit.TestData.row("printord@unwpolicy", new String[] { "policyNo", "P0000001", "receiptNo", "R00000000001" });
		// The receipt is already queued here, so each file must still hold exactly one row after
		// main.
		manit.TestData.row("pol_qprintot001@unwapp", new String[] { "policyNo", "P0000001", "rpNo", "R00000000001" });
		PostPolicy.main(new String[0]);
		assertEquals(1, Masic.opens("pol_qprintot001@unwapp").fileSize());
		assertEquals(1, Masic.opens("printord@unwpolicy").fileSize());
	}

	// PostPolicy (its main): an Islamic-plan order of the x pass is queued in the shared Islamic queue marked "N"
	@Test
	void postPolicyMarksAnIslamicOrderOfTheXPass()
	{
		System.setProperty("masic.data", data.getPath());
		// The group IslamPlan makes IS01 an Islamic plan, and resetPlan makes the new row visible.
		manit.TestData.row("planspec@insure", new String[] { "planCode", "IS01", "groups", "IslamPlan" });
		insure.PlanSpec.resetPlan();
		manit.TestData.row("printordz@unwpolicy", new String[] { "policyNo", "P0000003" });
		// The order sits in printordx, which is the x pass.
		manit.TestData.row("printordx@unwpolicy", new String[] { "policyNo", "P0000003", "receiptNo", "R00000000003", "planCode", "IS01" });
		PostPolicy.main(new String[0]);
		Mrecord q = Masic.opens("pol_qprintt001@unwapp");
		assertTrue(q.first());
		assertEquals("P0000003", q.get("policyNo"));
		// The Islamic queue entry must be marked "N" in flag1.
		assertEquals("N", q.get("flag1").trim());
	}
}
