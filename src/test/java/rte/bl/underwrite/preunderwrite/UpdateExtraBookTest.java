package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateExtraBook replaces the messages of an extra book with the texts sent. */
public class UpdateExtraBookTest
{
	@TempDir
	File data;

	// the UL01 document of the same code, with the flag set, is kept (:95-96, insertUL)
	@Test
	void theSameULDocumentIsKept()
	{
		System.setProperty("masic.data", data.getPath());
		row("bookdetail2567@cunderwrite", new String[] { "bookNo", "123456", "messageType", "UL", "sequence", "01", "messageCode", "1234567890" });
		// The UL text holds, in order, the latestID, the flag and two amounts.
		Vector ul = new Vector();
		// the illustration's latestID as ExtraBook sends it, 20 wide
		ul.add("1234567890          ");
		ul.add(Boolean.TRUE);
		ul.add("100000");
		ul.add("5000");
		// There are eight text vectors. Only slot 6 carries the UL document; the others are empty
		// and send no messages.
		Vector[] texts = { new Vector(), new Vector(), new Vector(), new Vector(), new Vector(), new Vector(), ul, new Vector() };
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.UpdateExtraBook", new Object[] { "2567", "123456", texts });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord d = Masic.opens("bookdetail2567@cunderwrite");
		// The key is bookNo + messageType + sequence: 123456 + UL + 01.
		assertTrue(d.equal("123456UL01"));
		// The stored code is trimmed before comparing, because the 20-wide latestID and the stored
		// field are padded with blanks.
		assertEquals("1234567890", d.get("messageCode").trim());
	}
}
