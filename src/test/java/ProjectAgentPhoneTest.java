import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two in-force policies of one band, phone flag and age are counted in one reportag row
 * (reportag@rptcunw keyed policyType sum phone age, as ProjectAgentPhone looks it up).
 */
public class ProjectAgentPhoneTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData()
	{
		System.setProperty("masic.data", data.getPath());
		row("address@mstperson", new String[] { "addressID", "A000000001", "tumbon", "50001" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P0000001" });
		row("person@mstperson", new String[] { "personID", "P0000001", "birthDate", "25300101" });
		// Two policies, 10000001 and 10000002, share one person, address and premium, so they fall
		// in one band.
		for (int i = 1; i <= 2; i++)
			row("indmast@mstpolicy", new String[] { "policyNo", "1000000" + i, "policyStatus1", "I",
				"contactAddressID", "A000000001", "nameID", "N1", "lifePremium", "2500" });
	}

	@Test
	void policiesOfOneBandAreCountedTogether()
	{
		ProjectAgentPhone.main(new String[] { "A1", "10000000" });
		Mrecord r = Masic.opens("reportag@rptcunw");
		// One row holding both policies shows they were counted together.
		assertEquals(1, r.fileSize());
		assertTrue(r.first());
		// No telephone row is written, so the phone flag is N.
		assertEquals("N", r.get("phone"));
		assertEquals(2, Integer.parseInt(r.get("case")));
	}
}
