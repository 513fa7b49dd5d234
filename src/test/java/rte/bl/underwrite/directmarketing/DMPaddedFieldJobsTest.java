package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Direct marketing jobs that split or compare a padded field: they take it trimmed. */
public class DMPaddedFieldJobsTest
{
	@TempDir
	File data;

	// DM2605 (its main): each name holding two in-force 9 policies gets its two lines
	@Test
	void dm2605WritesEveryNameGroup() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		for (int i = 1; i <= 4; i++)
			row("ordmast@mstpolicy", new String[] { "policyNo", "9000000" + i, "nameID", "N" + (i + 1) / 2, "policyStatus1", "I", "contactAddressID", "A1" });
		for (int i = 1; i <= 2; i++) {
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i, "firstName", "NAME" + i });
			row("person@mstperson", new String[] { "personID", "P" + i });
		}
		row("address@mstperson", new String[] { "addressID", "A1" });
		new File("/logfile/underwrite").mkdirs();
		File out = new File("/logfile/underwrite/DM2605_2.csv");
		try {
			DM2605.main(new String[0]);
			assertEquals(5, Files.readAllLines(out.toPath()).size());
		} finally {
			out.delete();
		}
	}
}
