package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A warning's comment rows: its coded causes and attachments by their texts, points, remarks. */
public class WarnTextTest
{
	@TempDir
	File data;

	@Test
	void warningCommentsShowTheTextsOfItsCodes()
	{
		System.setProperty("masic.data", data.getPath());
		row("contentrun@unwunderwrt", new String[] { "type", "W", "running", "P00001" });
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", "A0001", "lineNo", "01", "text", "Documents sent late" });
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", "D0001", "lineNo", "01", "text", "Copy of ID card" });
		Vector warn = new Vector();
		warn.add("A0001  ");
		warn.add("A0012  late twice");
		warn.add("B0002  5");
		warn.add("B0003  3");
		warn.add("C0001  call the branch");
		warn.add("D0001  ");
		String[] none = { "", "", "", "" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertWarn", new Object[] { new Boolean[] { Boolean.FALSE, Boolean.TRUE },
			new String[] { "00000000", "0000001", "1", "B" }, new String[] { "P0000001", "25670105", "11" }, none, warn, none });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("postcomment@cunderwrite");
		Vector d = new Vector();
		for (boolean ok = c.first(); ok; ok = c.next())
			d.add(c.get("detail").trim());
		assertEquals(8, d.size(), d.toString());
		assertEquals("Documents sent late", d.get(1));
		assertEquals("late twice", d.get(2));
		assertEquals(M.stou("*** หักคะแนน  5 คะแนน  จากข้อ 3 ***"), d.get(3));
		assertEquals("call the branch", d.get(5));
		assertEquals("Copy of ID card", d.get(7));
	}
}
