package rte.bl.underwrite.newcase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteBranch F, kind 1: a case's addresses come back with their telephones. */
public class BranchAddressPhoneTest
{
	@TempDir
	File data;

	@Test
	void insuredAddressComesWithItsPhone()
	{
		System.setProperty("masic.data", data.getPath());
		row("nbaddress@cbranch", new String[] { "tempPolicyNo", "T0000001", "addressType", "I", "sequence", "1", "address", "1 Main Road" });
		row("nbtelephone@cbranch", new String[] { "tempPolicyNo", "T0000001", "addressType", "I", "sequence", "1", "phoneType", "H",
				"phoneSeq", "1", "phoneNo", "021111111" });
		Vector[] v = (Vector[]) RteHost.run("rte.bl.underwrite.newcase.RteBranch",
				new Object[] { new Character('F'), "T0000001", new int[] { 1 } }).value();
		Vector i1 = (Vector) v[0].elementAt(0);
		// The first address entry holds four elements, with the telephone row last at index 3;
		// that row's third field is the number.
		assertEquals(4, i1.size());
		assertEquals("021111111", ((String[]) i1.elementAt(3))[2].trim());
	}
}
