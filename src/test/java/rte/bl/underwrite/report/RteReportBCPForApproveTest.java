/*
 * Runs RteReportBCPForApprove through RteHost for a January period and checks the section column
 * of its first returned row. The daily row points through yymm and applicationNo to the
 * application, and its underwriter field selects one of two employee rows.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each policy of the period shows its application underwriter's name and section (employee key 0 employeeNo). */
public class RteReportBCPForApproveTest
{
	@TempDir
	File data;

	@Test
	void showsTheUnderwritersSection() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256801@cunderwrite", new String[] { "regionCode", "1", "policyType", "O", "policyDate", "15", "policyNo", "10000001",
				"yymm", "6801", "applicationNo", "000000001" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "underwriter", "E000001" });
		// There are two employees, so the section must come from the one matching underwriter
		// E000001, not from the first row read.
		row("employee@cunderwrite", new String[] { "employeeNo", "E000000", "firstName", "Other", "section", "S000" });
		row("employee@cunderwrite", new String[] { "employeeNo", "E000001", "firstName", "Somsri", "section", "S001" });
		Result rs = RteHost.run("rte.bl.underwrite.report.RteReportBCPForApprove", new String[] { "25680101", "25680131" });
		String[] r = (String[]) ((Vector) rs.value()).elementAt(0);
		// Column 15 of the row holds the section, and S001 belongs to E000001.
		assertEquals("S001", r[15]);
	}
}
