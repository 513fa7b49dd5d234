/*
 * Runs the remark task and the reject-reason tasks through RteHost on a temporary data folder,
 * then reads back what they stored. A write call passes the register number and the text; a read
 * call passes the register number alone.
 */
package rte.bl.underwrite.duplicatepolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A register's remark is kept in 100-character pieces and read back whole; a new remark replaces
 * it. Reject reasons and reject documents are numbered rows of the register, replaced as a whole.
 */
public class DupPolicyRemarkTest
{
	@TempDir
	File data;

	static String run(String[] p)
	{
		// The answer is cast to String and trimmed, so padding left at the end of the stored
		// pieces does not affect the comparisons.
		return ((String) RteHost.run("rte.bl.underwrite.duplicatepolicy.RteDupPolicyRemark", p).value()).trim();
	}

	@Test
	void remarkOf205CharactersReadsBackWhole() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		StringBuffer b = new StringBuffer();
		// 205 characters split into pieces of 100, 100 and 5, so the read has to join three
		// pieces; the letters cycle A to Z, so a wrong order would show.
		for (int i = 0; i < 205; i++)
			b.append((char) ('A' + i % 26));
		run(new String[] { "670000001", b.toString() });
		assertEquals(b.toString(), run(new String[] { "670000001" }));
		// The five-character remark must also drop the second and third pieces of the longer one,
		// or the read would return leftover text.
		run(new String[] { "670000001", "short" });
		assertEquals("short", run(new String[] { "670000001" }));
	}

	@Test
	void rejectReasonsAndDocumentsOfTheRegister() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] types = { "R", "D" };
		for (int i = 0; i < types.length; i++) {
			Vector p = new Vector();
			p.addElement(types[i]);
			p.addElement("670000001");
			p.addElement(new String[] { "old" });
			assertEquals(0, RteHost.run("rte.bl.underwrite.duplicatepolicy.RteUpdateRjReasonOrRjDoc", p).status());
			// The second write for the same type replaces the single old row with two rows, and
			// both writes must answer status 0.
			p.setElementAt(new String[] { "no ID card", "no photo" }, 2);
			assertEquals(0, RteHost.run("rte.bl.underwrite.duplicatepolicy.RteUpdateRjReasonOrRjDoc", p).status());
		}
		String[] r = (String[]) RteHost.run("rte.bl.underwrite.duplicatepolicy.RteGetRjReasonOrRjDoc", new String[] { "R", "670000001" }).value();
		// Reasons come back joined by newlines with padded entries, so the regular expression
		// strips the spaces before each newline.
		assertEquals("no ID card\nno photo", r[0].replaceAll(" +\n", "\n").trim());
		String[] d = (String[]) RteHost.run("rte.bl.underwrite.duplicatepolicy.RteGetRjReasonOrRjDoc", new String[] { "D", "670000001" }).value();
		// The document answer is a three-entry array whose second entry holds the second document
		// written.
		assertEquals(3, d.length);
		assertEquals("no photo", d[1].trim());
	}
}
