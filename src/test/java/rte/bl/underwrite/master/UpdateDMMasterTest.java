/*
 * Seeds an industrial plan, a direct-marketing application filed under 6701 and an existing
 * indmast row with branch 001. It then runs UpdateDMMaster for that application and checks that
 * the master now carries the application's branch, 081.
 */
package rte.bl.underwrite.master;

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

/** UpdateDMMaster: the transaction run of UpdateDirectMarketingMaster for one application. */
public class UpdateDMMasterTest
{
	@TempDir
	File data;

	// the industrial master of an issued application takes the application's edited fields
	@Test
	void industrialMasterIsUpdated()
	{
		// With no @BeforeEach, the property is set here. It must come before the row() calls so
		// that they write into the temporary directory.
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", "IA1", "policyType", "I" });
		insure.PlanSpec.resetPlan();
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "740000001", "policyNo", "74000001", "planCode", "IA1",
			"branch", "081", "effectiveDate", "25670110", "lifeSum", "50000", "lifePremium", "200", "rpNo", "R00000000001",
			"insuredAge", "30", "dueDate", "25670210" });
		row("indmast@mstpolicy", new String[] { "policyNo", "74000001", "branch", "001", "planCode", "IA1" });
		// The second argument, 6701, matches the suffix of the dmapplication6701 file the
		// application was written to.
		Result r = RteHost.run("rte.bl.underwrite.master.UpdateDMMaster", new String[] { "740000001", "6701" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Mrecord m = Masic.opens("indmast@mstpolicy");
		assertTrue(m.equal("74000001"));
		// Branch 001 from the master has been replaced by 081 from the application.
		assertEquals("081", m.get("branch"));
	}
}
