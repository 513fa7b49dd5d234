package rte.bl.underwrite.laser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TskPending: the pending print counts of a branch, run through the host. */
public class TskPendingTest
{
	@TempDir
	File data;

	@BeforeEach
	void queue()
	{
		// Every test starts with one queue row of type O for branch 081 in yymm 6801.
		System.setProperty("masic.data", data.getPath());
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "6801", "applicationNo", "A00000001", "policyNo", "10000001", "branch", "081", "policyType", "O", "waterMark", "1", "plainPaper", "0", "ownerCard", "0" });
	}

	@AfterEach
	void noAdc()
	{
		// System properties last for the whole JVM, so branch.ADC is cleared and cannot reach
		// later tests.
		System.clearProperty("branch.ADC");
	}

	// an SMC request for an ADC branch counts the rows of agents of that branch
	@Test
	void smcOfAnAdcBranchMatchesItsAgents()
	{
		// Names branch 081 as an ADC branch for this test alone.
		System.setProperty("branch.ADC", "081");
		// The agent code's first three characters are the branch code 081.
		row("appln6801@cunderwrite", new String[] { "applicationNo", "A00000001", "policyNo", "10000001", "agent", "08100001" });
		// SMC comes before the branch code in the request.
		Result r = RteHost.run("rte.bl.underwrite.laser.TskPending", "SMC081");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((int[][]) r.value())[0][0]);
	}

	// a queue row of a policy type findX does not know is left out, the others still counted
	@Test
	void unknownPolicyTypeIsNotCounted()
	{
		// Same branch, but of type X; the expected count stays 1, from the type O row alone.
		row("laser_printqueue@cunderwrite", new String[] { "yymm", "6801", "applicationNo", "A00000002", "policyNo", "10000002", "branch", "081", "policyType", "X", "waterMark", "1", "plainPaper", "0", "ownerCard", "0" });
		Result r = RteHost.run("rte.bl.underwrite.laser.TskPending", "081");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((int[][]) r.value())[0][0]);
	}
}
