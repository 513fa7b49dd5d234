/*
 * Runs urte tasks through RteHost, and a few programs through their main or directly, each on rows
 * written into a fresh temporary directory. Each test then checks the value returned or the rows
 * the task left in the tables. The tests cover receipt and print queues, policy numbers, daily
 * summaries, cheque warnings, lab searches, broadcasts, transfers, reinsurance, forward books,
 * employee and sales structure lookups, and the ADD cancellation. Every test but the ADD
 * cancellation first points masic.data at its own directory, and the run helper fails a test on
 * any non-zero status.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import insure.PlanSpec;

import layout.bean.cunderwrite.ChequewarningBean;
import layout.underwrite.Rworkreins;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;
import manit.rte.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

/** Tasks of urte run through the host on a small data directory written here. */
public class UrteJobsTest
{
	/**
	 * A new directory for each test keeps queue, range and message rows from one test out of the
	 * next.
	 */
	@TempDir
	File data;

	/**
	 * Prefixes the task's simple class name with rte.bl.underwrite.urte. and asserts status 0,
	 * putting the returned value in the failure message. The Result is returned so callers can
	 * cast its value.
	 */
	static Result run(String task, Object param)
	{
		Result r = RteHost.run("rte.bl.underwrite.urte." + task, param);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		return r;
	}

	@Test
	void queueFindsACancelledPolicysApplicationThroughItsTempNumber()
	{
		System.setProperty("masic.data", data.getPath());
		// Receipt R0002 of region 001 and branch B01 is tied to policy 10000002. The
		// cancelled-policy row links that policy to temporary number T0000002 and application
		// 000000002.
		row("receiptusage@underwrite", new String[] { "regionCode", "001", "receiptNo", "R0002", "branch", "B01", "policyNo", "10000002" });
		row("cancelnewpolicy@underwrite", new String[] { "policyNo", "10000002", "tempPolicyNo", "T0000002",
			"applicationNo", "000000002", "yymm", "6701" });
		row("ns101@underwrite", new String[] { "branch", "B01", "tempPolicyNo", "T0000002", "applicationNo", "000000002" });
		row("appln6701@underwrite", new String[] { "applicationNo", "000000002", "policyNo", "10000002", "planCode", "1234" });
		// The parameters are region 001, type O, branch B01, receipt R9999 and six print flags,
		// all set to 1.
		Vector v = (Vector) run("HelpQueueOP2", new Object[] { "001", "O", "B01", "R9999",
			new String[] { "1", "1", "1", "1", "1", "1" } }).value();
		// The receipt number is padded to twelve characters before the arrow and the policy
		// number.
		assertEquals("R0002       ---> 10000002", v.elementAt(0));
		Mrecord q = Masic.opens("polqueueo@underwrite");
		assertTrue(q.first());
		// The queue row carries the application number that was reached through T0000002.
		assertEquals("000000002", q.get("appNo"));
	}

