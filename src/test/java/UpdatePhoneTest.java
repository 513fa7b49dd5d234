/*
 * Runs UpdatePhone on a pipe-separated phone list against one name in dmlistname2555, then reads
 * the not-updated file.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.TestData;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdatePhone writes each line whose name is on no dmlistname table to <file>_notUpdate.csv, a line each (:57). */
public class UpdatePhoneTest
{
	@TempDir
	File data;

	@Test
	void eachLineNotUpdatedIsALine() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("dmlistname2555@rptcunw", new String[] { "firstName", "SOMCHAI", "lastName", "RAKDEE" });
		// The output must contain neither the header line nor the SOMCHAI RAKDEE line.
		TestData.write(new File(data, "phone.csv"), "first|last|phone\nSOMCHAI|RAKDEE|0811111111\nMALEE|JAIDEE|0822222222\nANAN|SUKSAN|0833333333\n");
		// The path is given without .csv. The program reads phone.csv and writes
		// phone_notUpdate.csv beside it.
		UpdatePhone.main(new String[] { new File(data, "phone").getPath() });
		// The output holds the two unmatched lines in input order, each ending in a plain newline.
		assertEquals("MALEE|JAIDEE|0822222222\nANAN|SUKSAN|0833333333\n",
			new String(Files.readAllBytes(new File(data, "phone_notUpdate.csv").toPath()), "UTF-8"));
	}
}
