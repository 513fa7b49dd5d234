package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RtePremiumYear counts DM policies by premium band, sex and age, with a subtotal row per plan type. */
public class RtePremiumYearTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		// Each test gets a fresh temp directory, so no rows carry over between tests.
		System.setProperty("masic.data", data.getPath());
	}

	// the plan type is read back from its 2-wide field as "O ": an ordinary policy is counted in the
	// ordinary subtotal (row 5), not the industrial one (row 17)
	@Test
	void anOrdinaryPolicyIsInTheOrdinarySubtotal() throws Exception
	{
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N1", "policyStatus1", "I", "mode", "0" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1" });
		row("person@mstperson", new String[] { "personID", "P1", "sex", "M", "birthDate", "25600101" });
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701" });
		// The table's 6701 is the dmmaster referenceNo of the policy.
		row("dmapplication6701@cunderwrite", new String[] { "policyNo", "90000001", "lifePremium", "1000" });
		new RtePremiumYear().makeReport(new String[] { "unwapp", "rpt001@unwapp", "1" });
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt001").toPath());
		// The report holds 19 equal records, so each is the file length divided by 19.
		int size = b.length / 19;
		String five = "", seventeen = "";
		for (int i = 0; i < b.length; i += size) {
			String rec = new String(b, i, size, "ISO-8859-1");
			// planType 2, premium 9 (the row key), then m1
			if (rec.substring(2, 11).trim().equals("5"))
				five = rec.substring(11, 20).trim();
			if (rec.substring(2, 11).trim().equals("17"))
				seventeen = rec.substring(11, 20).trim();
		}
		assertEquals("1", five);
		// "0" shows the industrial subtotal row is written but counts nothing.
		assertEquals("0", seventeen);
	}
}
