/*
 * Runs three premium tasks through the host against tables in one class-wide temporary directory.
 * The first loads submit and rider rows into temporary tables and passes total and change records
 * as bytes. It then checks the submit, summary voucher, rider copy, application and receipt that
 * the task writes. The second checks a commission total drawn from this year's and last year's
 * submit tables, and the third checks a premium priced from a rate row.
 */
package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.branch.Ntchange;
import layout.branch.Rtempdsubmit;
import layout.branch.Rtotal;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** Submitting the premium of a branch case (RteSubmitPremium, an Mrte) through the host. */
public class SubmitPremiumTest
{
	/**
	 * Static, so all three tests write into one directory; each test uses its own temp policy
	 * number to keep its rows apart.
	 */
	@TempDir
	static File data;

	/**
	 * Opens the table, asserts that a row with the key exists, and returns the record on that row
	 * so callers can read its fields.
	 */
	static Mrecord find(String table, String key)
	{
		Mrecord m = Masic.opens(table);
		assertTrue(m.equal(key), table + " " + key);
		return m;
	}

	@Test
	void writesSubmitSummaryAndClosesTheApplication()
	{
		System.setProperty("masic.data", data.getPath());
		// This form of row takes name-value pairs; payDate starts as 00000000 and
		// applicationStatus as N, so the later 20240120 and C show that the task wrote them.
		row("nbapplication@cbranch", new String[][] { { "tempPolicyNo", "T0000001" }, { "caseOwnerBranch", "001" },
			{ "submitType", "P" }, { "tempRpNo", "RP0000000001" }, { "payDate", "00000000" }, { "policyNo", "00000000" },
			{ "applicationStatus", "N" }, { "recordDate", "20240115" }, { "userID", "1234567" } });
		row("subrange001@cbranch", new String[][] { { "branch", "001" }, { "currentNo", "001240000005" } });
		row("trpctrl@receipt", new String[][] { { "rpNo", "RP0000000001" }, { "policyNo", "T0000001" },
			{ "currentStatus", "N" }, { "premium", "5000" } });
		// one loaded submit row (status B, premiumFlag 1) and one rider detail row
		Mrecord load = Masic.opent("dsload", new Rtempdsubmit().layout());
		load.set('0');
		String[][] kv = { { "rpNo", "RP0000000001" }, { "tempPolicyNo", "T0000001" }, { "payPeriod", "0101" },
			{ "sysDate", "20240120" }, { "payDate", "20240120" }, { "typeOfPolicy", "O" }, { "premium", "5000" },
			{ "currentStatus", "B" }, { "originalStatus", "N" }, { "premiumFlag", "1" }, { "paymentType", "1" },
			{ "forBranch", "001" }, { "planCode", "A001" }, { "userID", "1234567" }, { "sequenceRpno", "001" } };
		for (int i = 0; i < kv.length; i++)
			load.set(kv[i][0], kv[i][1]);
		assertTrue(load.insert());
		// The rider detail goes in a second temporary table, dtload, with the change layout; its
		// name is passed to the task beside dsload.
		Mrecord detail = Masic.opent("dtload", new Ntchange().layout());
		detail.set('0');
		detail.set("flag", "N");
		detail.set("payPeriod", "0101");
		detail.set("riderType", "A001");
		detail.set("premium", "5000");
		detail.set("changeType", "N");
		// the rate as RteSmRequest:527 fills it: the first three digits of rate 0.2500
		detail.set("comRate", "025");
		assertTrue(detail.insert());
		Record total = new Rtotal();
		total.set('0');
		total.set("ownerSalesID", "0000100001");
		total.set("fyPremium", "5000");
		total.set("commission", "1500");
		total.set("travel", "50");
		Record change = new Record(Masic.layout("nbchange202401@cbranch"));
		change.set(' ');

		// Besides the two temp table names and appClose TRUE, the leading values match the loaded
		// row: typeOfPolicy O, tempPolicyNo, forBranch 001, payDate 20240120 and paymentType 1.
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteSubmitPremium", new Object[] { "O", "T0000001", "001",
			"20240120", "1", "remark", "", "dsload", "dtload", Boolean.TRUE, new Vector(), total.getBytes(),
			change.getBytes() });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// the submit number is the branch range's current number, and the range moves on
		assertEquals("001240000005", ((Object[]) r.value())[0]);
		// 001240000005 plus one gives 001240000006, padded to the same twelve digits.
		assertEquals("001240000006", find("subrange001@cbranch", "001").get("currentNo"));

		Mrecord dsubmit = find("dsubmit@cbranch", "001240000005");
		assertEquals("RP0000000001", dsubmit.get("rpNo"));
		assertEquals("T0000001", dsubmit.get("tempPolicyNo"));
		assertEquals(5000, Integer.parseInt(dsubmit.get("premium")));

		Mrecord summary = find("summaryvoucher@cbranch", "001240000005");
		assertEquals("001", summary.get("submitBranch"));
		assertEquals("5000", summary.get("fyPremium").trim());
		// Commission 1500 from the total record comes back zero-padded to twelve characters with
		// two decimals, and travel 50 to nine characters.
		assertEquals("000001500.00", summary.get("commission"));
		assertEquals("000050.00", summary.get("travel"));
		// The rider table has the same 202401 suffix as the change layout passed in, and the
		// loaded comRate 025 is copied there unchanged.
		Mrecord rider = Masic.opens("nbchangerider202401@cbranch");
		assertTrue(rider.first());
		assertEquals("025", rider.get("comRate"));
		assertEquals("N", summary.get("payStatus"));

		// an open application becomes C, takes the submit date as pay date, and a paid B row with
		// appClose turns submitType P into B
		Mrecord app = find("nbapplication@cbranch", "T0000001");
		assertEquals("C", app.get("applicationStatus"));
		assertEquals("20240120", app.get("payDate"));
		assertEquals("B", app.get("submitType"));
		assertEquals("001240000005", find("trpctrl@receipt", "RP0000000001").get("submitNo"));
	}

	/** RteCompareSubmit totals the change riders and adds the commission paid in this and last year's submit files. */
	@Test
	void compareSubmitReadsLastYearsSubmitFile()
	{
		System.setProperty("masic.data", data.getPath());
		// Last year as four digits from the system date; its submit table uses the last two
		// digits, so 2566 would give dsubmit66@cbranch.
		String lastYear = String.valueOf(Integer.parseInt(DateInfo.sysDate().substring(0, 4)) - 1);
		row("nbapplication@cbranch", new String[][] { { "tempPolicyNo", "T0000009" }, { "recordDate", "25670110" },
			{ "planCode", "EJ" }, { "payDate", lastYear + "0105" } });
		// The change and rider tables are named 256701, matching recordDate 25670110.
		row("nbchange256701@cbranch", new String[][] { { "tempPolicyNo", "T0000009" }, { "sequence", "1" }, { "mode", "0" } });
		row("nbchangerider256701@cbranch", new String[][] { { "tempPolicyNo", "T0000009" }, { "sequence", "1" },
			{ "flag", "N" }, { "payPeriod", "0101" }, { "riderType", "LIFE" }, { "changeType", "N" }, { "premium", "1200" } });
		row("dsubmit@cbranch", new String[][] { { "submitNo", "S9" }, { "tempPolicyNo", "T0000009" },
			{ "currentStatus", "P" }, { "payStatus", "N" }, { "saleBenefit", "150.50" } });
		row("dsubmit" + lastYear.substring(2) + "@cbranch", new String[][] { { "submitNo", "S8" }, { "tempPolicyNo", "T0000009" },
			{ "currentStatus", "P" }, { "payStatus", "N" }, { "saleBenefit", "49.50" } });

		Result r = RteHost.run("rte.bl.underwrite.newcase.RteCompareSubmit", "T0000009");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		// 150.50 from this year's dsubmit plus 49.50 from last year's gives 200.00; without last
		// year's file the total would be 150.50.
		assertEquals("200.00", v.elementAt(0));
		assertEquals(2, v.size());
	}

	/** RteSmRequest prices the case's riders for the premium to submit: the life cover at the plan's rate (pmrate). */
	@Test
	void smRequestPricesTheLifeAtThePlansRate()
	{
		System.setProperty("masic.data", data.getPath());
		// mode 9 must match the pmrate row's mode, just as the insured's age 30 and sex M match
		// its insuredAge and typex.
		row("nbapplication@cbranch", new String[][] { { "tempPolicyNo", "T0000021" }, { "planCode", "SM01" }, { "mode", "9" },
			{ "payDate", "25670115" }, { "recordDate", "25670110" }, { "yymm", "0000" }, { "caseOwnerBranch", "001" } });
		row("nbinsured@cbranch", new String[][] { { "tempPolicyNo", "T0000021" }, { "sex", "M" }, { "age", "30" } });
		row("nbrider@cbranch", new String[][] { { "tempPolicyNo", "T0000021" }, { "contract", insure.RiderType.LIFE }, { "sum", "100000" },
			{ "status", "N" } });
		row("planspec@insure", new String[][] { { "planCode", "SM01" } });
		insure.PlanSpec.resetPlan();
		row("pmrate@commontable", new String[][] { { "planCode", "SM01" }, { "insuredAge", "30" }, { "typex", "M" }, { "mode", "9" },
			{ "premium", "20" } });
		Result r = RteHost.run("rte.bl.underwrite.newcase.RteSmRequest", "T0000021");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// A rate of 20 for each 1000 of the 100000 sum gives 2000; M.cmps compares the text and
		// returns zero when equal.
		assertEquals(0, manit.M.cmps("2000", ((Vector) r.value()).elementAt(3).toString()), String.valueOf(r.value()));
	}
}
