package rte.bl.underwrite.scoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** The underwriters' productivity index from January to the given month, less the leave taken in those months. */
public class RteSearchIndexTest
{
	@TempDir
	File data;

	@Test
	void leaveOfEveryMonthIsDeducted() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "0000001", "position", "P1", "class", "1" });
		// Only March has a productivity row, but the index spreads it over all three months from
		// January.
		row("mispre_productivity256703@cunderwrite", new String[] { "employee", "00000001", "score", "90" });
		// five days in January and five in February: ten days, half a month off the two months before March
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25670105", "ddhhmm", "050000" });
		row("leave2567@cunderwrite", new String[] { "employeeNo", "0000001", "startDate", "25670205", "ddhhmm", "050000" });
		Result r = RteHost.run("rte.bl.underwrite.scoring.RteSearchIndex", new String[] { "all", "256703" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		TempFile t = (TempFile) r.value();
		// One row per employee; this one must exist.
		assertTrue(t.first());
		// product 90 over 3 months is 30.0 a month, over 1.5 working months 20.0
		assertEquals(20.0, Double.parseDouble(t.get("index").trim()));
	}
}
