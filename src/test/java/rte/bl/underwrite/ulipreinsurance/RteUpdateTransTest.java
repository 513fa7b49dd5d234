/*
 * Runs RteUpdateTrans for 202402 through the host, each time with a process row that has alter,
 * trans and terminate at 1. The first test checks the insured's row in ulip_name. The second also
 * seeds a January 2024 ulip_trans row with the same id_no, and checks the retention and ceded
 * amounts on the February row.
 */
package rte.bl.underwrite.ulipreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteUpdateTrans: the month's unit-linked reinsurance run. */
public class RteUpdateTransTest
{
	@TempDir
	File data;

	// a ceded policy's insured is named in ulip_name by first and last name, one blank between
	@Test
	void cededInsuredNamedByFirstAndLastName()
	{
		System.setProperty("masic.data", data.getPath());
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202402", "alter", "1", "trans", "1", "terminate", "1" });
		row("ulip_trans202402@reinsurance", new String[] { "policy_no", "U0000001", "id_no", "1234567890123", "plan_code", "UA01",
			"reinsure_status", "R", "policy_status", "I", "effective_date", "25670101", "start_date", "25670101", "issue_date", "25670101",
			"end_date", "25770101" });
		// The policy's nameID N1 leads to the name@mstperson row that holds the first and last
		// name.
		row("unitlink@unitlink", new String[] { "policyNo", "U0000001", "nameID", "N1" });
		row("name@mstperson", new String[] { "nameID", "N1", "firstName", "Somchai", "lastName", "Jaidee" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteUpdateTrans", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord n = Masic.opens("ulip_name@reinsurance");
		assertTrue(n.equal("1234567890123"));
		assertEquals("Somchai Jaidee", n.get("name").trim());
	}

	// prior retention of the insured (last month's, on another policy) over the limit: nothing is
	// kept and the ceded amount is the whole NAR
	@Test
	void priorRetentionOverTheLimitKeepsNothingAndCedesTheNar()
	{
		System.setProperty("masic.data", data.getPath());
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202402", "alter", "1", "trans", "1", "terminate", "1" });
		// The earlier row sits in the previous month's table 202401, on another policy U0000001,
		// with the same id_no and 4000000.00 retained.
		row("ulip_trans202401@reinsurance", new String[] { "policy_no", "U0000001", "id_no", "1234567890123", "plan_code", "UA02",
			"policy_status", "I", "effective_date", "25650115", "retention_amt", "4000000.00" });
		// rpp_sum 2000000 is the only sum on the new policy U0000002, and it is the figure
		// expected back as the ceded amount.
		row("ulip_trans202402@reinsurance", new String[] { "policy_no", "U0000002", "id_no", "1234567890123", "plan_code", "UA02",
			"reinsure_status", "R", "policy_status", "I", "effective_date", "25670101", "start_date", "25670101", "issue_date", "25670101",
			"end_date", "25770101", "rpp_sum", "2000000" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteUpdateTrans", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		assertTrue(t.equal("U0000002"));
		// The two amounts are trimmed and joined with one blank, so retention 0.00 and reinsured
		// 2000000.00 read "0.00 2000000.00".
		assertEquals("0.00 2000000.00", t.get("retention_amt").trim() + " " + t.get("reinsure_amt").trim());
	}
}
