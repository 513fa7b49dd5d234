/*
 * Runs InsertDetail through the host with a 69-slot key array that is blank except for the slots a
 * test uses, then reads back the files it writes. Slot 0 is the reference, 31 the old sum, 59 a
 * list of x-ray entries, and 60 to 62 the lab number, lab date and lab entry. The temporary folder
 * is an instance field, so each test starts with empty files apart from the rows it writes itself.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new insured keeps the old sum it is given (key[31]) in clinic_insured oldSum. */
public class InsertDetailTest
{
	@TempDir
	File data;

	@Test
	void newInsuredKeepsItsOldSum() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		String[] key = new String[69];
		// The unused slots hold blank strings, not nulls.
		Arrays.fill(key, "");
		key[0] = "000000001";
		key[31] = "50000";
		RteHost.run("rte.bl.underwrite.clinic.InsertDetail", new Object[] { key });
		Mrecord i = Masic.opens("clinic_insured@cunderwrite");
		assertTrue(i.equal("000000001"));
		// oldSum is parsed as a number, so the check does not depend on how the field is padded.
		assertEquals(50000, Integer.parseInt(i.get("oldSum")));
	}

	// two x-ray entries update the reference's two x-ray records, one each
	@Test
	void eachXrayEntryUpdatesItsOwnRecord() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		manit.TestData.row("clinic_xrayfile@cunderwrite", new String[] { "xrayNo", "670001", "referenceNo", "R000001" });
		manit.TestData.row("clinic_xrayfile@cunderwrite", new String[] { "xrayNo", "670002", "referenceNo", "R000001" });
		String[] key = new String[69];
		Arrays.fill(key, "");
		key[0] = "R000001";
		// Entries are split on an apostrophe and fields on commas; with - in place of the x-ray
		// number, the first entry must land on 670001 and the second on 670002.
		key[59] = "25670101,-,A,Chest,CXR,N'25670102,-,B,Hand,XR,N";
		RteHost.run("rte.bl.underwrite.clinic.InsertDetail", new Object[] { key });
		Mrecord x = Masic.opens("clinic_xrayfile@cunderwrite");
		assertTrue(x.equal("670001"));
		assertEquals("Chest", x.get("organ").trim());
		assertTrue(x.equal("670002"));
		assertEquals("Hand", x.get("organ").trim());
	}

	/** A single lab entry (key[62]) updates the lab detail record of that lab number and date. */
	@Test
	void aSingleLabEntryIsWritten() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		TestData.row("clinic_detaillab@cunderwrite", new String[] { "labNo", "L000001", "list", "CBC", "labDate", "25671201" });
		String[] key = new String[69];
		Arrays.fill(key, "");
		key[0] = "000000001";
		key[60] = "L000001";
		key[61] = "25671201";
		// The entry has no date field of its own; slot 61 gives 25671201, which matches the stored
		// lab date.
		key[62] = "CBC,normal,p,k,m,N";
		RteHost.run("rte.bl.underwrite.clinic.InsertDetail", new Object[] { key });
		Mrecord d = Masic.opens("clinic_detaillab@cunderwrite");
		assertTrue(d.equal("L000001"));
		assertEquals("normal", d.get("result").trim());
	}
}
