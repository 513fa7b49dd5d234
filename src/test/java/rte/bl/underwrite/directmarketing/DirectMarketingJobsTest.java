/*
 * Runs direct marketing jobs against real tables in a temporary data directory. The whole class
 * shares one directory, set as masic.data before any test, so rows seeded in one test stay visible
 * to the tests after it. Most tests seed source tables with row, start a job by class name through
 * RteHost.run with an argument array or vector, then check the Result's status and value or reopen
 * tables with Masic.opens to see what the job wrote. Batch jobs with a main are called directly,
 * except one that exits the JVM and is started as a child process. Tests that depend on today pin
 * it with DateInfo.setDefaultDate and clear it in a finally block.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs run as the program runs them: tasks through the host, a batch by main. */
public class DirectMarketingJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		// Points masic.data at the temporary directory once, before any test runs. System
		// properties are not inherited by a child JVM, so the batch test passes the same path by
		// its own -D option.
		System.setProperty("masic.data", data.getPath());
	}

	// batch: each sales name takes its licence's number and dates (main ends with System.exit: run it apart)
	@Test
	void salesNameTakesItsLicenceDates() throws Exception
	{
		// The sales name and the licence share the ID number, which is the only value linking the
		// two rows.
		row("dmsalename@cunderwrite", new String[] { "agent", "10000001", "channelCode", "901", "idNo", "3100000000001" });
		row("license@license", new String[] { "citizenID", "3100000000001", "licenseNo", "L1", "issueDate", "25670101", "expireDate", "25680101" });
		// The child JVM reuses this JVM's java binary and classpath and gets masic.data as a -D
		// option, so it reads and writes the same temporary tables.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.directmarketing.UpdateFileDMSaleName");
		// Standard error is merged into standard output and both go to a file in the data
		// directory, so the child's output cannot fill an unread pipe and is kept for inspection.
		pb.redirectErrorStream(true).redirectOutput(new File(data, "salename.txt"));
		// A non-zero exit status means the batch failed; its output is then in salename.txt.
		assertEquals(0, manit.TestData.run(pb));
		Mrecord m = Masic.opens("dmsalename@cunderwrite");
		assertTrue(m.first());
		// Trimmed so padding to the field's width does not matter. The effective date must equal
		// the licence's issue date exactly.
		assertEquals("L1", m.get("licenseNo").trim());
		assertEquals("25670101", m.get("lcEffectiveDate"));
	}

	// Mrte: an unpaid maturity of a policy gone to the inactive master is listed with its status
	@Test
	void unpaidMaturityOfAnInactivePolicyIsListed()
	{
		// The maturity row the test treats as unpaid. The same policy is in dmmaster and in the
		// inactive master with status L.
		row("matureordord@mstpolicy", new String[] { "policyNo", "99000001", "payFlag", "2", "matureDate", "25700101", "matureAmount", "1000" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "99000001" });
		row("in_ordmast@mstinactive", new String[] { "policyNo", "99000001", "policyStatus1", "L" });
		// The three arguments are passed as they stand. Status 0 is success, and on failure the
		// value is printed as the assertion message.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDMMature", new String[] { "3", "2570", "2570" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Only the tail of the listed string is checked: the inactive master's status L between
		// colons, followed by a space.
		assertTrue(((String) v.elementAt(0)).endsWith(":L: "), (String) v.elementAt(0));
	}

	// Mrte: the bank of a policy by its payment type (1 card, 2 bill payment, 3 direct debit)
	@Test
	void bankCodeByPaymentType()
	{
		row("dmcreditcard@cunderwrite", new String[] { "policyNo", "71000001", "bankCode", "014" });
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "71000002", "payPeriod", "256701", "bankCode", "002" });
		String cls = "rte.bl.underwrite.directmarketing.SearchBankByPolicyNo";
		// Payment type 1 reads dmcreditcard and type 3 reads dmdirectdebit, each by policy number.
		// The results are trimmed in case the bank code comes back padded.
		assertEquals("014", RteHost.run(cls, new String[] { "71000001", "1" }).toStr().trim());
		assertEquals("002", RteHost.run(cls, new String[] { "71000002", "3" }).toStr().trim());
		// a later policy's debit is not taken for a missing one; an unknown type answers 000 too
		assertEquals("000", RteHost.run(cls, new String[] { "71000000", "3" }).toStr());
		assertEquals("000", RteHost.run(cls, new String[] { "71000001", "4" }).toStr());
		// With only the policy number and no payment type, the job fails with status -1.
		assertEquals(-1, RteHost.run(cls, new String[] { "71000001" }).status());
	}

	// TaskUsr: the pay period code of a policy from its policy type and premium type
	@Test
	void payPeriodOfPolicy()
	{
		String cls = "rte.bl.underwrite.directmarketing.SearchPayPeriod";
		// Only the last character of policyType differs between these rows, each paired with its
		// own premType.
		row("ordmast@mstpolicy", new String[] { "policyNo", "72000001", "planCode", "TA", "policyType", "..............M", "premType", "A7" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "72000002", "planCode", "TA", "policyType", "..............Y", "premType", "A1" });
		// prefix 8: the code goes to index 1 when the policy has a prepcmaster row
		row("ordmast@mstpolicy", new String[] { "policyNo", "82000003", "planCode", "TD", "policyType", "..............P", "premType", "A1" });
		row("prepcmaster@mstpolicy", new String[] { "policyNo", "82000003" });
		// A single string is passed as the whole parameter; the value is a two-element String
		// array.
		Result r = RteHost.run(cls, "72000001");
		assertEquals(0, r.status());
		// For 72000001 (M with A7), index 0 holds 1 and index 1 holds 0. For 72000002 (Y with A1),
		// index 0 holds 5.
		assertArrayEquals(new String[] { "1", "0" }, (String[]) r.value());
		assertArrayEquals(new String[] { "5", "0" }, (String[]) RteHost.run(cls, "72000002").value());
		// 82000003 has a prepcmaster row, so its result carries 3 at index 1, unlike the two 72
		// policies.
		assertArrayEquals(new String[] { "1", "3" }, (String[]) RteHost.run(cls, "82000003").value());
		// no such policy: status 1
		assertEquals(1, RteHost.run(cls, "72999999").status());
	}

	// Task: bill receipts marked collected (status C) with their pay date, found by receipt number
	@Test
	void receiptBillUpdate()
	{
		// Status N before the update. The receipt number is the only link the job is given to this
		// row.
		row("dmrppayment@cunderwrite", new String[] { "policyNo", "73000001", "payPeriod", "256701", "rpNo", "RP0000000001", "status", "N" });
		Vector info = new Vector();
		// Each element is a pair of receipt number and pay date.
		info.addElement(new String[] { "RP0000000001", "25670115" });
		String cls = "rte.bl.underwrite.directmarketing.UpdateReceiptBill";
		Result r = RteHost.run(cls, new Object[] { info });
		// This job reports success as status 1, not 0, with TRUE as its value.
		assertEquals(1, r.status());
		assertEquals(Boolean.TRUE, r.value());
		Mrecord rp = Masic.opens("dmrppayment@cunderwrite");
		// The lookup by receipt number is made after start(2), which selects the key that equal
		// works on.
		rp.start(2);
		assertTrue(rp.equal("RP0000000001"));
		assertEquals("C", rp.get("status"));
		assertEquals("25670115", rp.get("payDate"));
		// no receipt of that number: nothing saved, status 0; a parameter that is not a list: -1
		info.setElementAt(new String[] { "RP0000000009", "25670115" }, 0);
		assertEquals(0, RteHost.run(cls, new Object[] { info }).status());
		// A bare string in place of the vector is refused with -1.
		assertEquals(-1, RteHost.run(cls, new Object[] { "RP0000000001" }).status());
	}

	// MrteUsr: an application without a policy is deleted with its premium and address rows
	@Test
	void deleteApplication()
	{
		// An all-zero policyNo marks the application without a policy. Its premium row is joined
		// on channel code plus appRefNo, and its address row on application number.
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "740000001", "policyNo", "00000000", "channelCode", "TSR", "appRefNo", "REF1" });
		row("dmnbpremium6701@cunderwrite", new String[] { "channelCode", "TSR", "appRefNo", "REF1", "premium", "500" });
		row("dmaddress6701@cunderwrite", new String[] { "applicationNo", "740000001", "addressType", "H" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "740000002", "policyNo", "74000002", "channelCode", "TSR", "appRefNo", "REF2" });
		String cls = "rte.bl.underwrite.directmarketing.DeleteApplication";
		// The first argument is the table suffix 6701, picking dmapplication6701 and its sibling
		// tables. The second is the application number.
		Result r = RteHost.run(cls, new String[] { "6701", "740000001" });
		assertEquals(0, r.status(), r.toStr());
		assertEquals(Boolean.TRUE, r.value());
		// Each of the three tables is reopened and looked up by its own key: application number,
		// channel code, then application number again.
		assertFalse(Masic.opens("dmapplication6701@cunderwrite").equal("740000001"));
		assertFalse(Masic.opens("dmnbpremium6701@cunderwrite").equal("TSR"));
		assertFalse(Masic.opens("dmaddress6701@cunderwrite").equal("740000001"));
		// refused: a policy was issued; not found
		assertEquals(-1, RteHost.run(cls, new String[] { "6701", "740000002" }).status());
		// The refused application's row is still there after the -1.
		assertTrue(Masic.opens("dmapplication6701@cunderwrite").equal("740000002"));
		assertEquals(-1, RteHost.run(cls, new String[] { "6701", "740000009" }).status());
	}

	// MrteUsr: every deliver row of a deleted application goes with it, not the first alone
	@Test
	void deleteApplicationTakesAllItsDeliverRows()
	{
		row("dmapplication6702@cunderwrite", new String[] { "applicationNo", "740000003", "policyNo", "00000000", "channelCode", "TSR", "appRefNo", "REF3" });
		// Two deliver rows of one application differing only in type, so a delete that stopped
		// after the first would leave the second behind.
		row("dmdeliver6702@cunderwrite", new String[] { "applicationNo", "740000003", "type", "1", "seqNo", "1" });
		row("dmdeliver6702@cunderwrite", new String[] { "applicationNo", "740000003", "type", "2", "seqNo", "1" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.DeleteApplication", new String[] { "6702", "740000003" });
		assertEquals(0, r.status(), r.toStr());
		// equal on the application number alone fails only when no deliver row of that application
		// remains.
		assertFalse(Masic.opens("dmdeliver6702@cunderwrite").equal("740000003"));
	}

	// MrteUsr, import of new-case payments: a counter-service pay code is taken only when the
	// day's counter-service file holds it with enough balance
	@Test
	void counterServicePaymentImport()
	{
		// The temporary layout is built from the job's own tfield and tlen arrays, so the test
		// file has the same fields and widths the job reads.
		ProcessNewCasePayment p = new ProcessNewCasePayment();
		Layout l = new Layout();
		for (int i = 0; i < p.tfield.length; i++)
			l.field(p.tfield[i], 'T', p.tlen[i]);
		// opent creates the temporary table with that layout. Its name is later passed to the job.
		Mrecord temp = Masic.opent("ncpay01@temp", l);
		String[] paid = { "76000001", "PAY0000000000001" }, unpaid = { "76000002", "PAY0000000000002" };
		String[][] cases = { paid, unpaid };
		for (int i = 0; i < cases.length; i++) {
			// The buffer is blanked before each case, so no value of the previous case stays in
			// the fields this case does not set.
			temp.set(' ');
			String[] v = { "channelCode", "CS1", "referenceNo1", cases[i][0], "referenceNo2", "00000001", "paymentType", "2",
				"status", "A", "referenceNo", cases[i][1], "payDate", "25670110", "amount", "500", "totalAmount", "500", "amountTL", "500" };
			// v holds name and value pairs, read two at a time.
			for (int j = 0; j < v.length; j += 2)
				temp.set(v[j], v[j + 1]);
			assertTrue(temp.insert());
		}
		// Only the first pay code has a daily row, with balance 800. The second case's pay code is
		// in no daily row.
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670110", "channelCode", "CS1",
			"payCode", "PAY0000000000001", "status", "N", "balance", "800", "approveDate", "00000000" });
		// Arguments: a flag 0, the temporary table's name, a user code and an all-zero date,
		// passed as they stand.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessNewCasePayment", new Object[] { "0", "ncpay01@temp", "U000001", "00000000" });
		assertEquals(0, r.status(), r.toStr());
		// the paid case: its counter-service payment recorded, the pay code's balance used
		Mrecord cs = Masic.opens("dmcounterservice@cunderwrite");
		assertTrue(cs.equal("CS1"));
		assertEquals("76000001", cs.get("referenceNo1").trim());
		assertEquals("B", cs.get("payStatus"));
		// The record after the first CS1 row must not be another CS1 row. The assertion also
		// passes when there is no next record, so exactly one counter-service payment was written.
		assertFalse(cs.next() && cs.get("channelCode").equals("CS1"));
		Mrecord daily = Masic.opens("dmcounterservicedaily@cunderwrite");
		assertTrue(daily.equal("25670110"));
		assertEquals("Y", daily.get("status"));
		// The balance of 800 less the 500 paid leaves 300, and the daily row's status moves from N
		// to Y.
		assertEquals(300, Integer.parseInt(daily.get("balance")));
		// the unpaid one keeps a remark naming its pay code
		Mrecord ncpay = Masic.opens("dmnewcasepayment@cunderwrite");
		// dmnewcasepayment is keyed by channel code followed by referenceNo1.
		assertTrue(ncpay.equal("CS1" + "76000002"));
		assertTrue(ncpay.get("remark").startsWith("payCode PAY0000000000002"), ncpay.get("remark"));
	}

	// main: paid direct debits (status P) mark their temporary payment as paid by debit (4)
	@Test
	void paidDebitsMarkPayment()
	{
		// Only the first debit has status P. The second, with status W, must leave its payment
		// alone.
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "75000001", "payPeriod", "256701", "status", "P" });
		row("dmdirectdebit@cunderwrite", new String[] { "policyNo", "75000002", "payPeriod", "256701", "status", "W" });
		row("temprppayment@dmapp", new String[] { "policyNo", "75000001", "payPeriod", "256701", "payBy", "1" });
		row("temprppayment@dmapp", new String[] { "policyNo", "75000002", "payPeriod", "256701", "payBy", "1" });
		UpdatePaymentTypeByDebit.main(new String[0]);
		Mrecord t = Masic.opens("temprppayment@dmapp");
		// The key is the policy number followed by the pay period.
		assertTrue(t.equal("75000001256701"));
		assertEquals("4", t.get("payBy"));
		assertTrue(t.equal("75000002256701"));
		// 75000002 keeps payBy 1 because its debit is not paid.
		assertEquals("1", t.get("payBy"));
	}

	// MrteUsr, cancel of a paid premium: the receipt goes back to unpaid, the master to the last paid
	// period, a history line is written and the day's service rows of the policy are removed
	@Test
	void cancelPremium()
	{
		// The master points at period 0103 and receipt 773, the later of the two paid receipts
		// below.
		row("ordmast@mstpolicy", new String[] { "policyNo", "77000001", "planCode", "DT01", "mode", "0", "payPeriod", "0103",
			"payDate", "25670310", "rpNo", "RP0000000773", "effectiveDate", "25660110", "policyStatus1", "I" });
		// Fields both receipts share. join appends each receipt's own number, period and pay date.
		String[] paid = { "policyNo", "77000001", "mode", "0", "premium", "500", "currentStatus", "P", "originalStatus", "N",
			"effectiveDate", "25660110", "submitBranch", "801" };
		row("orctrl@receipt", join(paid, new String[] { "rpNo", "RP0000000772", "payPeriod", "0102", "payDate", "25670210" }));
		row("orctrl@receipt", join(paid, new String[] { "rpNo", "RP0000000773", "payPeriod", "0103", "payDate", "25670310" }));
		// saleservice starts with another policy's row only, so finding 77000001 later means the
		// cancel wrote a row for it.
		row("saleservice@cunderwrite", new String[] { "policyNo", "70000001", "sequenceNo", "001" });
		// The dated ore and orp service tables hold rows of the cancelled policy, plus one orp row
		// of another policy that must stay.
		row("ore25670315@srvservice", new String[] { "policyNo", "77000001", "transactionDate", "25670310", "sequence", "01", "submitBranch", "801" });
		row("orp25670315@srvservice", new String[] { "policyNo", "77000001", "transactionDate", "25670310", "payPeriod", "000103", "sequence", "01" });
		row("orp25670315@srvservice", new String[] { "policyNo", "77000002", "transactionDate", "25670310", "payPeriod", "000103", "sequence", "01" });
		Vector remark = new Vector();
		remark.addElement("cancel");
		// Fixes the job's today, which becomes part of the history key checked below.
		utility.support.DateInfo.setDefaultDate("25670320");
		try {
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.BlRteCancelPremium", new Object[] { "77000001", remark, "U0001" });
			assertEquals(0, r.status(), r.toStr());
		} finally {
			// Clearing the default date in finally keeps the fixed date from leaking into later
			// tests when the job fails.
			utility.support.DateInfo.setDefaultDate(null);
		}
		Mrecord rc = Masic.opens("orctrl@receipt");
		assertTrue(rc.equal("RP0000000773"));
		// Receipt 773 goes back to N. The master falls back one period, from 0103 to 0102, with
		// receipt 772 as its last paid receipt.
		assertEquals("N", rc.get("currentStatus"));
		Mrecord ms = Masic.opens("ordmast@mstpolicy");
		assertTrue(ms.equal("77000001"));
		assertEquals("0102", ms.get("payPeriod"));
		assertEquals("RP0000000772", ms.get("rpNo").trim());
		// The history key is the policy number followed by the fixed date.
		assertTrue(Masic.opens("dmhistory@cunderwrite").equal("7700000125670320"));
		assertTrue(Masic.opens("saleservice@cunderwrite").equal("77000001"));
		assertFalse(Masic.opens("ore25670315@srvservice").equal("77000001"));
		assertFalse(Masic.opens("orp25670315@srvservice").equal("77000001"));
		// The other policy's orp row survives, so the removal is limited to the cancelled policy.
		assertTrue(Masic.opens("orp25670315@srvservice").equal("77000002"));
	}

	// Task: every unclassified loaded name gets its status, the scan walking past the rows it updates
	@Test
	void dupNameDataClassifiesEachName()
	{
		// Two unclassified names; only the first matches a blacklist row (type B).
		row("dmnameload@dmapp", new String[] { "index", "00001", "firstName", "Black", "lastName", "Listed" });
		row("dmnameload@dmapp", new String[] { "index", "00002", "firstName", "Fresh", "lastName", "Name" });
		row("dmblacklist@cunderwrite", new String[] { "firstName", "Black", "lastName", "Listed", "type", "B" });
		// Run with no arguments; success is status 0.
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.RteGetDupNameData", new String[0]).status());
		Mrecord load = Masic.opens("dmnameload@dmapp");
		assertTrue(load.equal("00001"));
		// The listed name gets 1 and the fresh name 0. The second status is set only if the scan
		// goes on past the first row it rewrote.
		assertEquals("1", load.get("status"));
		assertTrue(load.equal("00002"));
		assertEquals("0", load.get("status"));
	}

	// Mrte: a recurring period already paid is reported with its pay and import dates
	@Test
	void recurringOutputReportsPaidPeriod()
	{
		// The 21 field names pair with the 21 widths of len, index by index. A shorter len would
		// end the loop with an index error.
		String[] f = { "planCode", "policyNo", "firstName", "lastName", "creditNo", "expiryDate", "lifePremium", "channelCode", "payPeriod", "dueDate",
			"phoneNumber", "mobilePhone", "effectiveDate", "mode", "requestDate", "policyStatus", "ownerName", "preDate", "modeDM", "modeMaster", "sendStatus" };
		int[] len = { 4, 8, 30, 30, 20, 4, 9, 3, 6, 8, 10, 10, 8, 1, 4, 1, 90, 2, 1, 1, 1 };
		Layout l = new Layout();
		for (int i = 0; i < f.length; i++)
			l.field(f[i], 'T', len[i]);
		Mrecord temp = Masic.opent("recur01@temp", l);
		// The buffer is blanked and only policyNo and payPeriod are filled, so the other fields
		// stay blank.
		temp.set(' ');
		temp.set("policyNo", "78000001");
		temp.set("payPeriod", "256702");
		assertTrue(temp.insert());
		row("ordmast@mstpolicy", new String[] { "policyNo", "78000001" });
		// The recurring row of the same policy and period is already paid (status P), with a pay
		// date and a receive date.
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "78000001", "payPeriod", "256702", "status", "P", "payDate", "25670201", "receiveDate", "25670203" });
		// Arguments: the temporary table, O, a date and bank code 014, passed as they stand.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveFileRecuringOutput", new String[] { "recur01@temp", "O", "25670215", "014" });
		assertEquals(0, r.status(), r.toStr());
		// The message is the third element of the first String[] row in the result vector.
		String msg = ((String[]) ((Vector) r.value()).elementAt(0))[2];
		// Both stored dates must appear as day/month/year with slashes, each somewhere after the
		// message's first character.
		assertTrue(msg.indexOf("01/02/2567") > 0 && msg.indexOf("03/02/2567") > 0, msg);
	}

	// Mrte: renewal receipts of a policy prefix and channel counted by due-day band
	@Test
	void dueBandsOfReceipts()
	{
		// Two open receipts of prefix 79 and channel TSR, due on the 5th and the 12th. They sit in
		// dmrpno6703, whose suffix matches the first two arguments, 67 and 03.
		row("dmrpno6703@underwrite", new String[] { "policyNo", "79000001", "payPeriod", "010300", "dueDate", "25670305", "status", "N" });
		row("dmrpno6703@underwrite", new String[] { "policyNo", "79000002", "payPeriod", "010300", "dueDate", "25670312", "status", "N" });
		// The channel of each policy comes from dmmaster in the underwrite data, not cunderwrite.
		row("dmmaster@underwrite", new String[] { "policyNo", "79000001", "channelCode", "TSR" });
		row("dmmaster@underwrite", new String[] { "policyNo", "79000002", "channelCode", "TSR" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchDmrpno", new String[] { "67", "03", "79", "01", "TSR" });
		assertEquals(0, r.status(), r.toStr());
		// Eight counts come back. The two receipts give 1 in each of the first four positions, and
		// the last four stay 0.
		assertArrayEquals(new String[] { "1", "1", "1", "1", "0", "0", "0", "0" }, (String[]) ((Vector) r.value()).elementAt(0));
	}

	// Mrte: a list name's new status, its new phone numbers kept in sequence after the known ones
	@Test
	void listStatusKeepsNewPhones()
	{
		// The list table's name carries 2567, the last argument of the call below.
		row("dmlistname2567@cunderwrite", new String[] { "firstName", "Som", "lastName", "Dee", "workDate", "25670105", "status", "Y" });
		row("dmlistphone@cunderwrite", new String[] { "firstName", "Som", "lastName", "Dee", "seq", "01", "phoneNumber", "0811111111" });
		// Arguments: first and last name, the new status N, then three phone slots (one already
		// known, one new, one empty), then the year.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.UpdateDMListStatus", new String[] { "Som", "Dee", "N", "0811111111", "0822222222", "", "2567" });
		assertEquals(Boolean.TRUE, r.value(), r.toStr());
		Mrecord ph = Masic.opens("dmlistphone@cunderwrite");
		// The last phone row is the new number with seq 02, one past the known 01. Neither the
		// known number nor the empty slot added a row.
		assertTrue(ph.last());
		assertEquals("02", ph.get("seq"));
		assertEquals("0822222222", ph.get("phoneNumber").trim());
	}

	// MrteUsr: a delivery found by its post tracking number in the month tables around today
	@Test
	void trackPostFindsDelivery()
	{
		// The delivery is in month table 6701, with a send date early in that month.
		row("dmdeliver6701@cunderwrite", new String[] { "applicationNo", "750000001", "type", "2", "seqNo", "1", "rdNo", "RD75", "sendDate", "25670105" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "750000001", "policyNo", "75000001" });
		// The default date is set later in the same month, so the month tables searched around
		// today include 6701.
		utility.support.DateInfo.setDefaultDate("25670120");
		try {
			// Flag 0 with the tracking number RD75 looks up the delivery.
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessTrackPost", new Object[] { "0", "RD75" });
			assertEquals(0, r.status(), r.toStr());
			// The policy number comes from the application row that the delivery points to.
			assertEquals("75000001", ((String[]) r.value())[0].trim());
		} finally {
			utility.support.DateInfo.setDefaultDate(null);
		}
	}

	// MrteUsr: paid card collections of a day posted to the ledger, first and renewal premiums under their own sequence of the bank's payment type (2 for bank 002)
	@Test
	void collectionsPostedToLedger()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000001", "planCode", "TA", "mode", "0", "payPeriod", "0103" });
		// Two paid card collections of the same day and bank 002. Period 0103 posts as a first
		// premium (F) and period 0201 as a renewal (R).
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "76000001", "payPeriod", "0103", "payDate", "25670410", "bankCode", "002", "status", "P", "amount", "1000", "feeAmount", "10.00", "vatAmount", "0.70" });
		row("dmrecuring@cunderwrite", new String[] { "policyNo", "76000001", "payPeriod", "0201", "payDate", "25670410", "bankCode", "002", "status", "P", "amount", "2000", "feeAmount", "20.00", "vatAmount", "1.40" });
		// Arguments: the pay date, O, 1 and the bank code 002.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.CalculateAmountForAcc", new String[] { "25670410", "O", "1", "002" });
		assertEquals(0, r.status(), r.toStr());
		Mrecord gl = Masic.opens("glacc@cunderwrite");
		// Ledger keys are payment type 2 of bank 002, then the pay date, then sequence 01 or 02.
		assertTrue(gl.equal("22567041001"));
		assertEquals("F", gl.get("premiumType"));
		// Amounts are zero-padded to fourteen digits and two decimals.
		assertEquals("00000000001000.00", gl.get("amount"));
		// The fee is the fee plus VAT: 10.00 + 0.70 = 10.70.
		assertEquals("000010.70", gl.get("fee").trim());
		assertTrue(gl.equal("22567041002"));
		assertEquals("R", gl.get("premiumType"));
		assertEquals("00000000002000.00", gl.get("amount"));
		Mrecord rec = Masic.opens("dmrecuring@cunderwrite");
		// A posted collection is marked accFlag Y, here the 0103 row keyed by policy and period.
		assertTrue(rec.equal("760000010103"));
		assertEquals("Y", rec.get("accFlag"));
	}

	// MrteUsr: the names of one imported file are taken out of this year's list, other files stay
	@Test
	void duplicateListOfAFileDeleted()
	{
		// The list table carries the current year taken from sysDate, so the test follows the
		// run's clock.
		String table = "dmlistname" + utility.support.DateInfo.sysDate().substring(0, 4) + "@cunderwrite";
		row(table, new String[] { "firstName", "A76", "lastName", "B", "workDate", "25670301", "fileName", "f76.txt" });
		row(table, new String[] { "firstName", "C76", "lastName", "D", "workDate", "25670301", "fileName", "other.txt" });
		// Arguments: the work date and the imported file name.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.DMDupDeleteList", new String[] { "25670301", "f76.txt" });
		assertEquals(0, r.status(), r.toStr());
		// The value is the number of names deleted, one here.
		assertEquals("1", ((String) r.value()).trim());
		Mrecord list = Masic.opens(table);
		assertFalse(list.equal("A76"));
		// C76 came from another file and stays.
		assertTrue(list.equal("C76"));
	}

	// Task: a message of the 100-wide text field is queued for the policy's mobile
	@Test
	void smsSavedBeforeSending()
	{
		// The policy's mobile number is what shortmsg is searched by below.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "85000001", "mobilePhone", "0815550001", "referenceNo", "6701670100851" });
		Vector in = new Vector();
		// One message line: the policy number 8 wide, sequence 001, the message code 10 wide, then
		// the text 100 wide, in that order.
		in.addElement(manit.M.utos(manit.M.setlen("85000001", 8) + "001" + manit.M.setlen("DM05", 10) + manit.M.setlen("Premium due", 100)));
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SaveBeforeSendSMS", new Object[] { in, "25670320" });
		assertEquals(0, r.status(), r.toStr());
		// Each result row pairs the policy number with whether its message was saved.
		assertArrayEquals(new String[] { "85000001", "true" }, (String[]) ((Vector) r.value()).elementAt(0));
		Mrecord sms = Masic.opens("shortmsg@cusms");
		// start(2) comes before the lookup by mobile number.
		sms.start(2);
		assertTrue(sms.equal("0815550001"));
		assertEquals("25670320", sms.get("sendDate"));
	}

	// Mrte: a bill paid online is listed under its bank and pay date
	@Test
	void onlineBillListedByBank()
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "85000002", "mode", "0", "effectiveDate", "25661215" });
		Vector v = new Vector();
		// Call 4 with one payment row: policy, period, amount 450, a 0, pay date and bank 016.
		// Only its status is checked.
		v.add("4");
		v.add(new String[] { "85000002", "0103", "450", "0", "25670311", "016" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.SearchCheckCSFile", v).status());
		v = new Vector();
		// Call 1 lists the bills by bank 016 and the same pay date.
		v.add("1");
		v.add("016");
		v.add("25670311");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchCheckCSFile", v);
		// The first element of the value is itself a vector: the total first, then a vector of the
		// listed rows.
		Vector online = (Vector) ((Vector) r.value()).elementAt(0);
		assertEquals("450", ((String) online.elementAt(0)).trim());
		assertEquals("85000002", ((String[]) ((Vector) online.elementAt(1)).elementAt(0))[0]);
	}

	// Mrte XSearchPrintPolicy flag 11 option 2 empties the individual print queue
	@Test
	@Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void clearingTheIndividualPrintQueueEnds()
	{
		row("dmindprintq@cunderwrite", new String[] { "planCode", "DI01", "policyNo", "87000001" });
		// Flag 11 with option 2. The timeout fails the test instead of letting a loop that never
		// ends hang the run.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.XSearchPrintPolicy", new String[] { "11", "2" });
		assertEquals(0, r.status(), r.toStr());
		// first() is false only when the queue table has no row left.
		assertFalse(Masic.opens("dmindprintq@cunderwrite").first());
	}

	// Mrte: clearing flag 5 takes its printed DE rows and leaves flag 6's DC rows queued
	@Test
	void clearingFlag5LeavesTheDCQueue()
	{
		// DE and DC rows in one queue; flag 5 clears the DE rows.
		row("paprintq@cunderwrite", new String[] { "planCode", "DE", "policyNo", "88000001", "receiptNo", "RP0000000001" });
		row("paprintq@cunderwrite", new String[] { "planCode", "DC", "policyNo", "88000002", "receiptNo", "RP0000000002" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.XSearchPrintPolicy", new String[] { "5", "2" });
		assertEquals(0, r.status(), r.toStr());
		// The queue key is the plan code padded to four characters, followed by the policy number.
		assertFalse(Masic.opens("paprintq@cunderwrite").equal("DE  88000001"));
		assertTrue(Masic.opens("paprintq@cunderwrite").equal("DC  88000002"));
	}

	// Mrte: a renewal PA row is printed with the application found by the 13-wide referenceNo and the beneficiaries' names
	@Test
	void renewalPrintRowWithBeneficiaries()
	{
		// pFlag 1 on the renewal row the print run picks up.
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "86000001", "pFlag", "1", "planCode", "DB01", "premium", "1200", "effectiveDate", "25670301" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "86000001", "nameID", "N86", "effectiveDate", "25660301" });
		row("name@mstperson", new String[] { "nameID", "N86", "firstName", "Somsak", "lastName", "Jai", "personID", "P86" });
		row("person@mstperson", new String[] { "personID", "P86", "birthDate", "25300101" });
		// The 13-wide referenceNo splits into the table suffix 6603 and the application number
		// 000000086. That is how dmapplication6603 below is reached.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "86000001", "referenceNo", "6603000000086" });
		row("dmapplication6603@cunderwrite", new String[] { "applicationNo", "000000086", "addressType", "1", "planCode", "DB01", "spouse", "N" });
		// The beneficiary whose name must appear in the printed row.
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "86000001", "sequence", "01", "firstName", "Nid", "lastName", "Jai" });
		utility.support.DateInfo.setDefaultDate("25670320");
		try {
			// Arguments 9 and 1, passed as they stand. The value is a vector of byte rows.
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.NewSearchPrintPolicy", new String[] { "9", "1" });
			assertEquals(0, r.status(), r.toStr());
			String row = new String((byte[]) ((Vector) r.value()).elementAt(0));
			// The row opens with the policy number and the insured's full name.
			assertTrue(row.startsWith("86000001Somsak Jai"), row);
			assertTrue(row.indexOf("DB01") > 0 && row.indexOf("6603") > 0 && row.indexOf("Nid Jai") > 0, row);
		} finally {
			utility.support.DateInfo.setDefaultDate(null);
		}
	}

	// TaskUsr: a renewal is marked for printing once; the application is found through dmmaster's referenceNo
	@Test
	void renewalMarkedForPrinting()
	{
		// referenceNo 6701000000087 splits into table suffix 6701 and application number
		// 000000087.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "86000002", "referenceNo", "6701000000087" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000000087", "addressType", "1", "effectiveDate", "25670115" });
		row("dmrenewpa2567@cunderwrite", new String[] { "policyNo", "86000002", "pFlag", "0" });
		String cls = "rte.bl.underwrite.directmarketing.ManageFileOrderEditPARenew";
		// The first call marks the renewal and reports status 1.
		assertEquals(1, RteHost.run(cls, new Object[] { "86000002" }).status());
		Mrecord renew = Masic.opens("dmrenewpa2567@cunderwrite");
		assertTrue(renew.equal("86000002"));
		// pFlag moved from 0 to 1.
		assertEquals("1", renew.get("pFlag"));
		// A second call on the already marked renewal is refused with -1.
		assertEquals(-1, RteHost.run(cls, new Object[] { "86000002" }).status());
	}

	// TaskUsr: a policy's receipts counted by channel and month as new case or renewal
	@Test
	void premiumNewCaseRenewByPolicy()
	{
		// The policy's master row with status I; its channel C86 comes from dmmaster.
		row("ordmast@mstpolicy", new String[] { "policyNo", "90860001", "policyStatus1", "I", "effectiveDate", "25661201" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90860001", "channelCode", "C86" });
		// One paid receipt of period 0102 with premium 1200.
		row("orctrl@receipt", new String[] { "rpNo", "RP8600000001", "policyNo", "90860001", "payPeriod", "0102", "payDate", "25670110", "premium", "1200", "currentStatus", "P" });
		Vector pol = new Vector();
		pol.add("90860001");
		utility.support.DateInfo.setDefaultDate("25670320");
		try {
			// byPolicy with the vector of policy numbers. The value is an array whose first
			// element names the table holding the counts.
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.RtePremiumNewCaseRenew", new Object[] { "byPolicy", pol });
			assertEquals(0, r.status(), r.toStr());
			Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
			assertTrue(t.first());
			// The row's channel, month and year read C86, 01 and 2567 together, and the 1200 is
			// counted as new premium.
			assertEquals("C86012567", t.get("channelCode") + t.get("month") + t.get("year"));
			assertEquals(1200, Integer.parseInt(t.get("newPrem").trim()));
		} finally {
			utility.support.DateInfo.setDefaultDate(null);
		}
	}

	// Mrte: a printed ind receipt of the year before gets its printed date
	@Test
	void printedDateOnLastYearsIndReceipt()
	{
		row("planspec@insure", new String[] { "planCode", "IN86", "groups", "DMINDPlan" });
		// Plan IN86 is placed in the DMINDPlan group, and PlanSpec.resetPlan is called right
		// after, before the job runs.
		insure.PlanSpec.resetPlan();
		row("indmast@mstpolicy", new String[] { "policyNo", "92860001", "planCode", "IN86" });
		// The receipt sits in the table for 2566, the year before the default date's 2567.
		row("irctrl2566@receipt", new String[] { "rpNo", "RP8600000009", "policyNo", "92860001", "payPeriod", "010100" });
		utility.support.DateInfo.setDefaultDate("25670320");
		try {
			Vector v = new Vector();
			// One row: policy, period, receipt number and pay date.
			v.add(new String[] { "92860001", "010100", "RP8600000009", "25670110" });
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteUpdatePrintByPayDate", v);
			assertEquals(0, r.status(), r.toStr());
		} finally {
			utility.support.DateInfo.setDefaultDate(null);
		}
		Mrecord rc = Masic.opens("irctrl2566@receipt");
		assertTrue(rc.equal("RP8600000009"));
		// printedDate takes the fixed default date.
		assertEquals("25670320", rc.get("printedDate"));
	}

	// Mrte: an ind card payment with a queued receipt is listed by its pay date and bank
	@Test
	void receiptsToPrintByPayDate()
	{
		// A paid card payment of bank 014. Its temporary payment and print queue rows share its
		// policy, period and receipt number.
		row("dmrecuringind@cunderwrite", new String[] { "policyNo", "92860002", "payPeriod", "010200", "payDate", "25670111", "bankCode", "014", "status", "P" });
		row("indmast@mstpolicy", new String[] { "policyNo", "92860002", "nameID", "N862" });
		row("name@mstperson", new String[] { "nameID", "N862", "firstName", "Chai", "lastName", "Dee" });
		row("temprppayment@dmapp", new String[] { "policyNo", "92860002", "payPeriod", "010200", "payDate", "25670111", "rpNo", "RP8600000002", "addrType", "1", "payBy", "1" });
		row("rpprintqueue@bra801app", new String[] { "rpFlag", "0", "typeOfPolicy", "O", "policyNo", "92860002", "payPeriod", "010200",
			"rpNo", "RP8600000002", "timeToPrint", "0", "planCode", "IN86", "premium", "100" });
		// An Integer 0 and six strings: the same pay date twice, an empty slot, 1, bank 014 and 9,
		// passed as they stand.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RtePrintReceiptByPayDate",
			new Object[] { Integer.valueOf(0), new String[] { "25670111", "25670111", "", "1", "014", "9" } });
		assertEquals(0, r.status(), r.toStr());
		// The first element of the value names a table of the rows found.
		Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
		assertTrue(t.first());
		// policyNo and rpNo are concatenated with no padding between them.
		assertEquals("92860002RP8600000002", t.get("policyNo") + t.get("rpNo"));
	}

	// MrteUsr: the next post document number of the day, and a post delivery row for a policy
	@Test
	void postDocumentAndDelivery()
	{
		// Today is read from the real clock, so the seeded row and the expected number follow the
		// run's date.
		String today = utility.support.DateInfo.sysDate();
		// Sequence 012 is the last document number of today for type O.
		row("dmpostdoc@cunderwrite", new String[] { "printDate", today, "policyType", "O", "seq", "012" });
		String cls = "rte.bl.underwrite.directmarketing.ProcessDeliver";
		// Flag 1 answers today's date, the type and the next sequence: 012 becomes 013.
		assertEquals(today + "O013", RteHost.run(cls, new Object[] { "1", "O", "U0001" }).value());
		// referenceNo 6801000000088 leads to dmapplication6801 and application number 000000088.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "86000003", "referenceNo", "6801000000088", "payStatus", "N" });
		row("dmapplication6801@cunderwrite", new String[] { "applicationNo", "000000088", "addressType", "1", "policyNo", "86000003",
			"status", "A", "deliverType", "2", "applicationDate", "25680110", "firstName", "Ann" });
		// The address row of type 5 belongs to the same application.
		row("dmaddress6801@cunderwrite", new String[] { "applicationNo", "000000088", "addressType", "5", "address", "99 Moo 1", "zipCode", "10100" });
		// Flag 4 with the policy number and 1 builds the delivery row.
		Result r = RteHost.run(cls, new Object[] { "4", new String[] { "86000003", "1" }, "U0001" });
		assertEquals(0, r.status(), r.toStr());
		String[] d = (String[]) ((Vector) r.value()).elementAt(0);
		assertEquals("86000003", d[0]);
		// Index 8 of the row carries the application number.
		assertEquals("000000088", d[8]);
	}

	// MrteUsr: the running DM application number of a policy type
	@Test
	void nextApplicationNumber()
	{
		// The last number given for type O is 000000041.
		row("dmapplicationno@cunderwrite", new String[] { "code", "O", "running", "000000041" });
		String cls = "rte.bl.underwrite.directmarketing.GetDMApplicationNo";
		// Each call returns the running number plus one and keeps it: 41 becomes 42, then 43, with
		// the nine-digit zero padding kept.
		assertEquals("000000042", RteHost.run(cls, "O").value());
		assertEquals("000000043", RteHost.run(cls, "O").value());
	}

	// Mrte: card new cases of a year counted per bank and month
	@Test
	void cardNewCasesByBank()
	{
		// Shared card fields: bank 086 and dates in month 02 of year 86, matching the argument 86
		// and the table dmapplication8602.
		String[] a = { "addressType", "1", "creditNo", "4111111111111111", "bankCode", "086", "effectiveDate", "25860201", "dueDate", "25860201", "mode", "1" };
		row("dmapplication8602@cunderwrite", join(a, new String[] { "applicationNo", "000000861", "policyNo", "86000011", "lifePremium", "500" }));
		row("dmapplication8602@cunderwrite", join(a, new String[] { "applicationNo", "000000862", "policyNo", "86000012", "lifePremium", "700" }));
		// The year is passed as the whole parameter.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSearchNewCaseCreditCard", "86");
		assertEquals(0, r.status(), r.toStr());
		String[] s = (String[]) ((Vector) r.value()).elementAt(0);
		// One row for bank 086 and month 02: a count of 2 padded to five digits, and premiums 500
		// + 700 = 1200 padded to nine.
		assertEquals("086|02|00002|000001200", s[0] + "|" + s[1] + "|" + s[2] + "|" + s[3]);
	}

	// main: ordinary policies of branches 803 and 802 copied into dmmaster
	@Test
	void branchPoliciesCopiedIntoDMMaster()
	{
		// A branch 803 policy. Its name row gives the personID, and the person row gives the ID
		// number.
		row("ordmast@mstpolicy", new String[] { "policyNo", "16000001", "branch", "803", "nameID", "N16", "planCode", "PL16", "effectiveDate", "25680101" });
		row("name@mstperson", new String[] { "nameID", "N16", "personID", "P16", "firstName", "Ann" });
		row("person@mstperson", new String[] { "personID", "P16", "referenceID", "3100000000016" });
		// Called directly, so the job runs in this JVM against the shared data directory.
		InsertAllIntoDMMaster.main(new String[0]);
		Mrecord dm = Masic.opens("dmmaster@cunderwrite");
		assertTrue(dm.equal("16000001"));
		// The branch becomes the channel code, and the person's referenceID becomes idNo.
		assertEquals("803", dm.get("channelCode"));
		assertEquals("3100000000016", dm.get("idNo"));
	}

	// MrteUsr: refunds of a case listed for the refund date, by pay type (and channel)
	@Test
	void refundsByCase()
	{
		// Three refunds with the same refund date: case R with pay type 1 in channel C86, and case
		// C with pay type 2 in channels C86 and C87.
		row("dmrefundmain@cunderwrite", new String[] { "policyNo", "86000021", "refundID", "861", "channelCode", "C86", "refundDate", "25860101", "payType", "1", "case", "R", "status", "0" });
		row("dmrefundmain@cunderwrite", new String[] { "policyNo", "86000022", "refundID", "862", "channelCode", "C86", "refundDate", "25860101", "payType", "2", "case", "C", "status", "0" });
		row("dmrefundmain@cunderwrite", new String[] { "policyNo", "86000023", "refundID", "863", "channelCode", "C87", "refundDate", "25860101", "payType", "2", "case", "C", "status", "0" });
		Vector p = new Vector();
		// Parameters in order: case, pay type, channel (empty here) and refund date.
		p.add("R"); p.add("1"); p.add(""); p.add("25860101");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteDMRefundByCase", p);
		assertEquals(1, ((Vector) r.value()).size(), r.toStr());
		// Each listed refund is a byte row starting with its policy number.
		assertTrue(new String((byte[]) ((Vector) r.value()).elementAt(0)).startsWith("86000021"));
		// The same vector is reused for case C, pay type 2 and channel C86, which leaves out C87's
		// refund.
		p.set(0, "C"); p.set(1, "2"); p.set(2, "C86");
		r = RteHost.run("rte.bl.underwrite.directmarketing.RteDMRefundByCase", p);
		assertEquals(1, ((Vector) r.value()).size(), r.toStr());
		assertTrue(new String((byte[]) ((Vector) r.value()).elementAt(0)).startsWith("86000022"));
	}

	// UpdateFileDMStruct (its main): a 2-letter positionCode (T 7) takes the 7 characters of its sale code
	@Test
	void positionCodeTakesItsSaleCode()
	{
		// AB is two letters; the sale code containing it is XAB1234567.
		row("dmsalestructure2@dmmain", new String[] { "channelCode", "TLM", "positionCode", "AB" });
		row("dmsalecode@dmmain", new String[] { "code", "XAB1234567" });
		UpdateFileDMStruct.main(new String[0]);
		Mrecord m = Masic.opens("dmsalestructure2@dmmain");
		assertTrue(m.first());
		// The seven characters after XAB replace AB.
		assertEquals("1234567", m.get("positionCode"));
	}

	/**
	 * Concatenates two arrays, a first and then b. It adds each row's own name and value pairs to
	 * fields that several rows share.
	 */
	static String[] join(String[] a, String[] b)
	{
		String[] c = new String[a.length + b.length];
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}
}
