/*
 * Runs direct-marketing jobs through RteHost on a fresh temporary directory and reads back what
 * each stores or returns, checking that values come back whole rather than cut short: a return
 * comment, an unbooked reserve date, a 7-digit overpayment, a receipt's print date and running
 * rpNo, and a 32-character MD5. Each test seeds rows with row(), runs one or two jobs and reads
 * tables through Masic.opens. setUp has to run first so that both the seeding and the jobs use the
 * same directory.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Direct marketing jobs that store a value in a field of the width their readers give it. */
public class DMStoredWidthJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Runs before each test because the @TempDir field is a new directory for every test.
		System.setProperty("masic.data", data.getPath());
	}

	// dmreturndeliver other keeps the return comment whole, as the result report reads it
	@Test
	void returnedLetterKeepsItsComment()
	{
		row("dmdeliver6701@cunderwrite", new String[] { "applicationNo", "123456", "type", "1", "seqNo", "1" });
		Vector v = new Vector();
		// The key is the dmdeliver6701 row's table suffix 6701, applicationNo 123456, type 1 and
		// seqNo 1 joined together, so the job can find the seeded row.
		v.add(new String[] { "67011234561" + "1", "00", "moved away" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteDeliverResult", new Object[] { "1", v, "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("dmreturndeliver@cunderwrite");
		m.first();
		// Trimmed because the stored field is padded out to its width; the whole "moved away" must
		// survive.
		assertEquals("moved away", m.get("other").trim());
	}

	// customerprivilege reserveDate reads zeros until the movie is booked
	@Test
	void savedPrivilegeIsNotBooked()
	{
		row("definemovie@cunderwrite", new String[] { "movieNo", "M1", "theaterDate", "29991231", "numChair", "10" });
		Vector persons = new Vector();
		persons.add(new String[] { "010000001", "Somchai Dee", "0812345678" });
		Vector p = new Vector();
		p.add(persons);
		p.add("M1");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSaveCustomerPrivilege", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.directmarketing.RteGetDetailCustomer", "010000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The check is an empty result: the person just saved by RteSaveCustomerPrivilege is not
		// listed by RteGetDetailCustomer while the movie is unbooked.
		assertEquals(0, ((Vector) r.value()).size());
	}

	// dmbillover over is the 7-digit overpayment ProcessPayByBillPayment writes (M.setlen 7)
	@Test
	void dailyBillPaymentListsTheOverpayment()
	{
		row("dmbillpaymentdetail@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "256701", "payDate", "25670115",
			"bankCode", "002", "status", "O" });
		// Seven digits, 0000020, which the daily list must give back as 20.
		row("dmbillover@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "256701", "payDate", "25670115",
			"bankCode", "002", "over", "0000020" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchBillPaymentDaily", new String[] { "002", "25670115" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// over follows policyNo 8, payPeriod 6, insName 90, ... status 1 (SearchBillPaymentDaily:56-59)
		assertEquals(20, Integer.parseInt(new String((byte[]) v.elementAt(0)).substring(172, 181).trim()));
	}

	// a policy's second receipt: cnbmarketreceipt printDate holds the date, nbmarketreceipt keeps a row a receipt
	@Test
	void secondReceiptOfAPAPolicy()
	{
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701123456" });
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "123456", "policyNo", "90000001", "planCode", "DE01",
			"rpNo", "000000000001", "mode", "1", "riderPremium", "300" });
		row("nbmarketreceipt@cunderwrite", new String[] { "policyNo", "90000001", "rpNo", "000000000001", "latest", "000000000001" });
		// The range's current value is 0000000000000002, and 000000000002 is the rpNo the second
		// receipt is expected to take.
		row("pfrange@cunderwrite", new String[] { "flag", "*", "minRpno", "0000000000000001", "maxRpno", "0000000000009999",
			"current", "0000000000000002" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ManageFileOrderEditPA",
			new Object[] { "90000001", Boolean.FALSE, Boolean.FALSE, new String[] { "1", "0", "0" } });
		// Like ManageFileOrderEdit, this job answers success with status 1.
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("cnbmarketreceipt@cunderwrite");
		c.first();
		assertEquals(DateInfo.sysDate(), c.get("printDate"));
		Mrecord m = Masic.opens("nbmarketreceipt@cunderwrite");
		String s = "";
		for (boolean ok = m.first(); ok; ok = m.next())
			s += m.get("rpNo") + " " + m.get("latest") + ";";
		// Two rows are expected: the old receipt, whose latest is now 000000000002, and a new row
		// for receipt 000000000002.
		assertEquals("000000000001 000000000002;000000000002 000000000002;", s);
	}

	// SaveRecuringNewCase: F finds a loaded row by its whole 32-character name MD5, S the row of a two-character sequence
	@Test
	void recuringNewCaseIsFoundByItsNameMD5AndSequence()
	{
		// Any 32 hex characters will do; no real name is hashed.
		String md5 = "0123456789abcdef0123456789abcdef";
		for (int i = 1; i <= 2; i++)
			row("dmrecuringnewcase@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "3000000" + i, "sysDate", "25670110",
				"seq", "0" + i, "nameMD5", i == 1 ? md5 : md5.replace('a', 'b') });
		String run = "rte.bl.underwrite.directmarketing.SaveRecuringNewCase";
		assertEquals(Boolean.TRUE, RteHost.run(run, new String[] { "F", md5 }).value());
		// The key is channel 905, sysDate 25670110 and seq 01 joined into 13 characters, which
		// matches only the first row.
		assertEquals(1, ((Vector) RteHost.run(run, new String[] { "S", "9052567011001" }).value()).size());
	}
}
