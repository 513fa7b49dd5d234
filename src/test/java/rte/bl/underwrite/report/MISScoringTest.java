/*
 * Seeds two issued policies and a month's prescoring rows, runs MISScoring in a separate JVM, then
 * reads misscoring2568@cunderwrite and the AML monthly report. The AML checks read the same store,
 * so they come after the batch run.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The month's scoring statistics (MISScoring, from its main) count every issued policy of the
 * month and the refused cases, and the AML monthly list reads the month's prescoring rows.
 */
public class MISScoringTest
{
	@TempDir
	File data;

	/**
	 * Writes an issued policy as a daily row of month 6801 together with its firstissue row
	 * carrying the approved score.
	 */
	static void issued(String policyNo, String applicationNo, String score)
	{
		row("daily256801@cunderwrite", new String[] { "policyType", "O", "policyNo", policyNo, "yymm", "6801", "applicationNo", applicationNo });
		row("firstissue@mstpolicy", new String[] { "policyNo", policyNo, "scoreApproved", score });
	}

	@Test
	void monthCountsEachIssuedPolicyAndTheAMLListFindsItsCases() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		issued("10000001", "WAP000001", "050");
		issued("10000002", "WAP000002", "260");
		// a refused case of the month (reserve 4), and a P row of an earlier run, cleared
		row("prescoring2568@cumis", new String[] { "month", "01", "conclude", "C", "reserve", "4", "score", "120", "yymm", "6801", "applicationNo", "WAP000003" });
		row("prescoring2568@cumis", new String[] { "month", "01", "conclude", "P", "score", "300", "yymm", "6801", "applicationNo", "WAP000009" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "WAP000002", "firstName", "Somchai", "lastName", "Jaidee" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "WAP000003", "firstName", "Sri", "lastName", "Suk" });
		// The child JVM gets the same store through -Dmasic.data and its class path from
		// ModifyQueueDateTest.classPath, and runs in the data directory with its output in out.txt
		// there.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-cp", ModifyQueueDateTest.classPath(), "rte.bl.underwrite.report.MISScoring", "256801");
		pb.directory(data).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		// A nonzero exit status from the batch fails the test.
		assertEquals(0, run(pb));
		String s = "";
		Mrecord m = Masic.opens("misscoring2568@cunderwrite");
		for (boolean ok = m.first(); ok; ok = m.next())
			s += m.get("month") + m.get("type") + " " + Long.parseLong(m.get("lowRiskB")) + Long.parseLong(m.get("highRisk")) + ";";
		assertEquals("01C 10;01P 11;", s);
		assertEquals("WAP000003", aml("2"));
		assertEquals("WAP000002", aml("1"));
	}

	/**
	 * Joins the first column of every row the AML report answers for the month and type, so an
	 * assertion fixes both which applications come back and how many.
	 */
	static String aml(String type)
	{
		Result r = RteHost.run("rte.bl.underwrite.report.RteAMLMonthlyReport", new String[] { "256801", type });
		Vector v = (Vector) r.value();
		String s = "";
		for (int i = 0; i < v.size(); i++)
			s += ((String[]) v.elementAt(i))[0];
		return s;
	}
}
