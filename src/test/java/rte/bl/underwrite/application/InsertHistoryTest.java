/*
 * Seeds one old history row, passes InsertHistory a list of packed entries, and reads the file
 * back in key order. The check is that the old row is gone and each entry was split into its
 * fields.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An application's history list (type, 3-digit sequence, index) replaces the rows it had. */
public class InsertHistoryTest
{
	@TempDir
	File data;

	@Test
	void historyKeepsEachEntryUnderItsThreeDigitSequence()
	{
		System.setProperty("masic.data", data.getPath());
		row("his6712@cunderwrite", new String[] { "applicationNo", "WAP000001", "infoType", "Y", "sequence", "001", "index", "OLD" });
		Vector log = new Vector();
		// Each entry is one type letter, a three-digit sequence and then the index, so this one
		// gives Y, 001 and 22766181Y.
		log.add("Y00122766181Y");
		log.add("V00110000001");
		log.add("V00210000002");
		Result r = RteHost.run("rte.bl.underwrite.application.InsertHistory", new Object[] { "6712", "WAP000001", log });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String s = "";
		Mrecord h = Masic.opens("his6712@cunderwrite");
		for (boolean ok = h.first(); ok; ok = h.next())
			s += h.get("infoType") + h.get("sequence") + " " + h.get("index").trim() + ";";
		// Key order puts the V rows before Y, and OLD no longer appears because the list replaced
		// the application's earlier rows.
		assertEquals("V001 10000001;V002 10000002;Y001 22766181Y;", s);
	}
}
