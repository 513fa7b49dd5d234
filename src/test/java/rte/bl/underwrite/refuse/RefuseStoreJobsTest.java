/*
 * Writes refuse-store rows directly, runs each update through RteHost with a Vector of string
 * arrays, and reads every row back by its type-plus-refuse-ID key to check its status.
 */
package rte.bl.underwrite.refuse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteUpdateRefuse through the host: a refuse-store row named by type and running ID is lent out (status Y);
 * RteUpdateReceive receives each row of its Vector back (status N).
 */
public class RefuseStoreJobsTest
{
	/**
	 * The static folder is shared by both tests, and so are their rows; the first test uses type A
	 * and the second type P, so their keys do not collide.
	 */
	@TempDir
	static File data;

	@Test
	void lentRowBecomesY() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("refusestore@cumis");
		m.set(' ');
		m.set("type", "A");
		m.set("refuseID", "0000123");
		m.set("runningID", "R0001");
		m.set("status", "N");
		m.insert();
		Vector v = new Vector();
		// Carries the same running ID, status, type and refuse ID as the row inserted above, plus
		// one empty value.
		v.add(new String[] { "R0001", "N", "A", "", "0000123" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.RteUpdateRefuse", new Object[] { v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
		Mrecord s = Masic.opens("refusestore@cumis");
		// The key is the type followed by the refuse ID, so A plus 0000123 finds the lent row.
		assertEquals(true, s.equal("A0000123"));
		assertEquals("Y", s.get("status"));
	}

	@Test
	void everyRowOfTheVectorIsReceived() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] id = { "D0001", "D0002", "D0003" };
		for (int i = 0; i < 3; i++) {
			// The first two rows start lent (Y) and the third is already N; only the first two are
			// passed in the Vector, so all three should end as N.
			manit.TestData.row("refusestore@cumis", new String[] { "type", "P", "refuseID", id[i], "runningID", "Q000" + (i + 1), "status", i < 2 ? "Y" : "N" });
			manit.TestData.row("document@cunderwrite", new String[] { "documentNo", id[i], "referenceNo", "80000001", "status", "C" });
		}
		Vector v = new Vector();
		v.add(new String[] { "Q0001", "D0001" });
		v.add(new String[] { "Q0002", "D0002" });
		Result r = RteHost.run("rte.bl.underwrite.refuse.RteUpdateReceive", new Object[] { "P", v });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord s = Masic.opens("refusestore@cumis");
		String st = "";
		for (int i = 0; i < 3; i++)
			st += s.equal("P" + id[i]) ? s.get("status") : "?";
		assertEquals("NNN", st);
	}
}
