package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteSexAndStatusPolicy counts DM policies by age band, sex and marriage status, with a subtotal row per plan type. */
public class RteSexAndStatusPolicyTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// one ordinary and one PA policy, single men: each is in its own subtotal (rows 5 and 11), none in the I one (row 17)
	@Test
	void eachPlanTypeHasItsOwnSubtotal() throws Exception
	{
		String[] pol = { "90000001", "91000001" };
		for (int i = 0; i < pol.length; i++) {
			row("ordmast@mstpolicy", new String[] { "policyNo", pol[i], "nameID", "N" + i, "policyStatus1", "I" });
			row("name@mstperson", new String[] { "nameID", "N" + i, "personID", "P" + i });
			row("person@mstperson", new String[] { "personID", "P" + i, "sex", "M", "birthDate", "25400101" });
			row("dmmaster@cunderwrite", new String[] { "policyNo", pol[i], "referenceNo", "6701" });
			row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "67010000" + i, "policyNo", pol[i], "marriageStatus", "1" });
		}
		new RteSexAndStatusPolicy().makeReport(new String[] { "unwapp", "rpt001@unwapp", "1" });
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt001").toPath());
		int size = b.length / 19;
		String[] m1 = new String[18];
		for (int i = 0; i < b.length; i += size) {
			String rec = new String(b, i, size, "ISO-8859-1");
			// planType 2, age 2 (the row key), then m1
			int k = Integer.parseInt(rec.substring(2, 4).trim());
			if (k < 18)
				m1[k] = rec.substring(4, 13).trim();
		}
		assertEquals("1", m1[5]);
		assertEquals("1", m1[11]);
		assertEquals("0", m1[17]);
	}
}
