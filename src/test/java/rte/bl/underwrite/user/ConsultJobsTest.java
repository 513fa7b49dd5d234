/*
 * Writes employee and job rows into a temp data directory with a local row helper. It then runs
 * GetOriginalUNW through RteHost with an application number and the yymm that names the job file.
 * The result is a Vector of String arrays holding employee number and name: first the underwriter
 * named by the A3 job row, then 0000002 of the same section 1110. Employee 0000003 is not listed,
 * so the count is 2.
 */
package rte.bl.underwrite.user;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An Mrte job of the underwriter lookups run through the host: who underwrote an application. */
public class ConsultJobsTest
{
	@TempDir
	static File data;

	static void row(String table, String[] fields, String[] values) throws Exception
	{
		// Every field is blanked to spaces before setting, so fields not named stay blank; fields
		// and values are paired by index and must be the same length.
		Mrecord m = Masic.opens(table + "@cunderwrite");
		m.set(' ');
		for (int i = 0; i < fields.length; i++)
			m.set(fields[i], values[i]);
		m.insert();
	}

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] f = { "employeeID", "employeeNo", "firstName", "lastName", "section" };
		row("employee", f, new String[] { "0000001", "0000001", "Somchai", "Jaidee", "1110" });
		row("employee", f, new String[] { "0000002", "0000002", "Somsri", "Rakdee", "1110" });
		row("employee", f, new String[] { "0000003", "0000003", "Malee", "Suk", "1120" });
		// the A3 job row names the first underwriter after the '/' of its remark
		String[] j = { "applicationNo", "seqNo", "processNo", "remark" };
		row("job6107", j, new String[] { "070900013", "01", "03", "x/0000003" });
		row("job6107", j, new String[] { "070900013", "02", "A3", "x/0000001" });
	}

	@Test
	void originalUnderwriterFirstThenHisSection()
	{
		Result r = RteHost.run("rte.bl.underwrite.user.GetOriginalUNW", new String[] { "070900013", "6107" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(2, v.size());
		assertEquals("0000001", ((String[]) v.elementAt(0))[0].trim());
		// Runs of spaces in the padded name are collapsed to one before comparing.
		assertEquals("Somchai Jaidee", ((String[]) v.elementAt(0))[1].replaceAll(" +", " "));
		assertEquals("0000002", ((String[]) v.elementAt(1))[0].trim());
		// an application with no A3 row has nobody; one parameter only is refused
		assertEquals(0, ((Vector) RteHost.run("rte.bl.underwrite.user.GetOriginalUNW", new String[] { "070900099", "6107" }).value()).size());
		assertEquals(-1, RteHost.run("rte.bl.underwrite.user.GetOriginalUNW", new String[] { "070900013" }).status());
	}
}
