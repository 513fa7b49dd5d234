/*
 * Runs RteNewCaseConsultFile through RteHost and reads back what it stored. The input is a
 * five-element Vector: a four-field header, a Vector holding one 17-field person row, a two-field
 * array, a comment text and a remark. Each test first points masic.data at its own temporary
 * folder, so the files it reads hold only what that run wrote. The checks read comment6712, whose
 * suffix matches the header's second field, and dmconsultfile, keyed by the header's third field.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteNewCaseConsultFileTest
{
	@TempDir
	File data;

	@Test
	void savedCaseKeepsItsComment()
	{
		// This must be set before RteHost.run so that the task's files are created in the
		// temporary folder.
		System.setProperty("masic.data", data.getPath());
		Vector detail = new Vector();
		detail.add(new String[] { "", "Somchai", "Jaidee", "", "", "", "", "", "", "", "", "", "", "", "", "", "" });
		Vector v = new Vector();
		v.add(new String[] { "1", "6712", "A00000001", "1000" });
		v.add(detail);
		v.add(new String[] { "0000001", "10" });
		v.add("needs a medical check");
		v.add("remark");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseConsultFile", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("comment6712@cunderwrite");
		assertTrue(c.equal("A0000000102001"));
		assertEquals("needs a medical check", c.get("detail").trim());
	}

	// A comment of exactly 200 characters is kept whole on two lines of 100
	@Test
	void commentOfTwoFullLinesKeepsTheSecond()
	{
		System.setProperty("masic.data", data.getPath());
		Vector detail = new Vector();
		detail.add(new String[] { "", "Somchai", "Jaidee", "", "", "", "", "", "", "", "", "", "", "", "", "", "" });
		String line = "0123456789";
		// Ten copies of the ten digits give a 100-character line; the comment below is that line
		// followed by the same line with every 0 turned to x, 200 characters in all.
		line = line + line + line + line + line + line + line + line + line + line;
		Vector v = new Vector();
		v.add(new String[] { "1", "6712", "A00000001", "1000" });
		v.add(detail);
		v.add(new String[] { "0000001", "10" });
		v.add(line + line.replace('0', 'x'));
		v.add("remark");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseConsultFile", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("comment6712@cunderwrite");
		// The key ending 002 holds the second 100 characters, so a comment that exactly fills two
		// lines is not cut short.
		assertTrue(c.equal("A0000000102002"));
		assertEquals(line.replace('0', 'x'), c.get("detail").trim());
	}

	// the second block's ID number is kept apart and leaves the applicant's own
	@Test
	void secondBlockIdKeepsTheApplicantsId()
	{
		System.setProperty("masic.data", data.getPath());
		Vector detail = new Vector();
		// Index 3 and index 14 of the person row carry two different ID numbers, and the checks
		// below expect them in idNo and idNoKB.
		detail.add(new String[] { "", "Somchai", "Jaidee", "1100000000001", "", "", "", "", "", "", "", "", "", "", "3100000000002", "", "" });
		Vector v = new Vector();
		v.add(new String[] { "1", "6712", "A00000001", "1000" });
		v.add(detail);
		v.add(new String[] { "0000001", "10" });
		v.add("");
		v.add("remark");
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.RteNewCaseConsultFile", v);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("dmconsultfile@cunderwrite");
		assertTrue(c.equal("A00000001"));
		assertEquals("1100000000001", c.get("idNo").trim());
		assertEquals("3100000000002", c.get("idNoKB").trim());
	}
}
