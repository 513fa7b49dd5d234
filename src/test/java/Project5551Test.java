/*
 * Runs Project5551 for month 256801 with one daily policy whose agent maps through person@sales to
 * a salesID with two history rows. It then checks the policy's line in saleDate_256801.txt.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project5551 writes saleDate_<yyyymm>.txt for twelve months: policyNo:date of the agent's last change of position. */
public class Project5551Test
{
	@TempDir
	File data;

	@Test
	void policyLineCarriesTheLastChangeOfPosition() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("daily256801@cunderwrite", new String[] { "policyNo", "10000001", "agent", "00001234", "lifeSum", "500000" });
		row("person@sales", new String[] { "personID", "00001234", "salesID", "S000000001" });
		row("history@sales", new String[] { "salesID", "S000000001", "status", "P", "statusDate", "25670101" });
		// Of the two rows, the later statusDate, 25680115, is the one expected in the output.
		row("history@sales", new String[] { "salesID", "S000000001", "status", "P", "statusDate", "25680115" });
		try {
			Project5551.main(new String[] { "256801" });
			String s = new String(Files.readAllBytes(new File("saleDate_256801.txt").toPath()), "UTF-8");
			// 25680115 is printed as 15/01/2568: day, month, then year.
			assertTrue(s.startsWith("10000001:15/01/2568"), s);
		}
		finally {
			// The twelve files from 256801 to 256812 are written to the working directory, so all
			// of them are deleted.
			for (int m = 1; m <= 12; m++)
				new File("saleDate_2568" + (m < 10 ? "0" : "") + m + ".txt").delete();
		}
	}
}
