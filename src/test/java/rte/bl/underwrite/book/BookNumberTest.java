package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The B book counter carries into a letter when its five digits wrap (BookNumber:96-99), and past
 * BZ9999 the letter goes beyond Z and the counter restarts with a '0' prefix (BookNumber:103-109).
 */
public class BookNumberTest
{
	@TempDir
	File data;

	@Test
	void bCounterGoesOnAtBA0001AndPastZAtB00001() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// B99999 is the last value five digits can hold, so the next number must carry.
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "B", "running", "B99999" });
		BookNumber.main(new String[] { "B" });
		Mrecord r = Masic.opens("contentrun@unwunderwrt");
		assertTrue(r.equal("B"));
		assertEquals("BA0001", r.get("running"));
		r.set("running", "BZ9999");
		// Writes BZ9999 back so the second run starts from the last letter.
		assertTrue(r.update());
		BookNumber.main(new String[] { "B" });
		// Reopened so the value read is the one main stored.
		r = Masic.opens("contentrun@unwunderwrt");
		assertTrue(r.equal("B"));
		assertEquals("B00001", r.get("running"));
	}
}
