package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;
import layout.underwrite.Rdmnewcasedebitdaily;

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
	/**
	 * A fresh directory for each test, so every test starts with empty tables.
	 */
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
		// Cleared after every test, whether or not the test set a run date.
		System.clearProperty("rundate");
	}

	// ReformatDMBenefityymm (its main) copies each month's beneficiaries and stops after this month
	@Test
	void beneficiariesAreCopiedIntoTheNewMonthFile()
	{
		// The run date is in month 4512, one month after the 4511 file written below.
		System.setProperty("rundate", "25451215");
		row("xdmbeneficiary4511@cunderwrite", new String[] { "applicationNo", "000001", "sequence", "01", "firstName", "Somsri" });
		// The timeout runs main on another thread and fails the test after 5 seconds, so a month
		// loop that never stops cannot hang the build.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ReformatDMBenefityymm.main(new String[0]));
		Mrecord m = Masic.opens("dmbeneficiary4511@cunderwrite");
		assertTrue(m.first());
		assertEquals("Somsri", m.get("firstName").trim());
		// insuredAge is absent from the source row and comes back as zeros.
		assertEquals("00", m.get("insuredAge"));
	}

	// RteGetDetailDirectService names who took each service entry from loginname
	@Test
	void serviceEntryNamesItsTaker()
	{
		// loginName here holds 0000001, which matches the loginname row's employeeNo, not its
		// loginName "somchai".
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

	// RteNewCaseDebit type 1 prices a waiting debit day row from its dmncpaytemp row: plan, sex, age, sum, class, periods
	@Test
	void debitDayRowPricedFromItsPayTemp()
	{
		row("dmnewcasedebitdaily@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "00000001", "referenceNo2", "00000002",
			"bankCode", "002", "receiveDate", "25670105", "status", "W" });
		row("dmncpaytemp@cunderwrite", new String[] { "channelCode", "TLM", "referenceNo1", "00000001", "referenceNo2", "00000002",
			"amountOS", "000000500", "planCode", "DA", "planType", "1", "mode", "1", "sex", "M", "birthDate", "25370101",
			"birthDateGuardian", "25370101", "sum", "010000", "occupationClass", "1", "periodOfPayment", "1" });
		row("dmplanpremium@cunderwrite", new String[] { "planCode", "DA", "planType", "1", "typeOfPlan", "1", "mode", "1", "sex", "M",
			"age", "30", "sum", "010000", "occupationClass", "1", "premium", "500" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseDebit",
			new Object[] { Integer.valueOf(1), new String[] { "25670101", "25670131", "TLM", "002", "25670105" } });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("000000500", ((Rdmnewcasedebitdaily) ((ArrayList) r.value()).get(0)).getBalance());
	}

	// ReportSendReceiveDocOpenFile by type and send date: type 5 is the 05 post, not the 03 one
	@Test
	void postsOfATypeAndDay()
	{
		row("dmrenewpost@cunderwrite", new String[] { "policyNo", "76000001", "payPeriod", "256701", "type", "03", "seqNo", "001", "sendDate", "25670315" });
		row("dmrenewpost@cunderwrite", new String[] { "policyNo", "76000002", "payPeriod", "256701", "type", "05", "seqNo", "001", "sendDate", "25670315",
			"receiveName", "Somchai" });
		Vector key = new Vector();
		// The type goes in as "5" and must match the stored "05". The 03 post of the same day is
		// left out.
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
		// The post document is the run date 25670315 + type 05 + sequence 001. The next one of the
		// day is therefore ...05002.
		rd.set("postDoc", "2567031505001");
		Vector v = new Vector();
		v.add(rd.getBytes());
		// Op 1 saves the records in the vector; op 0 asks for the next number of a type.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessDeliverRenew", new Object[] { "1", v, "0000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessDeliverRenew", new Object[] { "0", "05", "0000001" });
		assertEquals("2567031505002", r.value());
	}

	/** InsertFileSaleName (its main) on one old code of channel 919 and a new TSR of a channel: the new TSR's agent code. */
	static String newSaleName(String oldAgent, String channel) throws Exception
	{
		row("dmsalename_old@cunderwrite", new String[] { "channelCode", "919", "agent", oldAgent, "idNo", "1111111111111" });
		// main takes no arguments, so the input is a file of this name in the working directory.
		// It is deleted in finally so a failure leaves no stray file.
		File in = new File("DataTSRupcheck.csv").getAbsoluteFile();
		// Colon-separated. The channel code sits in the field before the operation code 01, and
		// the birth date is the last field.
		manit.TestData.write(in, ":::Somsri:Jaidee:::::::::" + channel + ":01:Op:2222222222222:15081990\n");
		try {
			InsertFileSaleName.main(new String[0]);
		}
		finally {
			in.delete();
		}
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		assertTrue(sn.first());
		return sn.get("agent").trim();
	}

	// InsertFileSaleName gives a new TSR the channel's next code after the old ones
	@Test
	void newSaleNameTakesTheNextCodeOfItsChannel() throws Exception
	{
		// Channel 919's old code A919005Z holds number 005, so the new TSR gets 919 followed by
		// 00006.
		assertEquals("91900006", newSaleName("A919005Z", "919"));
	}

	// InsertFileSaleName starts a channel with no old code at 001, whatever another channel holds
	@Test
	void newSaleNameOfAChannelWithNoOldCodeStartsAtOne() throws Exception
	{
		// Only channel 919 has an old code, so channel 918 starts at 91800001.
		assertEquals("91800001", newSaleName("A919003Z", "918"));
	}

	// InsertFileSaleName stores the birth date 15/08/1990 as year, month, day: 25330815
	@Test
	void newSaleNameBirthDateIsYearMonthDay() throws Exception
	{
		newSaleName("A919005Z", "919");
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		assertTrue(sn.first());
		// 15081990 is day, month, year. 1990 + 543 = 2533 gives 25330815.
		assertEquals("25330815", sn.get("birthDate"));
	}

	// ProcessCounterService option 7 (updateRemark) finds the row of a pay code and sets its remark
	@Test
	void counterServiceRemarkFindsThePayCode()
	{
		String code = "10703010567001112";
		row("dmcounterservice@cunderwrite", new String[] { "channelCode", "905", "referenceNo1", "R0000001", "referenceNo2", "00000001", "payCode", code });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessCounterService", new Object[] { "7", "0000001", code, "paid late" });
		// toStr() is the failure message, so a failed update shows the whole result.
		assertEquals(Boolean.TRUE, r.value(), r.toStr());
		Mrecord cs = Masic.opens("dmcounterservice@cunderwrite");
		assertTrue(cs.first());
		assertEquals("paid late", cs.get("remark").trim());
	}

	// RptMainTainTSR's main stores the history work position "ผช.พยาบาล" whole
	@Test
	void workPositionStoredWhole()
	{
		row("dmsalename@cunderwrite", new String[] { "agent", "92100024", "idNo", "1000000000001" });
		RptMainTainTSR.main(new String[0]);
		Mrecord m = Masic.opens("dmtsrhistorywork@cunderwrite");
		assertTrue(m.first());
		// The escapes spell the position named above. The check then does not depend on the source
		// file's encoding.
		assertEquals("\u0e1c\u0e0a.\u0e1e\u0e22\u0e32\u0e1a\u0e32\u0e25", m.get("position").trim());
	}

	// RteSendSMSTSR mode 0 lists the TSRs of a channel and operation
	@Test
	void tsrOfAnOperationListed()
	{
		row("dmsalename@cunderwrite", new String[] { "agent", "92100024", "channelCode", "921", "opCode", "01", "idNo", "1000000000001" });
		Vector in = new Vector();
		in.add("0");
		in.add("921");
		in.add("01");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteSendSMSTSR", in);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector) ((Vector) r.value()).elementAt(0)).size());
	}

	// TransferRpoToMaster type T, option 2: the day's paid payment goes into rtx<yymmdd> and is flagged transferred
	@Test
	void paymentIsTransferredIntoTheDayFile()
	{
		// The run date 25671212 names the target file by its last six digits: rtx671212.
		System.setProperty("rundate", "25671212");
		row("ordmast@mstpolicy", new String[] { "policyNo", "76000001", "branch", "001", "planCode", "DM01" });
		row("dmrppayment@unwmarketmaster", new String[] { "policyNo", "76000001", "payPeriod", "0201", "status", "P", "payDate", "25671212",
			"premium", "1500", "rpNo", "256712000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.TransferRpoToMaster", new String[] { "T", "25671212", "2" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("rtx671212@thailife");
		assertTrue(t.first());
		assertEquals("76000001", t.get("policyNo"));
		// Only the last eight of the twelve receipt characters are kept: 256712000001 becomes
		// 12000001.
		assertEquals("12000001", t.get("rpNo"));
		Mrecord p = Masic.opens("dmrppayment@unwmarketmaster");
		assertTrue(p.equal("76000001"));
		assertEquals("T", p.get("transferFlag"));
	}

	// SearchCSDaily marks a refunded 17-character pay code R
	@Test
	void refundedPayCodeIsMarkedR()
	{
		row("dmcounterservicedaily@cunderwrite", new String[] { "payDate", "25670315", "channelCode", "905", "payCode", "12345678901234567", "status", "N" });
		row("dmrefundrun@cunderwrite", new String[] { "payCode", "12345678901234567", "referenceNo1", "25670315", "referenceNo2", "00000001" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchCSDaily", new String[] { "1", "25670315" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The N of the daily status followed by R for the refund gives NR.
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
