import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Batch programs of the default package that walk a key, from their main. */
public class DefaultPackageWalksTest
{
	@TempDir
	File data;

	// List148: an industrial policy of day 14 with no job 83 is listed, the daily file read on its policyDate key
	@Test
	void list148ListsADayPolicyWithoutJob83() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily255208@cunderwrite", new String[] { "regionCode", "009", "policyType", "I", "policyDate", "14", "policyNo", "20000001", "yymm", "5208", "applicationNo", "A52080001" });
		String out = PaddedCompareBatchTest.console(() -> List148.main(new String[0]));
		assertTrue(out.contains("pol = 20000001"), out);
	}
}
