/*
 * Drives FreeLook through RteHost in two modes: A approves a request and P returns a view of it as
 * a String array. The helper request seeds a policy in status B and its freelook request under an
 * employee ID. The approval test reads the policy back to check its status fields, and the view
 * tests check single positions of the returned array.
 */
package rte.bl.underwrite.cigna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/** FreeLook through the host: approving a request (A) and viewing it (P). */
public class FreeLookTest
{
	@TempDir
	File data;

	/**
	 * Not a test itself: it sets the data directory and writes the two rows, so each test that
	 * calls it needs nothing else before running FreeLook.
	 */
	void request(String employeeID)
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "80000001", "branch", "001", "salesID", "S0001", "policyStatus1", "B",
				"policyStatusDate1", "25670101", "oldPolicyStatus1", "N" });
		row("freelook@cunderwrite", new String[] { "policyNo", "80000001", "branchCode", "001", "status", "N", "employeeID", employeeID });
	}

	@Test
	void approvingKeepsTheOldStatusDateAndStampsToday()
	{
		request("0000000");
		// A takes the branch, policy number and employee ID, matching the request row just seeded.
		Result r = RteHost.run("rte.bl.underwrite.cigna.FreeLook", new String[] { "A", "001", "80000001", "0000000" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("ordmast@mstpolicy");
		m.equal("80000001");
		// After approval the policy status becomes # dated today, while the former status B and
		// its date move into the old-status fields. The old status N is overwritten.
		assertEquals("# " + DateInfo.sysDate() + " B 25670101", m.get("policyStatus1") + " " + m.get("policyStatusDate1") + " "
				+ m.get("oldPolicyStatus1") + " " + m.get("oldPolicyStatusDate1"));
	}

	@Test
	void theViewNamesThePayrollEmployeeWithTitle()
	{
		request("0000009");
		// The payroll person links employee 0000009 to a name row, so the view can build title,
		// first name and, after one space, last name at index 8.
		row("person@srvpayroll", new String[] { "personID", "0000009", "nameID", "E0000009" });
		row("name@srvpayroll", new String[] { "nameID", "E0000009", "preNameCode", "นาย", "firstName", "สมชาย", "lastName", "ดี" });
		Result r = RteHost.run("rte.bl.underwrite.cigna.FreeLook", new String[] { "P", "001", "80000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("นายสมชาย ดี", ((String[]) r.value())[8]);
	}

	@Test
	void theViewGivesTheBookNumberAsStored()
	{
		// Only a freelook row is seeded here, with no policy, so the test isolates the stored book
		// number.
		System.setProperty("masic.data", data.getPath());
		row("freelook@cunderwrite", new String[] { "policyNo", "80000001", "branchCode", "001", "bookNo", "000123" });
		Result r = RteHost.run("rte.bl.underwrite.cigna.FreeLook", new String[] { "P", "001", "80000001" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// Index 2 keeps the leading zeros of 000123 exactly as stored.
		assertEquals("000123", ((String[]) r.value())[2]);
	}
}
