package rte.bl.underwrite.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The B book counter carries into a letter when its five digits wrap (BookNumber:96-99). */
public class BookNumberTest
{
	@TempDir
	File data;

	@Test
	void bCounterOfAllNinesGoesOnAtBA0001() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "B", "running", "B99999" });
		BookNumber.main(new String[] { "B" });
		Mrecord r = Masic.opens("contentrun@unwunderwrt");
		assertTrue(r.equal("B"));
		assertEquals("BA0001", r.get("running"));
	}

	/** Past BZ9999 the letter goes beyond Z and the counter restarts with a '0' prefix (BookNumber:103-109). */
	@Test
	void bCounterPastTheLetterZRestartsAtB00001() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("contentrun@unwunderwrt", new String[] { "type", "B", "running", "BZ9999" });
		BookNumber.main(new String[] { "B" });
		Mrecord r = Masic.opens("contentrun@unwunderwrt");
		assertTrue(r.equal("B"));
		assertEquals("B00001", r.get("running"));
	}
}
