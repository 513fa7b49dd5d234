/*
 * Builds two temporary files with CFile.createTemp, one holding a person row and one an inform
 * row, closes both and passes their names to MdUpdate with year 2567 and book 000123. The test
 * then checks the book's detail rows in bookdetail2567 and the inform in informhealth2567.
 */
package rte.bl.underwrite.medinform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import layout.underwrite.Rmedinform;
import layout.underwrite.Rmedperson;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.CFile;
import utility.underwrite.MedID;

/** MdUpdate run through the host: a book's medical inform is written, then found again by its key. */
public class MdUpdateTest
{
	@TempDir
	File data;

	@Test
	void writesTheInsuredsInformUnderTheBook()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord per = CFile.createTemp("md", new Rmedperson());
		// Blank-fill the record so that every field not set below is spaces when it is inserted.
		per.set(' ');
		per.set("personType", "I");
		per.set("NPO", "N");
		per.set("PHO", "Y");
		per.set("MA", "N");
		per.set("death", "N");
		per.set("personName", "Somchai Dee");
		assertTrue(per.insert());
		// The file name is taken before close, because the task receives the files by name.
		String persons = per.name();
		per.close();
		Mrecord inf = CFile.createTemp("md", new Rmedinform());
		inf.set(' ');
		inf.set("personType", "I");
		inf.set("testNo", "01");
		inf.set("detail", "blood");
		inf.set("rate", "150");
		inf.set("status", "N");
		assertTrue(inf.insert());
		String informs = inf.name();
		inf.close();
		Result r = RteHost.run("rte.bl.underwrite.medinform.MdUpdate",
			new Object[] { "2567", "000123", persons, informs, "G1", Boolean.FALSE });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// the book's type-05 rows start right after its number
		Mrecord d = Masic.opens("bookdetail2567@cunderwrite");
		// equalGreat positions on the first key at or after 000123 + 05, and that row has sequence
		// 00 and messageCode I.
		assertTrue(d.equalGreat("000123" + "05"));
		assertEquals("00", d.get("sequence"));
		assertEquals("I", d.get("messageCode").trim());
		assertTrue(d.next());
		// The next row holds MedID.INSURED followed by the NPO, PHO, MA and death flags in that
		// order: N, Y, N, N.
		assertEquals(MedID.INSURED + "NYNN", d.get("messageCode").trim());
		Mrecord h = Masic.opens("informhealth2567@cunderwrite");
		// The inform comes back under book 000123 with key suffix 0101, and its detail is blood.
		assertTrue(h.equal("000123" + "01" + "01"));
		assertEquals("blood", h.get("detail").trim());
	}
}
