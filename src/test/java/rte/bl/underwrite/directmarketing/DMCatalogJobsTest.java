/*
 * Runs several direct-marketing tasks through RteHost on one shared data folder, each test writing
 * its own rows and checking the task's status or value and the tables afterwards. The rows helper
 * counts a table's records by walking it from first to last.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs whose tables the catalog had at the wrong width or did not hold. */
public class DMCatalogJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Counts by first and then next until either returns false; an empty table gives 0.
	 */
	static int rows(String table)
	{
		Mrecord m = Masic.opens(table);
		int n = 0;
		for (boolean ok = m.first(); ok; ok = m.next())
			n++;
		return n;
	}

	// a cancelled RE service waiting for permit: its request and the permit re, rp and rpdet rows go
	@Test
	void serviceCancelClearsThePermitTables() throws Exception
	{
		row("svauthorizedtrans@srvservice", new String[] { "serviceType", "RE", "policyType", "O", "policyNo", "76000001", "requestDate", "25670315" });
		row("orepermit@srvservice", new String[] { "policyNo", "76000001", "transactionDate", "25670315", "sequence", "01", "submitBranch", "101" });
		row("orppermit@srvservice", new String[] { "policyNo", "76000001", "transactionDate", "25670315", "payPeriod", "256701", "sequence", "01" });
		// Two orppermit rows of the same policy and date, periods 256701 and 256702: both must go,
		// not only the first match.
		row("orppermit@srvservice", new String[] { "policyNo", "76000001", "transactionDate", "25670315", "payPeriod", "256702", "sequence", "01" });
		row("rpdetpermit@srvservice", new String[] { "policyType", "O", "policyNo", "76000001", "payPeriod", "256701", "sequence", "01", "seqNo", "001" });
		// the task's parameter: type, policy, pay date (BlRteCancelPremium calls submitServiceCancel with the same)
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SubmitServiceCancel", new String[] { "O", "76000001", "25670315" });
		// The task must answer T; its value is the message when it does not.
		assertEquals("T", r.value(), String.valueOf(r.value()));
		assertEquals(0, rows("svauthorizedtrans@srvservice"));
		assertEquals(0, rows("orepermit@srvservice"));
		assertEquals(0, rows("orppermit@srvservice"));
		assertEquals(0, rows("rpdetpermit@srvservice"));
	}

	// an MD5 is told apart on all its 32 characters
	@Test
	void paymentCardKeepsWholeMd5()
	{
		String cls = "rte.bl.underwrite.directmarketing.RtePaymentCard";
		// Registers the first hash for policy 77000001.
		assertEquals(Boolean.TRUE, RteHost.run(cls, new String[] { "77000001", "0123456789abcdef0123456789abcdef" }).value());
		// This hash shares its first 20 characters with the first one and differs in the last 12,
		// so a compare on fewer characters would take it as the same and refuse it.
		Result r = RteHost.run(cls, new String[] { "77000002", "0123456789abcdef0123ffffffffffff" });
		assertEquals(Boolean.TRUE, r.value(), String.valueOf(r.value()));
		// The first hash, already given to 77000001, must be refused for 77000002 with a non-zero
		// status.
		assertFalse(RteHost.run(cls, new String[] { "77000002", "0123456789abcdef0123456789abcdef" }).status() == 0);
	}

	// the received book and comment of a delivery: the comment kept to 30 characters
	@Test
	void trackPostSavesComment()
	{
		row("dmdeliver6701@cunderwrite", new String[] { "applicationNo", "780000001", "type", "1", "seqNo", "1" });
		Vector v = new Vector();
		// The first element, 6701, picks the dmdeliver6701 table; the comment is 35 characters
		// long.
		v.addElement(new String[] { "6701", "780000001", "1", "1", "", "25670110", "returned to sender: address unknown" });
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.ProcessTrackPost", new Object[] { "1", v }).status());
		Mrecord d = Masic.opens("dmdeliver6701@cunderwrite");
		assertTrue(d.equal("780000001"));
		// The first 30 characters end inside the word unknown.
		assertEquals("returned to sender: address un", d.get("comment"));
	}

	// an E application takes its number from the 8-character reference: 00E and its last 5
	@Test
	void yesFileNumbersAnEApplicationFromItsReference()
	{
		row("dmapplicationload@dmapp", new String[] { "agent", "TLM01", "appRefNo", "R1234567", "planCode", "DM01", "idNo", "1234567890123",
			"firstName", "JOHN", "lastName", "DOE", "birthDate", "25200101", "sum", "0100000", "mode", "9", "premium", "10000",
			"applicationNo", "0001", "nationality", M.stou("ไทย") });
		row("dmnewcasepayment@cunderwrite", new String[] { "channelCode", "TLM", "appRefNo", "R1234567", "status", "A",
			"amountTL", "10000", "periodOfPayment", "1", "backDate", "00000000", "birthDateGuardian", "00000000" });
		row("dmplanpremium@cunderwrite", new String[] { "planCode", "DM01", "typeOfPlan", "2", "mode", "9", "premium", "10000",
			"age", insure.Insure.getAge("25200101", utility.support.DateInfo.sysDate()), "sum", "0100000" });
		row("planspec@insure", new String[] { "planCode", "DM01" });
		insure.PlanSpec.resetPlan();
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReadYesFile", new String[] { "E", "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector ok = (Vector) ((Vector) r.value()).get(0);
		// R1234567 gives 00E plus its last five characters, 34567.
		assertEquals("00E34567", ((String[]) ok.get(0))[0]);
	}
	// a refund printed on paper type 01 comes back with its credit row
	@Test
	void refundPrintOfPaperTypeOneGivesItsCredit()
	{
		row("dmrefundprint@cunderwrite", new String[] { "paperType", "01", "refundID", "R0000001" });
		row("dmrefundmain@cunderwrite", new String[] { "policyNo", "76000001", "refundID", "R0000001" });
		row("dmrefundcredit@cunderwrite", new String[] { "refundID", "R0000001" });
		Vector v = new Vector();
		v.add("2");
		v.add(new String[] { "1", "R0000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteDMRefundPrint", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Three elements are expected back for the one refund ID given.
		assertEquals(3, ((Vector) r.value()).size());
	}
	// two new names loaded on one day get ids 000001 and 000002 of that day's counter
	@Test
	void duplicateCheckNumbersNewNamesOfADay()
	{
		row("dmnameload@dmapp", new String[] { "status", "1", "firstName", "SOMCHAI", "lastName", "JAIDEE", "index", "00001" });
		row("dmnameload@dmapp", new String[] { "status", "1", "firstName", "SOMSRI", "lastName", "RAKDEE", "index", "00002" });
		// Only the first eight characters of the first id are taken as the shared part, so the
		// check does not depend on what they hold; the second name must then end in 000002.
		assertEquals(0, RteHost.run("rte.bl.underwrite.directmarketing.DuplicateData", new String[] { "F1", "01" }).status());
		Mrecord m = Masic.opens("dmnameload@dmapp");
		m.first();
		String first = m.get("id").trim();
		m.next();
		assertEquals(first.substring(0, 8) + "000002", m.get("id").trim());
	}
	// the open receipt range is the one flagged "*"; used up, it is flagged X
	@Test
	void printReceiptFlagsAUsedUpRange()
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000009", "planCode", "DM01" });
		row("temprppayment@unwmarketmaster", new String[] { "policyNo", "76000009", "payPeriod", "0102", "mode", "1" });
		// current is 000000000200, one past maxRpno 000000000199, so the range has no number left.
		row("trprange@unwmarketmaster", new String[] { "flag", "*", "current", "000000000200", "maxRpno", "000000000199" });
		// The task must end with status 9, and the range must then carry flag X.
		assertEquals(9, RteHost.run("rte.bl.underwrite.directmarketing.SearchPrintRpNo", new String[] { "76000009", "0102" }).status());
		Mrecord m = Masic.opens("trprange@unwmarketmaster");
		assertTrue(m.first());
		assertEquals("X", m.get("flag"));
	}
}
