/*
 * Seeds a pre-underwriting row and an appln6801 application for underwriter E000001. It then moves
 * application 000000001 to E000002 through RteHost, with month 6801 and a one-line remark Vector,
 * and checks the transactionapp row written for the move.
 */
package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A moved case logs its remark in transactionapp under the new underwriter and the month. */
public class RteMoveCaseTest
{
	@TempDir
	File data;

	@Test
	void remarkIsLoggedUnderTheNewUnderwriter() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("preunderwrt@cunderwrite", new String[] { "employeeID", "E000001", "applicationNo", "000000001", "inYYMM", "256801" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "underwriter", "E000001" });
		Vector remark = new Vector();
		remark.add("moved");
		// The arguments are the application number, the current underwriter, the new underwriter,
		// yymm and the remark lines, passed as one Object array.
		Result rs = RteHost.run("rte.bl.underwrite.report.RteMoveCase", new Object[] { "000000001", "E000001", "E000002", "6801", remark });
		assertEquals(0, rs.status(), String.valueOf(rs.value()));
		Mrecord t = Masic.opens("transactionapp@cunderwrite");
		assertTrue(t.equal("000000001"));
		assertEquals("E000002", t.get("employeeID").trim());
		assertEquals("6801", t.get("yymm"));
	}
}
