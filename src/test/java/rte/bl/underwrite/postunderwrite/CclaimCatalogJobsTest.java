/*
 * Runs GetExcinsur for one policy and flattens each returned entry into "rider date wording;".
 * This checks that every excluded rider of the policy is listed with the wording of its exclusion
 * row.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs on the cclaim exclusion tables: a policy's excluded riders with their wording. */
public class CclaimCatalogJobsTest
{
	@TempDir
	File data;

	@Test
	void everyExcludedRiderOfThePolicyIsListed()
	{
		System.setProperty("masic.data", data.getPath());
		// Two excluded riders, HB and ME, share the same dependent (I, 1) and renewal date. Both
		// should pick up the one excinsur row.
		for (String rider : new String[] { "HB", "ME" })
			row("excrider@cclaim", new String[] { "policyNo", "P0000001", "dependentType", "I", "dependentSequence", "1",
					"renewalDate", "25670101", "riderType", rider });
		// One excinsur row holds two wording fields. Only detail1 ("knee") is expected in the
		// output.
		row("excinsur@cclaim", new String[] { "policyNo", "P0000001", "dependentType", "I", "dependentSequence", "1",
				"renewalDate", "25670101", "detail1", "knee", "detail2", "back" });
		Result r = RteHost.run("rte.bl.underwrite.postunderwrite.GetExcinsur", "P0000001");
		Vector v = (Vector) r.value();
		String got = "";
		for (int i = 0; i < v.size(); i++) {
			String[] e = (String[]) v.elementAt(i);
			// Elements 0 and 2 are trimmed and element 1 is not, so the renewal date must come
			// back exactly eight characters long.
			got += e[0].trim() + " " + e[1] + " " + e[2].trim() + ";";
		}
		// Two riders times one wording row gives two entries, in rider order HB then ME.
		assertEquals("HB 25670101 knee;ME 25670101 knee;", got);
	}
}
