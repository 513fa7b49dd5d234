/*
 * Exercises the Masic record store on a data directory created fresh for each test and pointed to
 * by the masic.data property. Tables are opened by "table@schema" names and stored as text lines
 * with fields separated by '|'. The tests cover navigation on the first and second keys, padding
 * of values on read and write, escaping of separators, digit families sharing one layout, file
 * status, temp files reopened by their name, and the TIS-620 byte form of a record.
 */
package manit;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Masic stand-in: key navigation, normalisation, temp files, TIS-620 bytes. */
public class MasicTest
{
	/**
	 * Each test gets its own folder, so writes in one test never reach another.
	 */
	File data;

	@BeforeEach
	void dataDir() throws Exception
	{
		data = Files.createTempDirectory("masic").toFile();
		// The property is set before the first open in the test, which is what makes Masic read
		// and write inside this folder.
		System.setProperty("masic.data", data.getPath());
		File d = new File(data, "mtest");
		d.mkdirs();
		// Four records of code, name and grade, out of key order and with one name repeated, so
		// that key order and duplicate keys can both be checked.
		Files.write(new File(d, "emp.dat").toPath(),
			"A002|Somchai|5\nA001|Malee|12\nB001|Somchai|7\nA010|Anan|-3\n".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void navigatesKeys()
	{
		Mrecord e = Masic.opens("emp@mtest");
		assertEquals(0, e.lastError());
		assertEquals(4, e.fileSize());
		// equal matches a prefix of the key: A00 finds A001, the lowest code that starts with it,
		// while C finds nothing.
		assertTrue(e.equal("A00"));
		assertEquals("A001", e.get("code"));
		assertFalse(e.equal("C"));
		// a value longer than the key is cut to the key's width (a padded 20-character code)
		assertTrue(e.equal("A010                "));
		assertEquals("A010", e.get("code"));
		// great moves to the first key strictly above the value: above A00 is A001, and above A001
		// is A002.
		assertTrue(e.great("A00"));
		assertEquals("A001", e.get("code"));
		assertTrue(e.great("A001"));
		assertEquals("A002", e.get("code"));
		// equalGreat moves to the first key at or above the value; with no A003, it reaches A010.
		assertTrue(e.equalGreat("A003"));
		assertEquals("A010", e.get("code"));
		assertTrue(e.next());
		assertEquals("B001", e.get("code"));
		assertFalse(e.next());
		// After next fails at the end, previous returns to the last record, B001, not to the one
		// before it.
		assertTrue(e.previous());
		assertEquals("B001", e.get("code"));
		// less moves to the last key strictly below the value; nothing lies below A001, the lowest
		// code.
		assertTrue(e.less("A010"));
		assertEquals("A002", e.get("code"));
		assertFalse(e.less("A001"));
		// equalLess with the prefix A0 reaches the highest key that starts with it, A010.
		assertTrue(e.equalLess("A0"));
		assertEquals("A010", e.get("code"));
		assertTrue(e.previous());
		assertEquals("A002", e.get("code"));

		// start(1) switches navigation to the second key, the name, which is padded to ten
		// characters.
		e.start(1);
		// on a duplicate key, great() of the whole value lands on the first of the equal records
		assertTrue(e.great("Somchai   "));
		assertEquals("A002", e.get("code"));
		// equal on the name also lands on the first of the two Somchai records, A002 before B001.
		assertTrue(e.equal("Somchai"));
		assertEquals("A002", e.get("code"));
		assertTrue(e.next());
		assertEquals("B001", e.get("code"));
		assertFalse(e.next());
		assertTrue(e.first());
		assertEquals("Anan      ", e.get("name"));
		// Reading an unknown field throws IllegalArgumentException, and the message names the
		// field.
		try {
			e.get("nosuch");
			fail("unknown field read");
		} catch (IllegalArgumentException x) {
			assertTrue(x.getMessage().indexOf("nosuch") >= 0);
		}
	}

	@Test
	void normalisesAndWrites() throws Exception
	{
		Mrecord e = Masic.opens("emp@mtest");
		assertTrue(e.equal("A001"));
		// Values are normalised on read: text is blank-padded to its width, and numbers are
		// zero-filled with the sign first, so -3 reads as -03.
		assertEquals("Malee     ", e.get("name"));
		assertEquals("012", e.get("grade"));
		assertTrue(e.equal("A010"));
		assertEquals("-03", e.get("grade"));

		e.set("code", "A001");
		e.set("name", "Duplicate code");
		// insert refuses a record whose key already exists.
		assertFalse(e.insert());
		e.set("code", "C1");
		// After the refused insert, the record keeps its other values: the code is padded to four
		// characters and the name is cut to ten.
		assertEquals("C1  ", e.get("code"));
		assertEquals("Duplicate ", e.get("name"));
		e.set("grade", "42");
		assertTrue(e.insert());

		assertTrue(e.equal("A002"));
		e.set("name", "Wichai");
		assertTrue(e.update());
		assertTrue(e.equal("B001"));
		assertTrue(e.delete());
		// After a delete, next moves on from the deleted key to C1, the key that follows it.
		assertTrue(e.next());
		assertEquals("C1  ", e.get("code"));

		// The file is rewritten as one line per record, with trailing blanks dropped and numbers
		// zero-filled: four lines remain after one insert and one delete.
		List lines = Files.readAllLines(new File(data, "mtest/emp.dat").toPath());
		assertEquals(4, lines.size());
		assertTrue(lines.contains("A002|Wichai|005"));
		assertTrue(lines.contains("C1|Duplicate|042"));
		assertEquals(4, Masic.opens("emp@mtest").fileSize());

		// a '|', a line break or a backslash in a value is written after a backslash, and read back
		assertTrue(e.equal("C1"));
		e.set("name", "a|b\nc\\");
		assertTrue(e.update());
		File f = new File(data, "mtest/emp.dat");
		assertTrue(Files.readAllLines(f.toPath()).contains("C1|a\\|b\\nc\\\\|042"));
		Files.write(f.toPath(), "Z1|x\\|y\\nz|1\n".getBytes(StandardCharsets.UTF_8));
		Mrecord z = Masic.opens("emp@mtest");
		assertTrue(z.equal("Z1"));
		// The escaped name decodes to five characters and is padded to ten, and the grade 1 is
		// zero-filled to 001.
		assertEquals("x|y\nz     ", z.get("name"));
		assertEquals("001", z.get("grade"));
	}

	@Test
	void familiesAndStatus()
	{
		// A table whose name carries digits takes the layout of its family, here with amount as
		// the second field.
		assertEquals("amount", Masic.layout("log2401@mtest").fieldName()[1]);
		// fileStatus is 0 for a table with no layout, 1 for a known table that has no file yet,
		// and 2 once a record has been written to it.
		assertEquals(1, Masic.fileStatus("log2401@mtest"));
		assertEquals(0, Masic.fileStatus("nosuch@mtest"));
		assertNotEquals(0, Masic.opens("nosuch@mtest").lastError());
		Mrecord l = Masic.opens("log2401@mtest");
		l.set("no", "1");
		l.set("amount", "12.5");
		assertTrue(l.insert());
		assertEquals(2, Masic.fileStatus("log2401@mtest"));
		// 12.5 is stored in the amount field's width with two decimals, as 0012.50.
		assertEquals("0012.50", l.get("amount"));
	}

	@Test
	void tempFileReopensByName()
	{
		// A layout of two text fields with a single key on policyNo; both flags of addKey are
		// false.
		Layout lo = new Layout();
		lo.field("branch", 'T', 3);
		lo.field("policyNo", 'T', 8);
		MasicSpec spec = new MasicSpec(lo);
		spec.addKey(false, false);
		spec.addSegment("policyNo");
		Mrecord t = Masic.makeTemp("rptcunw", spec);
		String[] p = { "30000002", "10000001", "20000003" };
		for (int i = 0; i < p.length; i++) {
			t.set("branch", "00" + i);
			t.set("policyNo", p[i]);
			assertTrue(t.insert());
		}
		// The fields still hold the last values set, so inserting again repeats policy 20000003
		// and is refused as a duplicate key.
		assertFalse(t.insert());
		// The temp file is closed before it is reopened; its generated name is all that is needed
		// to open it again.
		t.close();
		assertTrue(new File(data, "temp").isDirectory());

		Mrecord r = Masic.opens(t.name());
		assertEquals(3, r.fileSize());
		// first follows the key, not the order of insertion, so it reaches policy 10000001.
		assertTrue(r.first());
		assertEquals("10000001", r.get("policyNo"));
		// equal("2") is a prefix search that reaches policy 20000003, which was inserted with
		// branch 002.
		assertTrue(r.equal("2"));
		assertEquals("002", r.get("branch"));
		assertTrue(Masic.remove(t.name()));
		assertEquals(0, Masic.fileStatus(t.name()));
	}

	@Test
	void digitFamilies()
	{
		// a table named a letter + a policy number takes the family writing its digits N (GNNNNN)
		assertEquals("personid", Masic.layout("G12345@glife").fieldName()[1]);
		assertEquals(10, Masic.layout("N00001@glife").length("personid"));
		// digits inside the name too (rein_NNNNN_NN)
		assertNotNull(Masic.layout("rein_12345_01@glife"));
		// and a schema of one branch takes the catalog writing its digits N (braNNN)
		assertEquals(Masic.layout("bbooknoNNN@braNNN").fieldName()[0], Masic.layout("bbookno001@bra001").fieldName()[0]);
	}

	@Test
	void bytesAreTis620()
	{
		// Four text characters plus three number characters make a seven-byte record.
		Layout lo = new Layout();
		lo.field("name", 'T', 4);
		lo.field("n", 'N', 3);
		Record r = new Record(lo);
		r.set("name", "\u0e01\u0e02");
		r.set("n", "7");
		byte[] b = r.getBytes();
		assertEquals(7, b.length);
		// Each Thai character becomes a single TIS-620 byte.
		assertEquals((byte) 0xA1, b[0]);
		assertEquals((byte) 0xA2, b[1]);
		Record c = new Record(lo);
		// putBytes reads the bytes back into another record: the name comes back blank-padded and
		// the number zero-filled to 007, in the copy as well.
		c.putBytes(b);
		assertEquals("\u0e01\u0e02  ", c.get("name"));
		assertEquals("007", c.copy().get("n"));
	}
}