	@Test
	void specificReceiptQueuesTheChangeForAnUnreachableBranch()
	{
		System.setProperty("masic.data", data.getPath());
		// Application 000000001 of month 6701 holds receipt R0001 and branch 001.
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "rpNo", "R0001",
			"planCode", "1234", "branch", "001", "status", "M", "policyDate", "25670103" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "planCode", "1234", "rpNo", "R0001" });
		row("rpordo01h1@thailife", new String[] { "policyNo", "10000001", "rpNo", "R0001" });
		// The arguments are branch 001, month 6701, application 000000001 and the new receipt
		// R0002.
		run("SpecificReceipt", new String[] { "001", "6701", "000000001", "R0002" });
		Mrecord o = Masic.opens("rpordo01h1@thailife");
		assertTrue(o.first());
		assertEquals("R0002", o.get("rpNo").trim());
		Mrecord u = Masic.opens("region_updaterp@unwreport");
		// region_updaterp also gets a row keyed by policy 10000001 that carries R0002.
		assertTrue(u.equal("10000001"));
		assertEquals("R0002", u.get("rpNo").trim());
	}

	@Test
	void dailySummaryCountsTheExtraPremiumMark()
	{
		System.setProperty("masic.data", data.getPath());
		// A single daily row, for day 03 of 6701, with extraPremium Y and medical N.
		row("daily256701@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "policyDate", "03",
			"policyNo", "10000001", "applicationNo", "000000001", "yymm", "6701", "extraPremium", "Y", "medical", "N" });
		Vector in = new Vector();
		// The input vector holds policy-and-value pairs, here policy 10000001 with 4, and the
		// summary is asked for date 25670103.
		in.addElement(new String[] { "10000001", "4" });
		Vector v = (Vector) run("SummaryInDaily", new Object[] { in, "25670103" }).value();
		String[] d = (String[]) v.elementAt(0);
		// Column 6 is expected to read 2, and column 8 reads 1 for the single Y mark.
		assertEquals("2", d[6]);
		assertEquals("1", d[8]);
	}

	@Test
	void nextPolicyNumberComesFromTheBranchsRange()
	{
		System.setProperty("masic.data", data.getPath());
		// Branch 001's active range runs from 10000001 to 10000009, with current 10000002.
		row("polrange@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "start", "10000001",
			"max", "10000009", "current", "10000002" });
		// The first call returns the current number itself.
		assertEquals("10000002", run("GetNextPolicyNo", new String[] { "001", "O" }).value());
		// The second call, with the same arguments, returns 10000003, so the range's current
		// number has moved on by one.
		assertEquals("10000003", run("GetNextPolicyNo", new String[] { "001", "O" }).value());
	}

	@Test
	void printQueueTakesTheFlagsForARegionNotYetOnLaser()
	{
		System.setProperty("masic.data", data.getPath());
		// Branch B05 is a region branch of region 005, with a laser date of 25700101, later than
		// the policy date 25670103 below.
		row("portbook@cunderwrite", new String[] { "branch", "B05", "regionCode", "005", "isRegionBranch", "Y", "laserDate", "25700101" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000002", "policyNo", "10000002", "rpNo", "0000R0000002",
			"planCode", "1234", "branch", "B05", "policyDate", "25670103" });
		Vector p = new Vector();
		p.addElement("000000002");
		p.addElement("6701");
		p.addElement("O");
		// The flags are read by position: flag 0 gives cardFlag, flag 1 gives policyFlag and flag
		// 4 gives insuredFlag, checked below as 1, 0 and 1.
		p.addElement(new String[] { "1", "0", "0", "0", "1", "0" });
		run("InsertPrintQueue", p);
		// a second request reads the queue row back through its list
		run("InsertPrintQueue", p);
		Mrecord q = Masic.opens("polqueueo@cunderwrite");
		assertTrue(q.first());
		assertEquals("005", q.get("regionCode"));
		// The queue row keeps the last eight characters of the application's rpNo 0000R0000002.
		assertEquals("R0000002", q.get("rpNo").trim());
		assertEquals("1", q.get("cardFlag"));
		assertEquals("0", q.get("policyFlag"));
		assertEquals("1", q.get("insuredFlag"));
	}

	@Test
	void firstIndustrialPrintRequestMakesTheQueueRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "B05", "regionCode", "005", "isRegionBranch", "Y", "laserDate", "25700101" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000003", "policyNo", "10000003", "planCode", "1234",
			"branch", "B05", "policyDate", "25670103" });
		Vector p = new Vector();
		p.addElement("000000003");
		p.addElement("6701");
		p.addElement("I");
		p.addElement(new String[] { "1", "0", "0", "0", "0", "0" });
		run("InsertPrintQueue", p);
		Mrecord q = Masic.opens("polqueuei@cunderwrite");
		assertTrue(q.first());
		// With no receipt on the application, the queue row's rpNo holds the policy number
		// 10000003.
		assertEquals("10000003", q.get("rpNo").trim());
	}

	@Test
	void secondPrintRequestAddsItsFlagsToTheQueueRow()
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "B05", "regionCode", "005", "isRegionBranch", "Y", "laserDate", "25700101" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "000000003", "policyNo", "10000003", "planCode", "1234",
			"branch", "B05", "policyDate", "25670103" });
		// the application's queue row, its card printed; the request adds the policy
		row("polqueuei@cunderwrite", new String[] { "regionCode", "005", "rpNo", "10000003", "policyNo", "10000003",
			"appNo", "000000003", "yymm", "6701", "cardFlag", "1", "policyFlag", "0" });
		Vector p = new Vector();
		p.addElement("000000003");
		p.addElement("6701");
		p.addElement("I");
		// This request sets only flag 1, the policy.
		p.addElement(new String[] { "0", "1", "0", "0", "0", "0" });
		run("InsertPrintQueue", p);
		Mrecord q = Masic.opens("polqueuei@cunderwrite");
		assertTrue(q.first());
		assertEquals("1", q.get("cardFlag"));
		assertEquals("1", q.get("policyFlag"));
		// The card flag stays 1 from the existing row and the policy flag becomes 1. No second row
		// follows, so the request updated the existing row rather than adding one.
		assertTrue(!q.next());
	}

	// two cases approved with a cheque warning for one underwriter (as ApproveApplication writes them): both listed
	@Test
	void chequeWarningsOfAnUnderwriterAreAllListed() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Each warning goes through CunderwriteCenter.insertChequewarning for employee 0012345 and
		// month 6701, against applications 000000011 and 000000012, whose names are written first.
		for (int i = 1; i <= 2; i++) {
			row("appln6701@cunderwrite", new String[] { "applicationNo", "00000001" + i, "firstName", "A" + i, "lastName", "B" });
			ChequewarningBean w = ChequewarningBean.newInstance();
			w.setEmployeeID("0012345");
			w.setYymm("6701");
			w.setApplicationNo("00000001" + i);
			w.setStatus("A");
			new CunderwriteCenter().insertChequewarning(UserInfo.getInstance(), w);
		}
		Vector v = (Vector) run("GetChequeWarning", "0012345").value();
		assertEquals(2, v.size());
		// Entry 1 is the second application, 000000012.
		assertEquals("000000012", ((String[]) v.get(1))[0]);
	}

	@Test
	void labsAreFoundByTheProvincesName()
	{
		System.setProperty("masic.data", data.getPath());
		// Province 50 is named Chiang Mai, and the lab row refers to the province by its id only.
		row("province@address", new String[] { "id", "50", "name", "Chiang Mai" });
		row("region_hivlab@cunderwrite", new String[] { "province", "50", "labName", "Ram Lab" });
		// The province is given by name and the lab by the prefix Ram.
		Vector v = (Vector) run("SearchLab", new String[] { "Chiang Mai", "Ram" }).value();
		// Field 0 is the province id and field 1 is the padded lab name.
		assertEquals("50 Ram Lab", ((String[]) v.elementAt(0))[0] + " " + ((String[]) v.elementAt(0))[1].trim());
	}

	// SearchLab with no province and no lab name lists every lab once, province by province
	@Test
	void allLabsAreListedOnceEach()
	{
		System.setProperty("masic.data", data.getPath());
		row("province@address", new String[] { "id", "50", "name", "Chiang Mai" });
		row("province@address", new String[] { "id", "10", "name", "Bangkok" });
		row("region_hivlab@cunderwrite", new String[] { "province", "50", "labName", "Ram Lab" });
		row("region_hivlab@cunderwrite", new String[] { "province", "10", "labName", "Bang Na Lab" });
		Vector v = (Vector) run("SearchLab", new String[] { null, null }).value();
		assertEquals(2, v.size());
		// Bangkok's id 10 comes first, though its rows were written second.
		assertEquals("10 50", ((String[]) v.elementAt(0))[0] + " " + ((String[]) v.elementAt(1))[0]);
	}

	// branch 001 closed: the branch after it still counts its case
	@Test
	void singlePremiumCaseOfTheBranchAfterAClosedOneIsCounted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "S001", "groups", "SinglePremiumPlan" });
		PlanSpec.resetPlan();
		// Branch 001 is closed and 002 is open, and the case below belongs to branch 002.
		row("brafile@commontable", new String[] { "branch", "001", "opened", "N" });
		row("brafile@commontable", new String[] { "branch", "002", "opened", "Y" });
		// One single-premium case of 50000, paid on 25670105, which is month 01 of 2567.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "002", "salesID", "S000000001",
			"payDate", "25670105", "planCode", "S001", "totalPremium", "50000" });
		// the agent heads his own unit: sales rows 0 and 1 share his salesID
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "N1" });
		row("name@sales", new String[] { "nameID", "N1", "firstName", "Somchai" });
		row("str6701@sales", new String[] { "strid", "B0001", "salesID", "S000000001" });
		// The report is looked for in the working directory under a name built from year 2567 and
		// month 01, and is deleted in the finally block.
		File out = new File("sPremium256701.txt");
		try {
			SearchSinglePremiumPlan.main(new String[] { "2567", "01" });
			String text = new String(Files.readAllBytes(out.toPath()), "UTF-8");
			// The line holds the year, the month, the unit B0001 padded to ten characters, a
			// five-digit count 00001 and the nine-digit premium 000050000, ended by CRLF.
			assertTrue(text.startsWith("2567:01:B0001     :00001:000050000\r\n"), text);
		}
		finally {
			out.delete();
		}
	}

	// RgBroadcast shows a message that started before today and has not expired, with its text file's lines
	@Test
	void broadcastShowsAStartedMessage()
	{
		System.setProperty("masic.data", data.getPath());
		// The run date 25670315 falls after the start date 25670310 and before the expiry
		// 25670331.
		System.setProperty("rundate", "25670315");
		row("region_message@unwregion", new String[] { "startDate", "25670310", "messageID", "6703", "expireDate", "25670331" });
		// The message text table is named by messageID 6703.
		row("region_messageText6703@unwregion", new String[] { "text", "hello" });
		Vector v = (Vector) run("RgBroadcast", null).value();
		// Cleared before the asserts, so a failing assert still leaves no fixed date for later
		// tests.
		System.clearProperty("rundate");
		assertEquals(1, v.size());
		assertTrue(((String) v.elementAt(0)).endsWith(":hello"));
	}

	// UpdateForTransferFile (offerer) copies each rider's extra premium of the application to the policy
	@Test
	void transferKeepsTheExtraOfEachRider()
	{
		System.setProperty("masic.data", data.getPath());
		// Application 000000001 of month 6701, for policy 10000001.
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000001", "policyNo", "10000001", "mode", "1" });
		row("extra6701@unwapplication", new String[] { "applicationNo", "000000001", "riderType", "LIFE", "extraPremium", "100" });
		// Two riders carry extra premiums: LIFE with 100 and ME with 50.
		row("extra6701@unwapplication", new String[] { "applicationNo", "000000001", "riderType", "ME", "extraPremium", "50" });
		run("UpdateForTransferFile", new String[] { "000000001", "6701", "O" });
		Mrecord m = Masic.opens("extrapremium@unwunderwrt");
		// The policy's extra premium table is keyed by policy number followed by rider type.
		assertTrue(m.equal("10000001ME"));
		// The copied 50 is stored as six digits.
		assertEquals("000050", m.get("extraPremium"));
	}

	// InsertReinsFile in update mode (A) sets the new status on the rows of the reference
	@Test
	void reinsUpdateChangesTheReferencesRows()
	{
		System.setProperty("masic.data", data.getPath());
		// The existing row of reference 000000009 has status W.
		row("workreins@cunderwrite", new String[] { "applicationNo", "000000001", "referenceNo", "000000009", "status", "W", "companyCode", "MS" });
		Rworkreins r = new Rworkreins();
		r.set("policyDate", "25670101");
		// The arguments are the table, the record's bytes carrying the policy date, the reference
		// number and mode A.
		run("InsertReinsFile", new Object[] { "workreins@cunderwrite", r.getBytes(), "000000009", "A" });
		Mrecord m = Masic.opens("workreins@cunderwrite");
		assertTrue(m.first());
		assertEquals("A", m.get("status"));
		// The policy date from the record's bytes now sits on the existing row, which was found
		// through its reference.
		assertEquals("25670101", m.get("policyDate"));
	}

	// RgBroadcast shows every started message, not every other one
	@Test
	void broadcastShowsEachMessage()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25670315");
		// Both messages share messageID 6703 and have started by 25670315, and no text rows are
		// written for them.
		row("region_message@unwregion", new String[] { "startDate", "25670301", "messageID", "6703", "expireDate", "25670331" });
		row("region_message@unwregion", new String[] { "startDate", "25670302", "messageID", "6703", "expireDate", "25670401" });
		Vector v = (Vector) run("RgBroadcast", null).value();
		System.clearProperty("rundate");
		// Two entries come back for the two messages.
		assertEquals(2, v.size());
	}

	// ReplacePARenew fills the region 001 PA print files of tmppolicy from the renewal and the policy
	@Test
	void paRenewalIsQueuedForReprint()
	{
		System.setProperty("masic.data", data.getPath());
		// PA01 is put in the PAPlan group, and resetPlan follows so plan data is read from this
		// directory.
		row("planspec@insure", new String[] { "planCode", "PA01", "groups", "PAPlan" });
		PlanSpec.resetPlan();
		row("rekpfile@unwrenewal", new String[] { "policyNo", "10000001", "planCode", "PA01", "receipt", "R00000000001", "effectiveDate", "25680101" });
		row("ordmast@thailife", new String[] { "policyNo", "10000001", "planCode", "PA01" });
		row("rider@thailife", new String[] { "policyNo", "10000001", "riderType", "ACC1", "riderSum", "100000" });
		// The arguments are policy 10000001 followed by three flags.
		run("ReplacePARenew", new String[] { "10000001", "1", "1", "0" });
		Mrecord q = Masic.opens("pol_qprintr001@tmppolicy");
		assertTrue(q.equal("10000001"));
		// The reprint queue row takes the renewal's receipt as its rpNo.
		assertEquals("R00000000001", q.get("rpNo"));
		// The rider print file also gets a row for the policy, whose ACC1 rider is written above.
		assertTrue(Masic.opens("pol_printrider001@tmppolicy").equal("10000001"));
	}

	// CreateForwardBook: the book's six-digit number is the one its applications are filed under, so they are listed
	@Test
	void forwardBookListsItsApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// Branch 002 belongs to region 002.
		row("portbook@cunderwrite", new String[] { "branch", "002", "whichUnderwrt", "1", "regionCode", "002" });
		row("region_forwardapp@cunderwrite", new String[] { "regionCode", "002", "yyyy", "0000", "bookNo", "000000", "tempPolicyNo", "T0000001", "branch", "B01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somchai" });
		Vector apps = new Vector();
		apps.add(new String[] { "B01", "T0000001" });
		// The arguments are region 002, type O, date 25670105, the value 0000001, and the list of
		// branch-and-temporary-number pairs.
		Vector v = (Vector) run("CreateForwardBook", new Object[] { "002", "O", "25670105", "0000001", apps }).value();
		assertEquals(2, v.size());
		// Two rows come back, with the application's temporary number in field 1 of row 1.
		assertEquals("T0000001", ((String[]) v.elementAt(1))[1].trim());
	}

	@Test
	void headOfficeEmployeesOfAnOrganizeAreListedWithItsName()
	{
		System.setProperty("masic.data", data.getPath());
		// The group 01, department 02, division 3 and work 01 join to 0102301, the department
		// stored on the employee below. The organize's orgCode is 2300.
		row("tlorganize@srvpayroll", new String[] { "group", "01", "department", "02", "division", "3", "work", "01", "orgCode", "2300",
			"name", "Underwriting" });
		row("employee@srvpayroll", new String[] { "employeeID", "0000001", "department", "0102301" });
		Vector v = (Vector) run("SearchHQEmployee", "2300").value();
		assertEquals(1, v.size());
		// Field 4 of the employee's row carries the organize's name.
		assertEquals("Underwriting", ((String[]) v.elementAt(0))[4].trim());
	}

	@Test
	void secondIndustrialPrintRequestFindsItsQueueRow()
	{
		System.setProperty("masic.data", data.getPath());
		// Application 000000004 of branch 799, with no portbook row written for that branch.
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000004", "policyNo", "10000004", "planCode", "1234", "branch", "799" });
		Vector p = new Vector();
		p.addElement("000000004");
		p.addElement("6701");
		p.addElement("I");
		p.addElement(new String[] { "1", "0", "0", "0", "0", "0" });
		run("HInsertPrintQueue", p);
		// The second request replaces only the flags, now setting the policy flag.
		p.setElementAt(new String[] { "0", "1", "0", "0", "0", "0" }, 3);
		run("HInsertPrintQueue", p);
		Mrecord q = Masic.opens("polqueuei@unwpolicy");
		assertTrue(q.first());
		// Card and policy flags both read 1, and there is still a single row.
		assertEquals("11", q.get("cardFlag") + q.get("policyFlag"));
		assertTrue(!q.next());
	}

	// HInsertPrintQueue: a branch of region 005 files its queue row under region 005, not 001
	@Test
	void printQueueRowIsFiledUnderTheBranchsRegion()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@unwmainapplication", new String[] { "applicationNo", "000000004", "policyNo", "10000004", "planCode", "1234", "branch", "002" });
		row("portbook@cunderwrite", new String[] { "branch", "002", "regionCode", "005" });
		Vector p = new Vector();
		p.addElement("000000004");
		p.addElement("6701");
		p.addElement("I");
		p.addElement(new String[] { "1", "0", "0", "0", "0", "0" });
		run("HInsertPrintQueue", p);
		Mrecord q = Masic.opens("polqueuei@unwpolicy");
		assertTrue(q.first());
		// Region 005 comes from branch 002's portbook row.
		assertEquals("005", q.get("regionCode"));
	}

	// GetSaleStruct: a distributor's four levels are joined by their names, the fourth kept
	@Test
	void saleStructJoinsTheFourLevels()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "salesID", "C1", "payDate", "25670101" });
		String[] lv = { "B1", "D1", "G1", "H1", "" };
		for (int i = 0; i < 4; i++)
			row("distributor@cunderwrite", new String[] { "salesID", i == 0 ? "C1" : "S" + i, "strID", lv[i], "parentStrID", lv[i + 1], "firstName", "N" + i });
		// The names are joined with slashes from C1's level upward, giving N0/N1/N2/N3.
		assertEquals("N0/N1/N2/N3", run("GetSaleStruct", "T0000001").value());
	}

	// PostPolicy copies the ordinary and the x print orders with their age into the region 001 print files
	@Test
	void postPolicyCopiesBothOrderTables()
	{
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "EN01", "name", "E" });
		PlanSpec.resetPlan();
		// printordz lists the two policies to copy.
		row("printordz@unwpolicy", new String[] { "policyNo", "10000001" });
		row("printordz@unwpolicy", new String[] { "policyNo", "10000002" });
		row("printord@unwpolicy", new String[] { "policyNo", "10000001", "receiptNo", "R1", "planCode", "EN01", "age", "35" });
		// Policy 10000002 appears only in the x order table, with age 40.
		row("printordx@unwpolicy", new String[] { "policyNo", "10000002", "receiptNo", "R2", "planCode", "EN01", "age", "40" });
		PostPolicy.main(new String[0]);
		Mrecord p = Masic.opens("pol_printord001@unwapp");
		assertTrue(p.equal("10000001"));
		assertEquals("35", p.get("insureAge").trim());
		// Both policies land in pol_printord001@unwapp, each with its age in insureAge.
		assertTrue(p.equal("10000002"));
		assertEquals("40", p.get("insureAge").trim());
	}

	// GetDocList gives each document type with its description
	@Test
	void docListGivesTypeAndDescription()
	{
		System.setProperty("masic.data", data.getPath());
		row("region_doclist@cunderwrite", new String[] { "docType", "1", "docDesc", "Policy" });
		Vector v = (Vector) run("GetDocList", new String[0]).value();
		// Fields 0 and 1 are the type and the description, both trimmed.
		assertEquals("1|Policy", ((String[]) v.elementAt(0))[0].trim() + "|" + ((String[]) v.elementAt(0))[1].trim());
	}

	// CancelForADD moves the case to its ADD application (RteBankInsertCase_CL opens it under a number of branch 001's
	// running number of 7001, in the first application's period 6912), files the cancel job and dates the bank movement
	@Test
	void cancelForADDFilesTheCancelJobAndDatesTheBankMovement() throws Exception
	{
		// No masic.data is set here: the data directory is passed to
		// InsertQueueProcessTest.application, which writes the application rows for plan P001.
		rte.bl.underwrite.queue.InsertQueueProcessTest.application(data, "P001", "");
		Mrecord nb = Masic.opens("nbapplication@cbranch");
		nb.equal("T0000001");
		nb.set("originSalesID", "S000000001");
		nb.set("planCode", "P001");
		// The loaded nb case is updated with its origin sales ID and its plan.
		nb.update();
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Somsak", "lastName", "Jaidee", "age", "40", "sex", "M" });
		// The distributor row ties S000000001 to an employee and a parent unit.
		row("distributor@cunderwrite", new String[] { "salesID", "S000000001", "employeeID", "EMP00000001", "parentStrID", "B0000010011" });
		row("bankmovement@adc", new String[] { "bankCode", "001", "tempPolicyNo", "T0000001" });
		// the loaded application's agent is its sales unit's, D00000001: NewApplicationADD takes bank 000
		row("approveloan@adc", new String[] { "bankCode", "000", "loanID", "L1", "tempPolicyNo", "T0000001" });
		// Branch 001's application number sequence for type O in 7001.
		row("appno@cunderwrite", new String[] { "regionCode", "001", "policyType", "O", "yymm", "7001", "sequence", "000001" });
		// The arguments are month 6912 and application A00000001.
		run("CancelForADD", new String[] { "6912", "A00000001" });
		Mrecord m = Masic.opens("bankmovement@adc");
		assertTrue(m.first());
		Mrecord j = Masic.opens("job6912@cunderwrite");
		assertTrue(j.equal("A00000001"));
		// The bank movement's cancelDate is today, and the job row in job6912 for A00000001 has
		// processNo D7.
		assertEquals(utility.support.DateInfo.sysDate() + "|D7", m.get("cancelDate") + "|" + j.get("processNo"));
	}
}
