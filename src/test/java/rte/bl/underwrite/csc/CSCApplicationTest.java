/*
 * Runs the CSC application programs against one data directory that every test in the class
 * shares. The tests cover the monthly reference counter, saving an application with its detail
 * vectors and reading it back, the month build run in a separate JVM, and deletes that also remove
 * payer, phone and email rows. Because rows and counters persist between tests, each test works in
 * its own month or reference number, for example 6702 and 6703 for the counters and 6709 and 6710
 * for the deletes.
 */
package rte.bl.underwrite.csc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Rcscapplicationyymm;
import layout.underwrite.Rcscmedicalyymm;
import layout.underwrite.Rcscoccupationyymm;
import layout.underwrite.Rcscpayeryymm;
import layout.underwrite.Rcscrideryymm;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CSC applications: the reference number counter of a month, and an application saved with several detail rows. */
public class CSCApplicationTest
{
	/**
	 * This is static and set only once in useData, so data written by one test stays visible to
	 * the others.
	 */
	@TempDir
	static File data;

	@BeforeAll
	static void useData()
	{
		System.setProperty("masic.data", data.getPath());
	}

	/**
	 * Blank-fills the record and then sets fields from name/value pairs at even and odd positions
	 * before returning its bytes. An odd-length fv throws ArrayIndexOutOfBoundsException.
	 */
	static byte[] rec(Record r, String[] fv)
	{
		// Filling with spaces first leaves every field that fv does not name blank.
		r.set(' ');
		for (int i = 0; i < fv.length; i += 2)
			r.set(fv[i], fv[i + 1]);
		return r.getBytes();
	}

	@Test
	void referenceNumbersCountUpByMonth()
	{
		String cls = "rte.bl.underwrite.csc.RteGenerateReferenceNo";
		// The counter is kept per month: 6702 gives 00001 and then 00002, while 6703 starts again
		// at 00001.
		assertEquals("00001", RteHost.run(cls, "6702").value());
		assertEquals("00002", RteHost.run(cls, "6702").value());
		assertEquals("00001", RteHost.run(cls, "6703").value());
	}

	// saved twice (the second replaces the first), with two occupations, riders and medical answers
	@Test
	void applicationKeepsEveryDetailRow()
	{
		String rn = "670100001";
		Vector occ = new Vector(), rid = new Vector(), med = new Vector();
		// The loop makes two occupations with sequence 1 and 2, riders ADD and HS, and medical
		// choices 01 and 02, all under the same reference number.
		for (int i = 1; i <= 2; i++) {
			occ.addElement(rec(new Rcscoccupationyymm().copy(), new String[] { "referenceNo", rn, "sequence", "" + i }));
			rid.addElement(rec(new Rcscrideryymm().copy(), new String[] { "referenceNo", rn, "riderType", i == 1 ? "ADD" : "HS" }));
			med.addElement(rec(new Rcscmedicalyymm().copy(), new String[] { "referenceNo", rn, "choice", "0" + i, "seqNo", "01" }));
		}
		// The save reads p by position: application bytes, occupations, riders, payer bytes, three
		// empty Vectors, medical, two more empty Vectors, then "A" and the month 6701.
		Vector p = new Vector();
		p.addElement(rec(new Rcscapplicationyymm().copy(), new String[] { "referenceNo", rn, "lastName", "DOE", "firstName", "JOHN" }));
		p.addElement(occ);
		p.addElement(rid);
		p.addElement(rec(new Rcscpayeryymm().copy(), new String[] { "referenceNo", rn }));
		p.addElement(new Vector());
		p.addElement(new Vector());
		p.addElement(new Vector());
		p.addElement(med);
		p.addElement(new Vector());
		p.addElement(new Vector());
		p.addElement("A");
		p.addElement("6701");
		// The same Vector is saved twice. The counts below stay 1, 2, 2 and 2 only if the second
		// save replaces the first rather than adding to it.
		for (int k = 0; k < 2; k++) {
			Result r = RteHost.run("rte.bl.underwrite.csc.RteSaveCSCApplication", p);
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		// The search takes the month and the reference number, and its slots follow the save
		// order, so slot 7 holds the medical rows.
		Vector out = (Vector) RteHost.run("rte.bl.underwrite.csc.RteSearchCSCApplication", new String[] { "6701", rn }).value();
		// application, occupations, riders, payer, ..., medical
		assertEquals(1, ((Vector) out.get(0)).size());
		assertEquals(2, ((Vector) out.get(1)).size());
		assertEquals(2, ((Vector) out.get(2)).size());
		assertEquals(2, ((Vector) out.get(7)).size());
	}

	// BuildFileCSC (its main ends with System.exit: run apart) builds the month's eleven files, the guardian file last
	@Test
	void monthBuildEndsWithTheGuardianFile() throws Exception
	{
		// BuildFileCSC runs in a child JVM with the same class path and masic.data. A System.exit
		// inside the test JVM would end the whole run.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", System.getProperty("java.class.path"), "rte.bl.underwrite.csc.BuildFileCSC", "25680301");
		// The child's merged output goes to build.txt, so it does not mix with the test output.
		pb.redirectErrorStream(true).redirectOutput(new File(data, "build.txt"));
		assertEquals(0, manit.TestData.run(pb));
		assertEquals(true, new File(data, "csc/guardian6803.dat").exists());
	}

	// RteDeleteCSCApplication deletes the payer row, keyed on the reference alone, with the application
	@Test
	void deletedApplicationTakesItsPayer()
	{
		manit.TestData.row("application6709@csc", new String[] { "referenceNo", "670900001" });
		manit.TestData.row("payer6709@csc", new String[] { "referenceNo", "670900001" });
		Result r = RteHost.run("rte.bl.underwrite.csc.RteDeleteCSCApplication", new String[] { "6709", "670900001" });
		assertEquals(Boolean.TRUE, r.value(), String.valueOf(r.value()));
		// A false first() means the payer table holds no rows at all.
		assertFalse(manit.Masic.opens("payer6709@csc").first());
	}

	// the phone and email rows saved with an application go with it
	@Test
	void deletedApplicationTakesItsPhonesAndEmails()
	{
		manit.TestData.row("application6710@csc", new String[] { "referenceNo", "671000001" });
		manit.TestData.row("phone6710@csc", new String[] { "referenceNo", "671000001", "type", "1", "sequence", "1" });
		manit.TestData.row("email6710@csc", new String[] { "referenceNo", "671000001", "sequence", "1" });
		Result r = RteHost.run("rte.bl.underwrite.csc.RteDeleteCSCApplication", new String[] { "6710", "671000001" });
		assertEquals(Boolean.TRUE, r.value(), String.valueOf(r.value()));
		assertFalse(manit.Masic.opens("phone6710@csc").first());
		assertFalse(manit.Masic.opens("email6710@csc").first());
	}
}
