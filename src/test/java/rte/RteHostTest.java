package rte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tasks run through the RTE host, on a small data directory written here. */
public class RteHostTest
{
	@TempDir
	static File data;

	static String lastName;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// a manager, and a job of application 000000123 whose remark names him after the marker;
		// the task compares the padded last name, so this one fills its field
		Mrecord em = Masic.opens("employee@cunderwrite");
		// The name is built to the exact width of the lastName field, letters a to z repeating, so
		// no padding is left to trim.
		lastName = "";
		while (lastName.length() < Masic.layout("employee@cunderwrite").length("lastName"))
			lastName += (char) ('a' + lastName.length() % 26);
		// set(' ') fills the whole record with spaces first, so fields not set below are blank.
		em.set(' ');
		em.set("employeeNo", "0000001");
		em.set("firstName", "Somchai");
		em.set("lastName", lastName);
		em.set("position", "M1");
		assertTrue(em.insert());
		Mrecord job = Masic.opens("job2401@cunderwrite");
		job.set(' ');
		job.set("applicationNo", "000000123");
		job.set("processNo", "03");
		// The remark is the marker, then the first name, a space and the full-width last name.
		job.set("remark", M.stou("\u00b6\u00d6\u00a7\u00a4\u00d8\u00b3") + "Somchai " + lastName);
		assertTrue(job.insert());
		// a case in the underwriting queue of employee 0000001 and its application
		Mrecord pre = Masic.opens("preunderwrt@cunderwrite");
		pre.set(' ');
		pre.set("applicationNo", "000000456");
		pre.set("employeeID", "0000001");
		pre.set("inYYMM", "256701");
		assertTrue(pre.insert());
		Mrecord appln = Masic.opens("appln6701@cunderwrite");
		appln.set(' ');
		appln.set("applicationNo", "000000456");
		appln.set("underwriter", "0000001");
		assertTrue(appln.insert());
	}

	@Test
	void taskWithGoodParameter()
	{
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ApproveAMLByManager", new String[] { "2401", "000000123" });
		assertEquals(0, r.status());
		assertEquals(Boolean.TRUE, r.value());
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		RteHost.print(r, new PrintStream(b, true));
		// Carriage returns are dropped so the check holds where lines end with \r\n.
		assertEquals("status: 0\nvalue: true\n", b.toString().replace("\r", ""));
	}

	@Test
	void taskRefusesParameter()
	{
		// The same values as an Object[] rather than a String[]: the task does not take them and
		// the host gives status -1.
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.ApproveAMLByManager", new Object[] { "2401", "000000123" });
		assertEquals(-1, r.status());
	}

	@Test
	void taskReachesAnotherThroughPublicRte() throws Exception
	{
		Vector remark = new Vector();
		remark.addElement("moved");
		// Moves application 000000456 from underwriter 0000001 to 0000002 in month 6701, with the
		// remark lines in a Vector.
		Result r = RteHost.run("rte.bl.underwrite.report.RteMoveCase", new Object[] { "000000456", "0000001", "0000002", "6701", remark });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// RteMoveCase wrote the new underwriter; RteInsertTransactionApp, reached through
		// PublicRte.getResult, logged the remark
		Mrecord appln = Masic.opens("appln6701@cunderwrite");
		assertTrue(appln.equal("000000456"));
		assertEquals("0000002", appln.get("underwriter").trim());
		Mrecord tr = Masic.opens("transactionapp@cunderwrite");
		assertTrue(tr.first());
		assertEquals("000000456", tr.get("applicationNo").trim());
		assertEquals("moved", tr.get("remark").trim());
	}
}
