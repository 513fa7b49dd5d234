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

/** RteUpdateAlter: the month's alteration cards of the unit-linked policies. */
public class RteUpdateAlterTest
{
	@TempDir
	File data;

	// a policy new this month (no ulip_trans row last month) whose mode changed gets its card and is marked altered
	@Test
	void newPolicyWithAModeChangeIsMarkedAltered()
	{
		System.setProperty("masic.data", data.getPath());
		row("ulip_process@reinsurance", new String[] { "yyyymm", "202402", "trans", "1", "alter", "0" });
		row("ulip_trans202402@reinsurance", new String[] { "policy_no", "U0000001", "reinsure_status", "R", "mode", "0",
			"start_date", "20240201" });
		// The file name carries day 30 even though February is shorter, and the job has to find
		// the file under that name.
		row("aluliptrn25670230@unitlink", new String[] { "policyType", "L", "policyNo", "U0000001", "transactionDate", "25670215",
			"newMode", "0", "oldMode", "1" });
		Result r = RteHost.run("rte.bl.underwrite.ulipreinsurance.RteUpdateAlter", "202402");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord a = Masic.opens("ulip_alter@reinsurance");
		// The alter key is the month, the policy number and "CM", the code this change from mode 1
		// to mode 0 produces.
		assertTrue(a.equal("202402U0000001CM"));
		Mrecord t = Masic.opens("ulip_trans202402@reinsurance");
		assertTrue(t.equal("U0000001"));
		// Being marked altered turns reinsure_status from R into A.
		assertEquals("A", t.get("reinsure_status"));
	}
}
