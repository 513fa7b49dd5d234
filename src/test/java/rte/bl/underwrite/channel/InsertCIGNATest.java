package rte.bl.underwrite.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertCIGNA makes a CIGNA policy a branch case, submits it and makes it an application. */
public class InsertCIGNATest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Each test gets its own empty data directory.
		System.setProperty("masic.data", data.getPath());
	}

	// the case HrteInsertCase writes and HrteSubmit marks passes CInsertApplication's checks
	@Test
	void submittedCaseGetsAnApplicationNumber()
	{
		// The transaction type, reference and endorsement match the last three run arguments.
		row("cigpolicy@cigna", new String[] { "transactionType", "N", "referenceNo", "8888", "endorsementNo", "99",
			"planCode", "TT", "mode", "0", "totalPremium", "500", "firstPay", "1", "sumInsured", "100000", "effectiveDate", "25670115" });
		row("ciginsured@cigna", new String[] { "transactionType", "N", "referenceNo", "8888", "endorsementNo", "99",
			"firstName", "Somsri", "lastName", "Jaidee", "sex", "F", "birthDate", "25300101", "age", "37", "idNo", "1234567890123" });
		row("planspec@insure", new String[] { "planCode", "TT", "policyType", "O", "payYear", "10", "endowmentYear", "10" });
		insure.PlanSpec.resetPlan();
		// One number drawn from 000001 in region 798, type O, leaves the counter at 000002.
		row("appno@cunderwrite", new String[] { "regionCode", "798", "policyType", "O", "yymm", "6701", "sequence", "000001" });
		// The status is not checked, since the run stops later. Only what it wrote before stopping
		// is asserted.
		RteHost.run("rte.bl.underwrite.channel.InsertCIGNA", new String[] { "798", "N", "8888", "99" });
		// CInsertApplication took the case and drew its application number (it stops later, on the sales structure)
		Mrecord n = Masic.opens("appno@cunderwrite");
		// The counter is keyed by region code and policy type, as in 798O.
		assertTrue(n.equal("798O"));
		assertEquals("000002", n.get("sequence"));
		// and found the case's submit by its tempRpNo: the pay row of the application
		assertEquals(1, Masic.opens("hpay6701@cunderwrite").fileSize());
	}
}
