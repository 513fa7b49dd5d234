/*
 * Seeds an application, refuse and cancel-refuse rows, a policy master row and a free-look row,
 * all tied to sales ID S000000001 and old code B0000001. It runs ChangeCodeB with the old code,
 * the new code and a Vector of sales IDs, then reads the first row of each table to check for the
 * new code.
 */
package rte.bl.underwrite.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ChangeCodeB through the host: an agent-code change reaches the refuse, cancel-refuse and free-look rows of the agent. */
public class ChangeCodeBTest
{
	@TempDir
	File data;

	@Test
	void theNewCodeReplacesTheOldOneInRefuseCancelAndFreeLookRows() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// The application links the sales ID to application 000000123, which is the referenceNo of
		// the refuse and cancel-refuse rows.
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000001", "yymm", "6701",
				"applicationNo", "000000123", "policyNo", "00000000" });
		row("refuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700001", "referenceNo", "000000123", "unitCode", "B0000001",
				"divisionCode", "B0000001" });
		row("cancelrefuse@cunderwrite", new String[] { "flag", "1", "refuseId", "6700002", "referenceNo", "000000123", "unitCode", "B0000001",
				"divisionCode", "B0000001" });
		// policyNo 10000001 links the sales ID, through ordmast, to the free-look row.
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "salesID", "S000000001" });
		row("freelook@cunderwrite", new String[] { "policyNo", "10000001", "agentCode", "B0000001" });
		Vector sales = new Vector();
		sales.add("S000000001");
		// The arguments are the old code, the new code and a Vector holding the one sales ID whose
		// rows should change.
		Result r = RteHost.run("rte.bl.underwrite.application.ChangeCodeB", new Object[] { "B0000001", "B0000002", sales });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("refuse@cunderwrite");
		m.first();
		// The concatenation checks both unit and division codes at once; each is 8 characters, so
		// no padding appears between them.
		assertEquals("B0000002B0000002", m.get("unitCode") + m.get("divisionCode"));
		m = Masic.opens("cancelrefuse@cunderwrite");
		m.first();
		assertEquals("B0000002B0000002", m.get("unitCode") + m.get("divisionCode"));
		m = Masic.opens("freelook@cunderwrite");
		m.first();
		assertEquals("B0000002", m.get("agentCode"));
	}
}
