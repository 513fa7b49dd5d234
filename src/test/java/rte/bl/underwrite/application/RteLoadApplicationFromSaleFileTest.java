/*
 * Writes an AppSet to a sale file with AppSet.send and reads it back through
 * RteLoadApplicationFromSaleFile, whose four arguments make up the file name. Each test writes its
 * own file, so neither can see the other's set.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;

import manit.MasicOutputStream;
import manit.rte.Result;
import manit.rte.RteHost;

import utility.underwrite.AppSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sale file's application set, written by AppSet.send, is loaded back by its policy type, sale type, branch and date. */
public class RteLoadApplicationFromSaleFileTest
{
	@TempDir
	File data;

	@Test
	void theSetTheUploadSentIsLoaded() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		AppSet set = new AppSet();
		set.app.set("applicationNo", "A00000001");
		// The name salefile_ followed by O, 1, 001 and 256701 is what the four arguments below
		// join into.
		MasicOutputStream out = new MasicOutputStream("salefile_O1001256701");
		set.send(out);
		out.close();
		Result rs = RteHost.run("rte.bl.underwrite.application.RteLoadApplicationFromSaleFile", new String[] { "O", "1", "001", "256701" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		// The first list in the result holds the application record's bytes at position 0.
		byte[] app = (byte[]) ((ArrayList) ((ArrayList) rs.value()).get(0)).get(0);
		assertTrue(new String(app).contains("A00000001"));
	}

	@Test
	void theSetKeepsItsPeriodAndApplicationNumber() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		AppSet set = new AppSet();
		set.yymm = "6701";
		set.appno = "A00000002";
		MasicOutputStream out = new MasicOutputStream("salefile_O1001256702");
		set.send(out);
		out.close();
		Result rs = RteHost.run("rte.bl.underwrite.application.RteLoadApplicationFromSaleFile", new String[] { "O", "1", "001", "256702" });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		ArrayList list = (ArrayList) rs.value();
		// The last list of the result carries yymm and then appno, both as byte arrays.
		ArrayList ids = (ArrayList) list.get(list.size() - 1);
		assertEquals("6701", new String((byte[]) ids.get(0)));
		assertEquals("A00000002", new String((byte[]) ids.get(1)));
	}
}
