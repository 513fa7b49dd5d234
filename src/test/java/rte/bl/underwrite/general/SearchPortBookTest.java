/*
 * Seeds three branches of region R01, department rows for two of them and an empty responsibility
 * file. It then runs SearchPortBook for function A, branch 001 and employee 0000001 and lists the
 * responsibility rows written.
 */
package rte.bl.underwrite.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchPortBook gives each listed branch of the region its own responsibility row, with or without a department (:134, :143). */
public class SearchPortBookTest
{
	@TempDir
	File data;

	@Test
	void eachListedBranchGetsItsRow() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "R01", "isRegionBranch", "Y" });
		row("portbook@cunderwrite", new String[] { "branch", "002", "regionCode", "R01", "isRegionBranch", "N" });
		row("portbook@cunderwrite", new String[] { "branch", "003", "regionCode", "R01", "isRegionBranch", "N" });
		row("depart@cunderwrite", new String[] { "code", "001", "departName", "HEAD" });
		row("depart@cunderwrite", new String[] { "code", "002", "departName", "NORTH" });
		// The file is written empty, so every row found afterwards comes from this run.
		TestData.write(new File(data, "cunderwrite/responsibility.dat"), "");
		Result r = RteHost.run("rte.bl.underwrite.general.SearchPortBook", new Object[] { new String[] { "A", "001", "0000001" } });
		assertEquals(1, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("responsibility@cunderwrite");
		String rows = "";
		for (boolean ok = m.first(); ok; ok = m.next())
			rows += m.get("function") + m.get("branchCode") + m.get("employeeID") + " ";
		// Each row reads as function, branch and employee run together. Branch 001, the one passed
		// in, gets no row; 003 has no department row and still gets one.
		assertEquals("A0020000001 A0030000001 ", rows);
	}
}
