package rte.bl.underwrite.product;

import static manit.TestData.row;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The application list names each row's plan code from the catalogs. */
public class AppPolicyPlanNameTest
{
	@TempDir
	File data;

	/** A code that the plan catalog lacks is a rider code: the row shows the rider's full name. */
	@Test
	void riderCodeShowsTheRidersFullName() throws Exception
	{
		// Tables are read from the temp dir, so this is set before any row is written.
		System.setProperty("masic.data", data.getPath());
		row("brafile@commontable", new String[] { "branch", "001", "branchName", "Bangkok" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "caseOwnerBranch", "001", "salesID", "S000000001",
			"payDate", "25670105", "policyNo", "00000000", "planCode", "HCR1", "applicationNo", "A00000001", "applicationStatus", "N" });
		row("riderspec@insure", new String[] { "riderType", "HCR1", "name", "HC 1", "fullName", "Health Care 1" });
		// Drop the cached catalogs so the rows just written are seen; HCR1 is only in the rider
		// catalog.
		insure.PlanSpec.resetPlan();
		insure.RiderSpec.resetRider();
		// main writes its report here, named by branch and date range and outside the temp dir, so
		// finally removes it.
		File out = new File("/tmp/file_app_policy_001_25670101_25670131.txt");
		try {
			RteSearchAppPolicy.main(new String[] { "0", "0", "0", "0", "HCR1", "001", "S000000001", "0", "25670101", "25670131" });
			String s = new String(Files.readAllBytes(out.toPath()), "TIS-620");
			assertTrue(s.contains("!HCR1!Health Care 1!"), s);
		}
		finally {
			out.delete();
			// Reset again so the HCR1 rider does not stay cached for later tests.
			insure.RiderSpec.resetRider();
		}
	}
}
