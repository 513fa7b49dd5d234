package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReportPlanCode (its main) for the agent channel: a sheet for each plan, one row a department with its count. */
public class ReportPlanCodeTest
{
	@TempDir
	File data;

	// an agent whose own structure row sits right under department N0230 is counted in department 23
	@Test
	void agentDirectlyUnderTheDepartmentCountsThere() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Called before the planspec rows are written, so the plans read are this test's three.
		insure.PlanSpec.resetPlan();
		for (int i = 1; i <= 3; i++)
			row("planspec@insure", new String[] { "planCode", "TE0" + i, "issueDate", "25670101" });
		row("daily256701@cunderwrite", new String[] { "policyNo", "10000001", "policyDate", "25670110", "planCode", "TE01", "agent", "00000001",
			"lifeSum", "100000", "totalPremium", "1200" });
		row("person@sales", new String[] { "salesID", "S1", "personID", "00000001" });
		row("struct@sales", new String[] { "strid", "B0001", "salesID", "S1", "parentStrid", "N0230" });
		// The workbook is named after the first argument, A1.
		File out = new File("A1.xls");
		try {
			ReportPlanCode.main(new String[] { "A1", "25670131" });
			jxl.Sheet s = jxl.Workbook.getWorkbook(out).getSheet("TE01");
			// jxl takes the column first, then the row, so this is column 0 of the fifth row.
			String dep = s.getCell(0, 4).getContents();
			assertTrue(dep.endsWith("23"), dep);
		} finally {
			out.delete();
		}
	}
}
