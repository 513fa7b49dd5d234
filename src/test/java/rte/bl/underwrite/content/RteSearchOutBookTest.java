package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSearchOutBook (through the host) names the insured of the post record that holds the letter (letterNo T 24, iLetterNo T 20). */
public class RteSearchOutBookTest
{
	@TempDir
	File data;

	@Test
	void postRecordOfTheLetterGivesTheName() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// Eight characters fit both the 24-wide letterNo and the 20-wide iLetterNo, so matching
		// must ignore padding.
		String letter = "B0000001";
		row("outletter@cunderwrite", new String[] { "oLetterNo", "000123", "policyNo", "P0000001", "iLetterNo", letter });
		row("postunderwrt@cunderwrite", new String[] { "employeeID", "0000001", "policyNo", "P0000001", "jobNo", "11", "letterNo", letter,
			"preName", "Mr", "firstName", "Somchai", "lastName", "Dee" });
		String[] s = (String[]) manit.rte.RteHost.run("rte.bl.underwrite.content.RteSearchOutBook", letter).value();
		// Slot 3 holds the name, title and padding included, so only containment is checked.
		assertTrue(s[3].contains("Somchai"), s[3]);
	}
}
