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
		// The daily table month 255208 matches yymm 5208; there is no job 83 row for the policy.
		row("daily255208@cunderwrite", new String[] { "regionCode", "009", "policyType", "I", "policyDate", "14", "policyNo", "20000001", "yymm", "5208", "applicationNo", "A52080001" });
		// The console helper of PaddedCompareBatchTest captures what the batch prints.
		String out = PaddedCompareBatchTest.console(() -> List148.main(new String[0]));
		assertTrue(out.contains("pol = 20000001"), out);
	}

	// ProjectPhoneAgent: two old policies of one group, one with a mobile (age 45), one without (age 35), are both counted
	@Test
	void projectPhoneAgentCountsEachPolicyOfAGroup() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 2; i++) {
			row("ordmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "planCode", "WL", "policyStatus1", "I", "nameID", "N" + i, "contactAddressID", "AD" + i, "effectiveDate", "25500101", "sum", "100000" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
			// Birth year is this year minus 45 or 35, on January 1, so the ages hold whenever the
			// test runs.
			row("person@mstperson", new String[] { "personID", "P" + i, "referenceID", "310000000000" + i, "sex", "M", "birthDate", (Integer.parseInt(utility.support.DateInfo.sysDate().substring(0, 4)) - (i == 1 ? 45 : 35)) + "0101" });
			row("address@mstperson", new String[] { "addressID", "AD" + i, "tumbon", "100101" });
		}
		// Only AD1 has a mobile phone.
		row("telephone@mstperson", new String[] { "addressID", "AD1", "phoneType", "M", "phoneNo", "0811111111" });
		File csv = new File("ProjectPhoneAgentOAA.csv");
		ProjectPhoneAgent.main(new String[0]);
		String[] col = PaddedCompareBatchTest.read(csv).trim().split(":");
		// Columns 9 and 16 are padded counts, so they are trimmed and parsed; each holds one
		// policy.
		assertEquals("1|1", Integer.parseInt(col[9].trim()) + "|" + Integer.parseInt(col[16].trim()));
	}
}
