/*
 * Runs SaveSpecialConsult through RteHost and counts the senddoctype rows it leaves. Each test
 * points masic.data at its own temporary folder before writing rows, so every table starts empty.
 * The parameter vector is positional: a mode letter, the padded reference, yymm, a user, the
 * document detail rows and their remark rows.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Mrecord;
import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SaveSpecialConsult writes one senddoctype row per document of a consult (key 0 dup referenceNo yymm). */
public class SaveSpecialConsultTest
{
	@TempDir
	File data;

	/**
	 * One detail row has its flag TRUE and the other FALSE, yet both give a senddoctype row, so
	 * that flag does not decide whether a document is kept.
	 */
	@Test
	void keepsEveryDocumentSentOut()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "C000001", "yymm", "6701", "receiveDocDate", "25670105" });
		Vector det = new Vector();
		det.add(new Object[] { "X01", "1", Boolean.TRUE, "01", "25670106" });
		det.add(new Object[] { "E01", "1", Boolean.FALSE, "01", "25670106" });
		Vector rmk = new Vector();
		rmk.add(new String[] { "X01", "" });
		rmk.add(new String[] { "E01", "" });
		Vector p = new Vector();
		// The reference carries trailing spaces and still matches the consult stored as C000001,
		// which the second test confirms by giving no rows when that consult is absent.
		p.add("O"); p.add("C000001  "); p.add("6701"); p.add("user"); p.add(det); p.add(rmk);
		Result r = RteHost.run("rte.bl.underwrite.clinic.SaveSpecialConsult", p);
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, Masic.opens("senddoctype@cunderwrite").fileSize());
	}

	@Test
	void aSendOutWithoutItsConsultLeavesOtherConsultsAlone()
	{
		System.setProperty("masic.data", data.getPath());
		row("clinicconsult@cunderwrite", new String[] { "referenceNo", "C000002", "yymm", "6701", "receiveDocDate", "25670105" });
		Vector det = new Vector();
		det.add(new Object[] { "X01", "1", Boolean.TRUE, "01", "25670106" });
		Vector rmk = new Vector();
		rmk.add(new String[] { "X01", "" });
		Vector p = new Vector();
		// Only C000002 exists, so C000001 has no consult: the run still returns status 0,
		// C000002's sentOut stays blank, and no senddoctype row is written.
		p.add("O"); p.add("C000001  "); p.add("6701"); p.add("user"); p.add(det); p.add(rmk);
		assertEquals(0, RteHost.run("rte.bl.underwrite.clinic.SaveSpecialConsult", p).status());
		Mrecord c = Masic.opens("clinicconsult@cunderwrite");
		c.first();
		assertEquals("", c.get("sentOut").trim());
		assertEquals(0, Masic.opens("senddoctype@cunderwrite").fileSize());
	}
}
