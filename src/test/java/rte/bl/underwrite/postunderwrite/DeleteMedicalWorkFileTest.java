package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Removing one medical work row of a post-underwriting job (a Task) through the host. */
public class DeleteMedicalWorkFileTest
{
	@TempDir
	File data;

	static final String JOB = "00000000000000000001";

	static void row(String table, String[] values) throws Exception
	{
		Mrecord m = Masic.opens(table);
		m.set(' ');
		m.set(values);
		assertTrue(m.insert());
	}

	@BeforeEach
	void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++)
			row("medicalhistory@unwinvestigation", new String[] { "25670110", "A00000001", "Somchai", "Jaidee",
				"25670105", JOB, "00" + i, "", "", "", "", "3100100000001", "H0" + i });
	}

	static int rows(String table) throws Exception
	{
		int n = 0;
		Mrecord m = Masic.opens(table);
		for (boolean ok = m.first(); ok; ok = m.next())
			n++;
		return n;
	}

	@Test
	void deletesOnlyTheRowOfTheSequence() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile",
			new String[] { "25670110", "A00000001", "25670105", JOB, "001" });
		assertEquals(0, r.status());
		assertEquals(1, rows("medicalhistory@unwinvestigation"));
		Mrecord m = Masic.opens("medicalhistory@unwinvestigation");
		assertTrue(m.first());
		assertEquals("002", m.get("seqNo"));
	}

	@Test
	void otherJobIsLeftAndBadParameterFails() throws Exception
	{
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile",
			new String[] { "25670110", "A00000001", "25670106", JOB, "001" });
		assertEquals(0, r.status());
		assertEquals(2, rows("medicalhistory@unwinvestigation"));
		r = RteHost.run("rte.bl.underwrite.postunderwrite.DeleteMedicalWorkFile", "25670110");
		assertEquals(-1, r.status());
		assertFalse(r.value() == null);
	}
}
