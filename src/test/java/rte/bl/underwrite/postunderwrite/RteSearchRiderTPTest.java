package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.M;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchRiderTP answers whether a policy can still be offered the TP rider its plan allows. */
public class RteSearchRiderTPTest
{
	@TempDir
	File data;

	// an industrial policy whose plan allows TP and that has no TP rider yet is offered it
	@Test
	void industrialPolicyIsLookedUpInItsOwnMaster()
	{
		System.setProperty("masic.data", data.getPath());
		// The rider-type value goes through M.stou before it is stored with plan I001.
		row("planspec@insure", new String[] { "planCode", "I001", "riderType", M.stou("\u00b7\u00be") });
		insure.PlanSpec.resetPlan();
		// The policy has only an indmast row and no ordmast row, so a TRUE answer shows the
		// industrial master was read.
		row("indmast@mstpolicy", new String[] { "policyNo", "22345678", "planCode", "I001" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.RteSearchRiderTP", "22345678");
		// Reset again so this directory's plan spec does not reach later tests.
		insure.PlanSpec.resetPlan();
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(Boolean.TRUE, r.value());
	}
}
