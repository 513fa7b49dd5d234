/*
 * Runs UpdatePolicyDate on a key file that names an application missing from workreins. It checks
 * that the one row present keeps its date.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdatePolicyDate (its main) moves the policy date of each listed reinsurance work row to May. */
public class UpdatePolicyDateTest
{
	@TempDir
	File data;

	@Test
	void applicationNotOnFileLeavesTheNextOneAlone() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("workreins@cunderwrite", new String[] { "applicationNo", "A00000002", "policyDate", "25670115" });
		File f = new File(data, "keys.txt");
		// A00000001 has no workreins row; the only row is A00000002.
		write(f, "A00000001\n");
		UpdatePolicyDate.main(new String[] { f.getPath() });
		Mrecord w = Masic.opens("workreins@cunderwrite");
		w.first();
		// An unchanged 25670115 shows the failed lookup did not update the row after it.
		assertEquals("25670115", w.get("policyDate"));
	}
}
