package rte.bl.underwrite.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchStructAgent through the host lists the policies sold under an agent's structure over a span of months. */
public class RteSearchStructAgentTest
{
	@TempDir
	File data;

	/**
	 * In 6702 the agent heads B1; in 6701 he has no structure row, but a seller sits under B1 then:
	 * that seller's policy is listed.
	 */
	@Test
	void sellerUnderALowerUnitOfAnEarlierMonthIsFound()
	{
		System.setProperty("masic.data", data.getPath());
		row("person@sales", new String[] { "salesID", "S000000001", "personID", "P0000001" });
		row("str6702@sales", new String[] { "strid", "A1", "salesID", "S000000001", "parentStrid", "X" });
		row("str6702@sales", new String[] { "strid", "B1", "salesID", "S000000002", "parentStrid", "A1" });
		row("str6701@sales", new String[] { "strid", "C1", "salesID", "S000000003", "parentStrid", "B1" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "salesID", "S000000003", "tabianLapseFlag", "N",
			"payDate", "25670115", "policyNo", "00000123" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000123", "planCode", "AB", "salesID", "S000000003",
			"effectiveDate", "25670115", "policyStatusDate1", "25670115", "payDate", "25670115" });
		Result r = RteHost.run("rte.bl.underwrite.report.RteSearchStructAgent", new String[] { "P0000001", "25670101", "25670228", "O" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		assertEquals("00000123", ((String[]) v.elementAt(0))[0]);
	}
}
