/*
 * Seeds a person with ID 3100100000001, a name row and an ordinary policy with two current and two
 * old statuses, each with its date. It writes a one-line list for that ID, runs LoadDataTest's
 * main with the list path, and reads the policy's backupstatus row. The checks show what the
 * backup keeps of each status pair.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch LoadDataTest flags the live policies of each listed ID card holder "N" and keeps their statuses in a backup row. */
public class LoadDataTestTest
{
	@TempDir
	File data;

	@Test
	void backupRowKeepsTheEarlierOldStatuses() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("person@mstperson", new String[] { "personID", "P0000001", "referenceID", "3100100000001" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "P0000001", "firstName", "Somchai", "lastName", "Dee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000000000001",
			"policyStatus1", "I", "policyStatusDate1", "25600101", "policyStatus2", "A", "policyStatusDate2", "25600102",
			"oldPolicyStatus1", "E", "oldPolicyStatusDate1", "25590101", "oldPolicyStatus2", "B", "oldPolicyStatusDate2", "25590102" });
		File list = new File(data, "list.txt");
		// Comma-separated fields: the ID, an eight-digit value, the first and last name matching
		// the seeded name row, and a last field of 1.
		Files.write(list.toPath(), "3100100000001,25300101,Somchai,Dee,1\n".getBytes());
		// The list path is the only argument.
		LoadDataTest.main(new String[] { list.getPath() });
		Mrecord backup = Masic.opens("backupstatus@amlo");
		assertTrue(backup.equal("10000001"));
		assertEquals("I25600101E25590101", backup.get("policyStatus1") + backup.get("policyStatusDate1")
			+ backup.get("oldPolicyStatus1") + backup.get("oldPolicyStatusDate1"));
		// The second old pair B and 25590102 must also be kept as seeded.
		assertEquals("B25590102", backup.get("oldPolicyStatus2") + backup.get("oldPolicyStatusDate2"));
	}
}
