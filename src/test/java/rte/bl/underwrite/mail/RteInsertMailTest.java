/*
 * Stores mails through the host runner and checks the mail number, the main row's addresses and
 * the attachment order. The data directory is static and seeded once in the @BeforeAll method with
 * an emailid counter and two attachment files. Because both inserts share that directory, the
 * counter advances from one insert to the next. The insert helper builds the task's parameters in
 * a fixed positional order, and the test reads the results back with Masic.
 */
package rte.bl.underwrite.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A mail stored for sending through the host: the next mail number, its main row and its attachments. */
public class RteInsertMailTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// With the counter at 000001, the first insert is expected to return 000001 and the second
		// 000002.
		row("emailid@testmail", new String[] { "nextID", "000001" });
		// The attachment entries in the test point at these two files as letter1@testmail and
		// letter2@testmail.
		write(new File(data, "testmail/letter1"), "%PDF-1");
		write(new File(data, "testmail/letter2"), "%PDF-2");
	}

	/**
	 * The task reads its parameters by position, so the order of the adds matters. The last
	 * element is the attachment vector, in which each entry is a description followed by a file
	 * reference.
	 */
	static Result insert(Vector attaches)
	{
		Vector p = new Vector();
		p.add("9003430");
		p.add("UNW");
		p.add("underwriting.letters@company.example");
		p.add("L");
		p.add("Somchai Dee");
		p.add("somchai.dee.agent@company.example");
		p.add("Letter");
		p.add("670000001");
		p.add(attaches);
		return RteHost.run("rte.bl.underwrite.mail.RteInsertMail", p);
	}

	@Test
	void aMailTakesTheNextNumberAndKeepsItsAddressesAndAttachments()
	{
		Vector a = new Vector();
		a.add(new String[] { "letter one", "letter1@testmail" });
		a.add(new String[] { "letter two", "letter2@testmail" });
		Result r = insert(a);
		// Passing the value as the message makes a failed status print what the task returned.
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("000001", r.value());
		// A mail with an empty attachment vector still takes the next number, 000002.
		assertEquals("000002", insert(new Vector()).value());
		Mrecord m = Masic.opens("emailmain@testmail");
		assertTrue(m.equal("000001"));
		assertEquals("underwriting.letters@company.example", m.get("sender").trim());
		assertEquals("somchai.dee.agent@company.example", m.get("receiver").trim());
		// MailGen walks the attachments with great(emailID)
		Mrecord at = Masic.opens("emailattach@testmail");
		String s = "";
		// The loop stops as soon as emailID leaves 000001, so only the first mail's attachments
		// are joined.
		for (boolean b = at.great("000001"); b && at.get("emailID").compareTo("000001") == 0; b = at.next())
			s += at.get("sequence") + " " + at.get("fileDescription").trim() + ";";
		// Sequences follow the order of the vector as two digits: 01 for letter one and 02 for
		// letter two.
		assertEquals("01 letter one;02 letter two;", s);
	}
}
