package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadReportBank799ByDay: the day's bank plan applications, one row each. */
public class ReadReportBank799ByDayTest
{
	@TempDir
	File data;

	@Test
	void insuredJoinsTrimmedNames()
	{
		System.setProperty("masic.data", data.getPath());
		// The branch 799 and the record date equal to the run's first argument are what let this
		// application be picked.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "799", "recordDate", "25570508",
			"planCode", "BI01" });
		row("nbinsured@cbranch", new String[] { "tempPolicyNo", "T0000001", "firstName", "Malee", "lastName", "Dee" });
		// The second argument is left empty.
		Result r = RteHost.run("rte.bl.underwrite.newmis.ReadReportBank799ByDay", new String[] { "25570508", "" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		String[] row = (String[]) ((Vector) r.value()).elementAt(0);
		// The name column is padded, so it is trimmed before comparing.
		assertEquals("Malee Dee", row[3].trim());
	}
}
