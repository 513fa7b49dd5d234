package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;
import java.util.Vector;

import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** Direct-marketing jobs that read or write fields their tables did not hold, or held too narrow. */
public class DMTableFieldsJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	// ReformatDMBenefityymm (its main) copies each month's beneficiaries and stops after this month
	@Test
	void beneficiariesAreCopiedIntoTheNewMonthFile()
	{
		System.setProperty("rundate", "25451215");
		row("xdmbeneficiary4511@cunderwrite", new String[] { "applicationNo", "000001", "sequence", "01", "firstName", "Somsri" });
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ReformatDMBenefityymm.main(new String[0]));
		Mrecord m = Masic.opens("dmbeneficiary4511@cunderwrite");
		assertTrue(m.first());
		assertEquals("Somsri", m.get("firstName").trim());
		assertEquals("00", m.get("insuredAge"));
	}

	// RteGetDetailDirectService names who took each service entry from loginname
	@Test
	void serviceEntryNamesItsTaker()
	{
		row("saleservice@cunderwrite", new String[] { "policyNo", "76000001", "sequenceNo", "001", "loginName", "0000001", "workDate", "25670315" });
		row("loginname@cunderwrite", new String[] { "loginName", "somchai", "employeeNo", "0000001", "firstName", "Somchai", "lastName", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteGetDetailDirectService", "76000001");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(((String) ((Vector) r.value()).elementAt(1)).replaceAll(" +", " ").trim().endsWith("Somchai Jaidee"));
	}

	// RteNewCaseDebitMaintenance type 2 lists a debit day row by channel and reference with its status
	@Test
	void debitDayRowListedWithItsStatus()
	{
		row("dmnewcasedebitdaily@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "00000001", "referenceNo2", "00000002",
			"status", "Y", "accountNo", "1234567890123456" });
		XTempList tmp = new XTempList(new String[] { "channelCode", "referenceNo1", "referenceNo2", "name", "bankCode", "accountName", "accountNo",
			"payDate", "premium", "receiveDate", "approveDate", "status", "remark" }, new int[] { 3, 8, 8, 61, 3, 30, 16, 8, 9, 8, 8, 1, 80 });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseDebitMaintenance",
			new Object[] { 2, new Object[] { tmp, new String[] { "TLM", "", "0000000100000002", "00000000", "00000000" } } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertTrue(tmp.first());
		assertEquals("Y", tmp.get("status"));
		assertEquals("1234567890123456", tmp.get("accountNo"));
	}

	// ReportSendReceiveDocOpenFile by type and send date: type 5 is the 05 post, not the 03 one
	@Test
	void postsOfATypeAndDay()
	{
		row("dmrenewpost@cunderwrite", new String[] { "policyNo", "76000001", "payPeriod", "256701", "type", "03", "seqNo", "001", "sendDate", "25670315" });
		row("dmrenewpost@cunderwrite", new String[] { "policyNo", "76000002", "payPeriod", "256701", "type", "05", "seqNo", "001", "sendDate", "25670315",
			"receiveName", "Somchai" });
		Vector key = new Vector();
		key.add("5");
		key.add("25670315");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ReportSendReceiveDocOpenFile", key);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("76000002", ((String[]) v.elementAt(0))[0]);
		assertEquals("Somchai", ((String[]) v.elementAt(0))[6].trim());
	}

	// ProcessDeliverRenew: a post document saved today (op 1) makes the next one of its type 002 (op 0)
	@Test
	void secondPostDocumentOfADayTakesTheNextNumber()
	{
		System.setProperty("rundate", "25670315");
		Record rd = DmrenewpostRecord.getRecord(DmrenewpostBean.newInstance());
		rd.set("policyNo", "76000001");
		rd.set("payPeriod", "256701");
		rd.set("type", "05");
		rd.set("seqNo", "001");
		rd.set("postDoc", "2567031505001");
		Vector v = new Vector();
		v.add(rd.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessDeliverRenew", new Object[] { "1", v, "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessDeliverRenew", new Object[] { "0", "05", "0000001" });
		assertEquals("2567031505002", r.value());
	}

	// SearchCSDaily marks a refunded 17-character pay code R
	@Test
	void refundedPayCodeIsMarkedR()
	{
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670315", "channelCode", "905", "payCode", "12345678901234567", "status", "N" });
		row("dmrefundrun@cunderwrite", new String[] { "payCode", "12345678901234567", "referenceNo1", "25670315", "referenceNo2", "00000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchCSDaily", new String[] { "1", "25670315" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("NR", ((String[]) ((Vector) r.value()).elementAt(0))[3]);
	}

	// SearchPayCodeNotUse (type 2) gives the 5-character bank branch of a pay code
	@Test
	void payCodeGivesItsWholeBranch()
	{
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670315", "channelCode", "905", "payCode", "12345678901234567", "branch", "00102" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchPayCodeNotUse", new String[] { "2", "12345678901234567" });
		assertEquals("00102", r.value());
	}
}
