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
}
