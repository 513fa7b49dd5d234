/*
 * Marks branch 001 as the ADC branch and seeds a fully paid application, its nbapplication row, a
 * bankmovement row whose fax and submit fields are zero, a policy range and a portbook row.
 * ApproveApplication must then refuse with the Thai message and leave the application's policy
 * number as seeded. The property is cleared in finally, so later tests in the same JVM do not see
 * branch 001 as ADC.
 */
package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.time.Duration;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ApproveApplication through the host. */
public class ApproveApplicationTest
{
	@TempDir
	File data;

	// an ADC bank application, paid in full but neither faxed nor in as the original, waits for the original: no policy is issued
	@Test
	void aBankApplicationWithoutTheOriginalIsNotIssued() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This value equals the application's branch, which is what makes the case a bank
		// application.
		System.setProperty("branch.ADC", "001");
		try {
			row("appln6801@cunderwrite", new String[] { "applicationNo", "000000001", "branch", "001", "tempPolicyNo", "T0000001",
				"agent", "01400001", "planCode", "0001", "totalPrem", "1000", "totalPaid", "1000", "policyNo", "00000000" });
			row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "planCode", "0001", "totalPremium", "1000" });
			// faxApp and submitApp are zero-filled, while paymentDate is set.
			row("bankmovement@adc", new String[] { "bankCode", "014", "tempPolicyNo", "T0000001", "faxApp", "00000000",
				"submitApp", "00000000", "paymentDate", "25680110" });
			// The range has a current number the job could issue. The policy-number check below
			// shows that none was taken.
			row("ipolrange@cunderwrite", new String[] { "portBranch", "001", "useFlag", "*", "start", "20000001", "max", "20000999",
				"current", "20000005" });
			row("portbook@cunderwrite", new String[] { "branch", "001", "regionCode", "001", "isRegionBranch", "Y",
				"laserDate", "99999999" });
			// The 20-second preemptive limit keeps a looping approval from hanging the suite.
			Result r = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> RteHost.run("rte.bl.underwrite.urte.ApproveApplication",
				new String[] { "001", "001", "000000001", "6801", "I", "N", "0000001" }));
			assertTrue(r.status() != 0, "approved as " + r.value());
			// The expected text is passed through M.stou before it is compared with the value as a
			// string.
			assertEquals(M.stou("รอใบคำขอฉบับจริง"), String.valueOf(r.value()));
			Mrecord a = Masic.opens("appln6801@cunderwrite");
			assertTrue(a.equal("000000001"));
			assertTrue(M.itis(a.get("policyNo"), '0'), "policy " + a.get("policyNo") + " was issued");
			a.close();
		}
		finally {
			// The property is cleared even when an assertion fails.
			System.clearProperty("branch.ADC");
		}
	}
}
