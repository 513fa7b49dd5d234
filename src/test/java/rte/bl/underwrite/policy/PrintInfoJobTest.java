package rte.bl.underwrite.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The policy print data job (PcPrintInfo, dot-matrix form of an industrial policy) through the host. */
public class PrintInfoJobTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		// Set before the first table is opened, so every table is made in the temporary folder.
		System.setProperty("masic.data", data.getPath());
		Mrecord port = Masic.opens("portbook@cunderwrite");
		port.set(' ');
		port.set("branch", "000");
		port.set("regionCode", "001");
		// Branch 000 is on portbook; run("999", ...) checks what happens when it is missing.
		port.set("isRegionBranch", "Y");
		port.insert();
		Mrecord a = Masic.opens("appln6107@cunderwrite");
		a.set(' ');
		String[][] v = { { "applicationNo", "070900013" }, { "policyNo", "P0000001" }, { "planCode", "0001" },
			{ "effectiveDate", "25610701" }, { "policyDate", "25610705" }, { "insureYear", "20" }, { "payYear", "20" },
			{ "lifeSum", "100000" }, { "firstName", "Somchai" }, { "lastName", "Jaidee" }, { "status", "N" } };
		for (int i = 0; i < v.length; i++)
			a.set(v[i][0], v[i][1]);
		a.insert();
		manit.TestData.row("planspec@insure", new String[] { "planCode", "0001" });
		// Called after the planspec row is written.
		insure.PlanSpec.resetPlan();
	}

	static Result run(String branch, String appNo)
	{
		// plan 1 (industrial), document 2 (dot-matrix), branch, server, yymm, application, policy
		return RteHost.run("rte.bl.underwrite.policy.PcPrintInfo",
			new Object[] { Integer.valueOf(1), Integer.valueOf(2), branch, "unwapp", "6107", appNo, "P0000001" });
	}

	@Test
	void industrialPolicyRowAndItsErrors()
	{
		Result r = run("000", "070900013");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector[] value = (Vector[]) r.value();
		// The job always answers twelve vectors.
		assertEquals(12, value.length);
		// one row in the industrial list (index 1), in the print layout's field order
		assertEquals(1, value[1].size());
		// Field 0 is the policy, 1 the name and 7 the mature date: 25610701 plus 20 insured years
		// is 25810701.
		String[] row = (String[]) value[1].elementAt(0);
		assertEquals("P0000001", row[0].trim());
		assertEquals("Somchai Jaidee", row[1].trim());
		// the mature date is the effective date plus the insured years
		assertEquals("25810701", row[7]);
		// a branch missing from portbook: status 2; an application missing from the month: -1
		assertEquals(2, run("999", "070900013").status());
		// Application 070900099 is not in appln6107.
		assertEquals(-1, run("000", "070900099").status());
	}

	@Test
	void cancelReceiptTakesNextFromRange() throws Exception
	{
		// an ordinary application with its receipt, and the region's current range of receipts
		Mrecord a = Masic.opens("appln6108@cunderwrite");
		a.set(' ');
		a.set("applicationNo", "080100001");
		a.set("policyNo", "P0000002");
		// This old receipt is the one cancelled and logged.
		a.set("rpNo", "0000A0000001");
		a.set("planCode", "0001");
		a.set("status", "N");
		a.insert();
		Mrecord range = Masic.opens("liferpng@cunderwrite");
		range.set(' ');
		range.set("portBranch", "001");
		// The range is found by portBranch + useFlag, hence the key "001*".
		range.set("useFlag", "*");
		range.set("max", "0000A0000999");
		// current is handed out and then advanced by one, from 0000A0000100 to 0000A0000101.
		range.set("current", "0000A0000100");
		range.insert();
		Vector p = new Vector();
		// The parameters are a flag, the region, the yymm and the application number.
		p.add(Boolean.FALSE);
		p.add("001");
		p.add("6108");
		p.add("080100001");
		Result r = RteHost.run("rte.bl.underwrite.policy.PcCancelReceipt", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The value answered is the new receipt, the same one written to the application.
		assertEquals("0000A0000100", r.value());
		a = Masic.opens("appln6108@cunderwrite");
		a.equal("080100001");
		assertEquals("0000A0000100", a.get("rpNo"));
		range = Masic.opens("liferpng@cunderwrite");
		range.equal("001*");
		assertEquals("0000A0000101", range.get("current"));
		// the swap is logged under the old receipt (key 1 of creceipt)
		Mrecord c = Masic.opens("creceipt@cunderwrite");
		c.start(1);
		assertEquals(true, c.equal("0000A0000001"));
		assertEquals("0000A0000100", c.get("newReceipt").trim());
	}

	// an application of status M: the master's live receipt is cancelled and reissued under the new number
	@Test
	void cancelReceiptReissuesTheMastersLiveReceipt() throws Exception
	{
		manit.TestData.row("appln6109@cunderwrite", new String[] { "applicationNo", "080100002", "policyNo", "P0000003", "rpNo", "0000A0000002",
			"planCode", "0001", "status", "M", "payDate", "25670101" });
		// Branch 002 keeps this range apart from the 001 range of the other cancel test in the
		// shared folder.
		manit.TestData.row("liferpng@cunderwrite", new String[] { "portBranch", "002", "useFlag", "*", "max", "0000A0000999", "current", "0000A0000200" });
		manit.TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000003" });
		// The master's receipt is live (P) before the run.
		manit.TestData.row("orctrl@receipt", new String[] { "rpNo", "0000A0000002", "policyNo", "P0000003", "currentStatus", "P" });
		Vector p = new Vector();
		p.add(Boolean.FALSE);
		p.add("002");
		p.add("6109");
		p.add("080100002");
		Result r = RteHost.run("rte.bl.underwrite.policy.PcCancelReceipt", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("orctrl@receipt");
		assertTrue(c.equal("0000A0000002"));
		// The old receipt is now cancelled (C).
		assertEquals("C", c.get("currentStatus"));
		assertTrue(c.equal("0000A0000200"));
		// The new receipt number carries the live status.
		assertEquals("P", c.get("currentStatus"));
	}

	// the beneficiary line (DotPolicy) joins each name trimmed, with its share, then the relation
	@Test
	void beneficiaryLineHoldsBothNames()
	{
		for (int i = 1; i <= 2; i++) {
			// Both beneficiaries share relationship 01 and a 50.00% share, so the relation is
			// written once at the end.
			manit.TestData.row("bnf6107@cunderwrite", new String[] { "applicationNo", "070900013", "sequence", "0" + i, "relationshipCode", "01", "percentShare", "50.00", "bnfType", "P" });
			manit.TestData.row("person6107@cunderwrite", new String[] { "applicationNo", "070900013", "type", "B", "sequence", "0" + i, "firstName", i == 1 ? "SOMSRI" : "SOMCHAI", "lastName", "JAIDEE" });
		}
		String[][] rel = utility.text.RelationshipCode.relationship;
		// A one-entry table makes code 01 read SPOUSE. It is restored in finally so later tests
		// see the original.
		utility.text.RelationshipCode.relationship = new String[][] { { "01", "SPOUSE" } };
		try {
			Vector[] value = (Vector[]) run("000", "070900013").value();
			// Column 2 of the first row of vector 3.
			assertEquals("SOMSRI JAIDEE[50.00%],SOMCHAI JAIDEE[50.00%] (SPOUSE)", ((String[]) value[3].elementAt(0))[2].trim());
		} finally {
			utility.text.RelationshipCode.relationship = rel;
		}
	}

	// an ordinary policy with a Kb rider but no guardian row prints its rider on the insured's own term
	@Test
	void kbRiderWithoutGuardianIsPrinted()
	{
		manit.TestData.row("appln6109@cunderwrite", new String[] { "applicationNo", "090100001", "policyNo", "P0000003", "planCode", "0001", "status", "N",
			"effectiveDate", "25610901", "insureYear", "20", "payYear", "20", "mode", "1" });
		manit.TestData.row("hrid6109@cunderwrite", new String[] { "applicationNo", "090100001", "riderType", "KB1", "status", "N" });
		manit.TestData.row("riderspec@insure", new String[] { "riderType", "KB1", "groups", "Kb" });
		// Called after the riderspec row is written.
		insure.RiderSpec.resetRider();
		Result r = RteHost.run("rte.bl.underwrite.policy.PcPrintInfo",
			new Object[] { Integer.valueOf(0), Integer.valueOf(2), "000", "unwapp", "6109", "090100001", "P0000003" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Vector 6 holds the KB1 rider even though there is no guardian row.
		assertEquals(1, ((Vector[]) r.value())[6].size());
		// and its sale structure row once
		assertEquals(1, ((Vector[]) r.value())[9].size());
	}
}
