/*
 * Runs the InsertCase task through RteHost with a branch prefix and an eleven-slot Vector of
 * record byte arrays, then checks the reference it returns and the nbapplication@smartcase row
 * stored under it. Each test sets masic.data to its own temporary folder, so both tests see an
 * empty data set and the numbering starts again at 00001.
 */
package rte.bl.underwrite.smartcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertCase stores a smart case under a new reference; a channel case (owner branch 799) stays there. */
public class InsertCaseTest
{
	@TempDir
	File data;

	@Test
	void channelCaseIsStoredWhole()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord a = Masic.opens("nbapplication@smartcase");
		a.set(' ');
		a.set("caseOwnerBranch", "799");
		a.set("planCode", "0001");
		// The local Vector hides the temp-folder field of the same name, which is why the folder
		// path is read into masic.data first; only slot 0 carries a record (the application row's
		// bytes) and the other ten stay empty.
		Vector data = new Vector();
		for (int i = 0; i < 11; i++)
			data.add(new Vector());
		((Vector) data.get(0)).add(a.getBytes());
		Result r = RteHost.run("rte.bl.underwrite.smartcase.InsertCase", new Object[] { "S01", data });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Object[] v = (Object[]) r.value();
		// For this channel case (owner branch 799) the second result slot comes back null.
		assertNull(v[1]);
		Mrecord m = Masic.opens("nbapplication@smartcase");
		// The returned reference is the key the stored row is found by; its planCode 0001 shows
		// the seeded record was kept.
		assertTrue(m.equal((String) v[0]));
		assertEquals("0001", m.get("planCode"));
	}

	@Test
	void secondCaseTakesTheNextReference()
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord a = Masic.opens("nbapplication@smartcase");
		a.set(' ');
		a.set("caseOwnerBranch", "799");
		Vector data = new Vector();
		for (int i = 0; i < 11; i++)
			data.add(new Vector());
		((Vector) data.get(0)).add(a.getBytes());
		// Both runs pass the same Vector, so the two references differ only in the counter after
		// the S01 prefix: S0100001, then S0100002 (trimmed before comparing).
		Object[] first = (Object[]) RteHost.run("rte.bl.underwrite.smartcase.InsertCase", new Object[] { "S01", data }).value();
		Object[] second = (Object[]) RteHost.run("rte.bl.underwrite.smartcase.InsertCase", new Object[] { "S01", data }).value();
		assertEquals("S0100001", ((String) first[0]).trim());
		assertEquals("S0100002", ((String) second[0]).trim());
	}
}
