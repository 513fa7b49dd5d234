package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs that revert an endorsement of a policy, run through the host. */
public class RteRevertEndorsedJobsTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("rundate", "25670310");
	}

	@AfterEach
	void today()
	{
		System.clearProperty("rundate");
	}

	/** An industrial policy's endorsement of 10 March 2567 with its alnmbn row; the job's answer. */
	Result revertIndustrial(String job)
	{
		row("endorsed@cunderwrite", new String[] { "policyNo", "22345678", "endorseNo", "000001", "endorseDate", "25670310" });
		row("endorsedname@cunderwrite", new String[] { "policyNo", "22345678", "endorseNo", "000001" });
		row("postunderwrt@cunderwrite", new String[] { "policyNo", "22345678", "receiveDate", "25670301", "jobNo", "11", "typeOfPolicy", "I" });
		row("alnmbn25670315@srvservice", new String[] { "policyType", "I", "policyNo", "22345678", "inputDate", "25670310", "personType", "P" });
		row("alname25670315@srvservice", new String[] { "policyNo", "22345678", "inputDate", "25670310", "personType", "P", "sequence", "01" });
		return RteHost.run("rte.bl.underwrite.postunderwrite." + job, new String[] { "22345678", "000001", "0000123" });
	}

	// RteRevertEndorsedNameJob finds the alnmbn row of an industrial policy under its policy type
	@Test
	void industrialNameRevertFindsItsAlnmbnRow()
	{
		Result r = revertIndustrial("RteRevertEndorsedNameJob");
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}

	// RteRevertEndorsedBenefitJob the same
	@Test
	void industrialBenefitRevertFindsItsAlnmbnRow()
	{
		Result r = revertIndustrial("RteRevertEndorsedBenefitJob");
		assertEquals(0, r.status(), String.valueOf(r.value()));
	}
}
