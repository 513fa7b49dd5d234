package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.M;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The occupation report as FileMaker runs it (makeReport): an owner who is a manager counts in group 1 and 2, once in the total row 19. */
public class OccupationDivideAgeAndSexTest
{
	@TempDir
	File data;

	@Test
	void managerOwnerCountsOnceInTheTotal() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ordmast@mstpolicy", new String[] { "policyNo", "90000001", "nameID", "N0000001", "occupationCode", "17" });
		row("name@mstperson", new String[] { "nameID", "N0000001", "personID", "P0000001" });
		row("person@mstperson", new String[] { "personID", "P0000001", "birthDate", "25300101", "sex", "M" });
		// Reference 6701000001: its first four digits pick dmapplication6701, and its last six
		// match applicationNo 000001.
		row("dmmaster@cunderwrite", new String[] { "policyNo", "90000001", "referenceNo", "6701000001" });
		// The job position is stored in the file's character set through stou, as the report reads
		// it.
		row("dmapplication6701@cunderwrite", new String[] { "applicationNo", "000001", "policyNo", "90000001", "jobPosition", M.stou("ผู้จัดการร้าน") });
		// Arguments: the folder and the report file; the output is read back from unwapp/rpt002.
		new RteOccupationDivideAgeAndSex().makeReport(new String[] { "unwapp", "rpt002@unwapp" });
		byte[] b = Files.readAllBytes(new File(data, "unwapp/rpt002").toPath());
		String total = "";
		// The report is made of fixed 212-byte records read as ISO-8859-1. The total row starts
		// with "19 " and its count runs from column 203 to the end.
		for (int i = 0; i + 212 <= b.length; i += 212) {
			String rec = new String(b, i, 212, "ISO-8859-1");
			if (rec.startsWith("19 "))
				total = rec.substring(203).trim();
		}
		// groups 2 and 3 are part of group 1 (RteOccupationDivideAgeAndSex:263): the total holds the owner once
		assertEquals(1, Integer.parseInt(total));
	}
}
