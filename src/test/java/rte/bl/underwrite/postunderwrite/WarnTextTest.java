/*
 * Runs InsertWarn and InsertWarnSales through the host and reads postcomment back in key order.
 * The first test sends six coded warning lines and checks which of them become informtext texts,
 * remarks or a points line. The second test seeds two earlier comments per policy for today and
 * checks that the new comments continue the sequence after them.
 */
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
		// The W counter of contentrun is seeded so the run has a running number to draw from.
		row("contentrun@unwunderwrt", new String[] { "type", "W", "running", "P00001" });
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", "A0001", "lineNo", "01", "text", "Documents sent late" });
		row("informtext@cunderwrite", new String[] { "kind", "B", "code", "D0001", "lineNo", "01", "text", "Copy of ID card" });
		Vector warn = new Vector();
		// Each entry is a five-character code, two spaces, then an optional remark. A0001 and
		// D0001 have informtext rows but no remark, while A0012 and C0001 have remarks but no
		// informtext row.
		warn.add("A0001  ");
		warn.add("A0012  late twice");
		// B0002 and B0003 carry 5 and 3, and the two are asserted below as one points line at
		// index 3.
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
		// The six entries give eight rows. The lines at indices 0, 4 and 6 are not compared here.
		assertEquals(8, d.size(), d.toString());
		// Index 1 is the informtext text of A0001, and index 2 is the remark of A0012.
		assertEquals("Documents sent late", d.get(1));
		assertEquals("late twice", d.get(2));
		assertEquals(M.stou("*** หักคะแนน  5 คะแนน  จากข้อ 3 ***"), d.get(3));
		assertEquals("call the branch", d.get(5));
		assertEquals("Copy of ID card", d.get(7));
	}

	// InsertWarn and InsertWarnSales: the first comment of a warning follows the policy's last comment of the day
	@Test
	void warningCommentsFollowTheDaysLastComment()
	{
		System.setProperty("masic.data", data.getPath());
		row("contentrun@unwunderwrt", new String[] { "type", "W", "running", "P00001" });
		// The seeded comments use the system date, because the new comments must follow the
		// policy's last comment of the same day.
		String today = utility.support.DateInfo.sysDate();
		for (int i = 1; i <= 2; i++) {
			row("postcomment@cunderwrite", new String[] { "policyNo", "P0000001", "recordDate", today, "sequenceNo", "000" + i, "detail", "earlier" });
			row("postcomment@cunderwrite", new String[] { "policyNo", "P0000002", "recordDate", today, "sequenceNo", "000" + i, "detail", "earlier" });
		}
		Vector warn = new Vector();
		warn.add("C0001  call the branch");
		String[] none = { "", "", "", "" };
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertWarn", new Object[] { new Boolean[] { Boolean.FALSE, Boolean.TRUE },
			new String[] { "00000000", "0000001", "1", "B" }, new String[] { "P0000001", "25670105", "11" }, none, warn, none });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The same Vector is reused, with its one entry swapped to an A code, for the sales
		// variant on the second policy.
		warn.set(0, "A0002  late twice");
		r = RteHost.run("rte.bl.underwrite.postunderwrite.InsertWarnSales", new Object[] { new String[] { "00000000", "" },
			new String[] { "0000001", "1", "0000000" }, new String[] { "P0000002", "25670105", "11" }, warn });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord c = Masic.opens("postcomment@cunderwrite");
		String d = "";
		for (boolean ok = c.first(); ok; ok = c.next())
			d += c.get("policyNo") + c.get("sequenceNo") + c.get("detail").trim() + "|";
		// Each policy's new comments start at 0003 after its two seeded rows. A header line sits
		// at 0003 and the remark at 0004, and the C code and the A code get different headers.
		assertEquals("P0000001" + "0003" + M.stou("*** หมายเหตุ ***") + "|P00000010004call the branch|P0000002" + "0003" + M.stou("*** สาเหตุ ***") + "|P00000020004late twice|",
			d.substring(d.indexOf("P00000010003")).replace("P00000020001earlier|P00000020002earlier|", ""));
	}
}
