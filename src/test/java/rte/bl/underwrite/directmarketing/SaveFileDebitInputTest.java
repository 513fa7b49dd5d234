/*
 * Builds a temp file of 25 text fields with Masic.opent, puts one row in it per test, seeds the
 * policy and direct-debit rows that row refers to, and runs SaveFileDebitInput through RteHost.
 * The string arguments start with the option, then the temp file name and three more values that
 * are the same in both tests. Option 0 is checked by the row count of the temp file afterwards.
 * Option 1 is checked by the dmdirectdebit row being left as it was.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveFileDebitInput (MrteUsr) checks and posts a temp file of bank direct-debit results. */
public class SaveFileDebitInputTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// op 0: a debit of two periods gets a row for its second period, which is not taken for a new two-period debit
	@Test
	void aDebitOfTwoPeriodsAddsOneRow()
	{
		// Field names and widths pair by index, so the two arrays must stay the same length; the
		// second test builds the same layout the same way.
		String[] tfield = { "dueDate", "policyNo", "payPeriod", "preName", "firstName", "lastName", "channelCode", "planCode", "accountNo", "effectiveDate", "amount", "modeDM", "modeMaster", "payStatus", "saveStatus", "saveDetail", "saveType", "lifePremium", "totalPremium", "interest", "totalPeriod", "updateDebit", "discount", "policyType", "doc" };
		int[] tlen = { 8, 8, 6, 30, 30, 30, 3, 4, 20, 8, 9, 1, 1, 1, 1, 100, 1, 9, 9, 9, 2, 1, 9, 1, 20 };
		Layout l = new Layout();
		for (int i = 0; i < tfield.length; i++)
			l.field(tfield[i], 'T', tlen[i]);
		Mrecord temp = Masic.opent("debit01@temp", l);
		// Fills the row with spaces before the few fields below are set.
		temp.set(' ');
		temp.set("policyNo", "90000002");
		temp.set("payPeriod", "0102");
		temp.set("amount", "200");
		temp.insert();
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000002", "mode", "0" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000002", "mode", "0" });
		row("dmaccpremium@cunderwrite", new String[] { "policyNo", "90000002" });
		// Two debit rows of 100 each with totalPeriod 2 cover periods 0102 and 0103, and the temp
		// row's amount of 200 is their sum.
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "90000002", "payPeriod", "0102", "amount", "100", "premium", "100", "totalPeriod", "2" });
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "90000002", "payPeriod", "0103", "amount", "100", "premium", "100", "totalPeriod", "2" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveFileDebitInput", new String[] { "0", "debit01@temp", "6", "25670110", "U000001" });
		assertEquals(0, r.status(), r.toStr());
		// The temp file held one row before the run, so a size of 2 means exactly one row was
		// added for the second period.
		assertEquals(2, Masic.opens("debit01@temp").fileSize());
	}

	// op 1: a row that searchData failed is not posted, and its debit is not marked received
	@Test
	void aFailedRowLeavesItsDebitUnreceived()
	{
		String[] tfield = { "dueDate", "policyNo", "payPeriod", "preName", "firstName", "lastName", "channelCode", "planCode", "accountNo", "effectiveDate", "amount", "modeDM", "modeMaster", "payStatus", "saveStatus", "saveDetail", "saveType", "lifePremium", "totalPremium", "interest", "totalPeriod", "updateDebit", "discount", "policyType", "doc" };
		int[] tlen = { 8, 8, 6, 30, 30, 30, 3, 4, 20, 8, 9, 1, 1, 1, 1, 100, 1, 9, 9, 9, 2, 1, 9, 1, 20 };
		Layout l = new Layout();
		for (int i = 0; i < tfield.length; i++)
			l.field(tfield[i], 'T', tlen[i]);
		Mrecord temp = Masic.opent("debit02@temp", l);
		temp.set(' ');
		temp.set("policyNo", "90000002");
		temp.set("payPeriod", "0102");
		temp.set("policyType", "O");
		temp.set("payStatus", "P");
		temp.set("saveStatus", "1");
		temp.set("updateDebit", "Y");
		temp.insert();
		// Unlike the first test, no dmmaster or dmaccpremium row is seeded here.
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000002", "mode", "0" });
		// The debit starts unreceived, with status N and a zero receiveDate, and the asserts below
		// expect both to be unchanged after option 1.
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "90000002", "payPeriod", "0102", "amount", "100", "status", "N", "receiveDate", "00000000" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveFileDebitInput", new String[] { "1", "debit02@temp", "6", "25670110", "U000001" });
		// A zero status means the run as a whole succeeded, even though this row was not posted.
		assertEquals(0, r.status(), r.toStr());
		Mrecord debit = Masic.opens("dmdirectdebit@cunderwrite");
		debit.first();
		assertEquals("N", debit.get("status"));
		assertEquals("00000000", debit.get("receiveDate"));
	}
}
