/*
 * Runs RteCheckForUpdate through RteHost with a vector of running ID, status and type triples plus
 * a refuse ID. It then reads refusestore@cumis back to see which row's borrowDate changed.
 */
package rte.bl.underwrite.refuse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RteCheckForUpdateTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// Of two type A rows of one refuseID (a re-insert), the row of the given runningID is marked, not the first.
	@Test
	void theRowOfTheGivenRunningIDIsMarked()
	{
		row("refusestore@cumis", new String[] { "type", "A", "refuseID", "0000123", "runningID", "R0001", "status", "N", "borrowDate", "00000000" });
		row("refusestore@cumis", new String[] { "type", "A", "refuseID", "0000123", "runningID", "R0002", "status", "N", "borrowDate", "00000000" });
		Vector v = new Vector();
		// Only R0002 is named, with status N and type A.
		v.add(new String[] { "R0002", "N", "A" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.RteCheckForUpdate", new Object[] { v, "0000123" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
		Mrecord s = Masic.opens("refusestore@cumis");
		// Index 2 is searched by type followed by running ID, as in AR0001.
		s.start(2);
		String d = "";
		for (int i = 1; i <= 2; i++)
			d += s.equal("AR000" + i) ? s.get("borrowDate").trim() + " " : "? ";
		// R0001's row keeps 00000000, and only R0002's borrowDate becomes today's date.
		assertEquals("00000000 " + utility.support.DateInfo.sysDate() + " ", d);
	}
}
