package rte.bl.underwrite.medinform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import insure.RiderSpec;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.underwrite.queue.InsertQueueProcessTest;

/** MdSum: the medical sum of an application counts the insured's policies as the masters mark them (M or N). */
public class MdSumTest
{
	@TempDir
	File data;

	@Test
	void medicalSumCountsAPolicyMarkedM()
	{
		// The shared fixture holds application A00000001 on plan P001.
		InsertQueueProcessTest.application(data, "P001", "");
		Result r = RteHost.run("rte.bl.underwrite.medinform.MdSum", new String[] { "6912", "A00000001" });
		// 500000 of the application and 100000 of the policy; 500000 when only medical "Y" counted
		assertEquals("600000", ((String[]) r.value())[0], String.valueOf(r.value()));
	}

	// its second figure (entry 3, tr) sums the TR riders in force of the history policy and of the application
	@Test
	void trSumCountsThePolicysAndTheApplicationsRiders()
	{
		InsertQueueProcessTest.application(data, "P001", "");
		row("riderspec@insure", new String[] { "riderType", "TR", "groups", "Tr" });
		// The rider groups are reset before and after, so the TR row neither is missed here nor
		// leaks into other tests.
		RiderSpec.resetRider();
		row("rider@mstpolicy", new String[] { "policyNo", "00000123", "riderType", "TR", "riderStatus", "N", "riderSum", "50000" });
		row("hrid6912@cunderwrite", new String[] { "applicationNo", "A00000001", "riderType", "TR", "status", "N", "sum", "20000" });
		Result r = RteHost.run("rte.bl.underwrite.medinform.MdSum", new String[] { "6912", "A00000001" });
		RiderSpec.resetRider();
		// 50000 from the policy plus 20000 from the application.
		assertEquals("70000", ((String[]) r.value())[1], String.valueOf(r.value()));
	}
}
