package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SearchNewPremiumByIT (through the host) sums the new-business receipts of a channel. */
public class SearchNewPremiumByITTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// a policy is summed for its own plan only, not once for every tax plan searched
	@Test
	void aPolicyIsSummedForItsOwnPlan() throws Exception
	{
		// the job reads its PA list at this fixed path and stops (-1) when it is missing: write it only
		// where there is none, and take away the file and every folder made for it
		File pa = new File("/g/rte/bl/underwrite/directmarketing/PA.txt");
		// Skipped when a PA list already exists at this path, so a real one is never overwritten
		// or deleted.
		assumeFalse(pa.exists());
		Vector made = new Vector();
		// Collects every absent folder from the deepest up, so the finally block can delete them
		// child before parent.
		for (File d = pa.getParentFile(); !d.exists(); d = d.getParentFile())
			made.addElement(d);
		insure.PlanSpec.resetPlan();
		// Two tax plans are searched; the DT policy must not also be summed under DU.
		System.setProperty("dm.taxPlan", "DT,DU");
		row("dmapplication6701@unwmarkettrans", new String[] { "policyNo", "90000001", "planCode", "DT", "effectiveDate", "25670115" });
		row("ordmast@thailife", new String[] { "policyNo", "90000001", "policyStatus", "I" });
		row("dmmaster@unwmarketmaster", new String[] { "policyNo", "90000001", "channelCode", "901" });
		row("orctrl@receipt", new String[] { "rpNo", "R0000001", "policyNo", "90000001", "payPeriod", "0101", "payDate", "25670115", "premium", "4200" });
		try {
			// mkdirs returns false when the folder already exists, hence the isDirectory check.
			// The test is skipped if the folder cannot be made.
			assumeTrue(pa.getParentFile().mkdirs() || pa.getParentFile().isDirectory());
			// The list names a different policy (99999999), so the test policy is not on it.
			Files.write(pa.toPath(), "99999999\n".getBytes());
			Result r = RteHost.run("rte.bl.underwrite.directmarketing.SearchNewPremiumByIT", new String[] { "256701", "256712", "901", "0" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			// 4200 is counted once; summing under both tax plans would give 8400.
			assertEquals("4200", ((String[]) ((Vector) r.value()).elementAt(0))[1]);
		}
		finally {
			pa.delete();
			for (int i = 0; i < made.size(); i++)
				((File) made.elementAt(i)).delete();
			// The property is cleared before DMUtility and the plan catalog are rebuilt, so later
			// tests do not keep DT,DU.
			System.clearProperty("dm.taxPlan");
			new utility.underwrite.DMUtility();
			insure.PlanSpec.resetPlan();
		}
	}
}
