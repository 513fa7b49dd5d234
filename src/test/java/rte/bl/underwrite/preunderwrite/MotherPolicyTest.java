package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mother's policies of a child's application (MotherPolicy.findPolicy, as DataFromRMI_V57 calls it). */
public class MotherPolicyTest
{
	@TempDir
	File data;

	// the mother's SN application found by her ID number is kept (planCode is held 4 wide, "SN  ")
	@Test
	void snApplicationOfTheMothersIdIsFound()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "C00000001", "planCode", "SN", "status", "N", "firstName", "Dek", "lastName", "Jaidee" });
		row("familypolicy6701@cunderwrite", new String[] { "applicationNo", "C00000001", "idNo", "3100100012345", "firstName", "Somsri", "lastName", "Jaidee" });
		row("appln6701@cunderwrite", new String[] { "applicationNo", "M00000001", "planCode", "SN", "status", "N", "idNo", "3100100012345", "firstName", "Somsri", "lastName", "Rakdee" });
		Vector v = new MotherPolicy().findPolicy("C00000001");
		assertEquals(1, v.size());
		assertEquals("6701M00000001", ((String) v.elementAt(0)).trim());
	}
}
