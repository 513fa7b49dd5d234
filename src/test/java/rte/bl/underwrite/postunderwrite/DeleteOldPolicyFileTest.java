/*
 * Checks deletion in the oldpolicy file of unwpost through hosted jobs. Three rows are inserted,
 * then one delete names a policy and an old policy, and a second names the policy alone. Each
 * lookup key is the policy number followed by the old policy number.
 */
package rte.bl.underwrite.postunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** oldpolicy rows of a policy: {policy, old policy} deletes the row named, a policy alone all its rows. */
public class DeleteOldPolicyFileTest
{
	@TempDir
	File data;

	@Test
	void deletesTheRowNamedThenTheRestOfThePolicy() throws Exception
	{
		// masic.data points the file layer at this test's temporary directory, and is set before
		// any job runs so the jobs and Masic.opens use the same files.
		System.setProperty("masic.data", data.getPath());
		String[][] rows = { { "10000001", "20000001", "6701" }, { "10000001", "20000002", "6701" }, { "10000002", "20000003", "6701" } };
		for (int i = 0; i < rows.length; i++)
			assertEquals(0, RteHost.run("rte.bl.underwrite.postunderwrite.InsertOldPolicyFile", rows[i]).status());
		assertEquals(0, RteHost.run("rte.bl.underwrite.postunderwrite.DeleteOldPolicyFile", new String[] { "10000001", "20000002" }).status());
		Mrecord m = Masic.opens("oldpolicy@unwpost");
		// After the first delete, 10000001 followed by 20000001 gives key 1000000120000001, which
		// must remain, while 1000000120000002 must be gone.
		assertTrue(m.equal("1000000120000001"));
		assertFalse(m.equal("1000000120000002"));
		assertEquals(0, RteHost.run("rte.bl.underwrite.postunderwrite.DeleteOldPolicyFile", "10000001").status());
		m = Masic.opens("oldpolicy@unwpost");
		assertFalse(m.equal("10000001"));
		// Policy 10000002's only row must survive both deletes.
		assertTrue(m.equal("1000000220000003"));
	}
}
