/*
 * Drives duplicate-policy tasks through RteHost on a temporary data folder. The first test takes a
 * register number from the running-number task, writes a request row and a letter row under it,
 * saves two service codes through the message task, and then asks for the request by policy and
 * user. The second seeds one industrial master row and reads its due date. Each test points
 * masic.data at the folder before any task runs.
 */
package rte.bl.underwrite.duplicatepolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A duplicate-policy request: its services are saved under the register number and found again by policy number. */
public class DupPolicyJobsTest
{
	@TempDir
	File data;

	@Test
	void requestFoundByPolicyWithItsServices() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Result r = RteHost.run("rte.bl.underwrite.duplicatepolicy.RteGetDupPolicyRunning", "D");
		String regNo = (String) r.value();
		// The running-number task answers a nine-character register number, which keys every row
		// written below.
		assertEquals(9, regNo.length());
		Mrecord pol = Masic.opens("duppolicy@unwduplicatedpolicy");
		pol.set(' ');
		pol.set("registerNo", regNo);
		pol.set("policyNo", "P0000001");
		pol.set("userNo", "0001234");
		assertTrue(pol.insert());
		Mrecord letter = Masic.opens("duppolicyletter@unwduplicatedpolicy");
		letter.set(' ');
		letter.set("registerNo", regNo);
		letter.set("iletterNo", "L001");
		assertTrue(letter.insert());
		Vector v = new Vector();
		v.add("true");
		v.add(regNo);
		// In each three-string entry the first string is the service code; the row checked below
		// lists the two codes as 12,05.
		v.add(new String[] { "12", "lost in flood", "" });
		v.add(new String[] { "05", "", "" });
		assertEquals("true", RteHost.run("rte.bl.underwrite.duplicatepolicy.RteInsertServiceDocMssg", v).value());
		// by policy number for the user who took the request: the request row and its one message
		r = RteHost.run("rte.bl.underwrite.duplicatepolicy.RteHaveThisPolicy", new String[] { "2", "P0000001", "0001234" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector out = (Vector) r.value();
		assertEquals(2, out.size());
		// The first entry comes back as raw bytes; decoding them as ISO-8859-1 keeps one character
		// per byte before the row is checked.
		String row = M.stou(new String((byte[]) out.get(0), "ISO-8859-1"));
		assertTrue(row.startsWith(regNo + "P0000001"), row);
		assertTrue(row.contains("12,05"), row);
	}

	// RteGetMaster S: an industrial policy paid to 256712 falls due in 256801
	@Test
	void industrialPolicyFallsDueTheMonthAfterItsPayPeriod() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		manit.TestData.row("indmast@mstpolicy", new String[] { "policyNo", "20000001", "policyStatus1", "I", "payPeriod", "256712" });
		Result r = RteHost.run("rte.bl.underwrite.duplicatepolicy.RteGetMaster", new String[] { "S", "20000001" });
		// The due date is at index 1 of the answer: month 12 rolls over into month 01 of the next
		// year, with day 01 appended.
		assertEquals("25680101", ((String[]) r.value())[1]);
	}
}
