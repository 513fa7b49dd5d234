package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ReadIdNo lists each ID of the desktop id.csv with the name ID and policy of the person who holds it. */
public class ReadIdNoTest
{
	@TempDir
	File data;

	@Test
	void anIDNobodyHoldsKeepsTheZeroFill() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		// This person's referenceID matches the first ID of the rows below; 2222222222222 matches
		// no person.
		row("person@mstperson", new String[] { "personID", "00000001", "referenceID", "1111111111111" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "00000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000000000001" });
		// the rows readFile splits from /home/underwrting/Desktop/id.csv, given straight to setTempFile
		Vector v = new Vector();
		v.add("A:B:25000101:1111111111111:M:X:n".split(":"));
		v.add("C:D:25000102:2222222222222:F:Y:n".split(":"));
		// setTempFile writes testid.csv in the working directory, not under the temp folder, so
		// the finally deletes it.
		File out = new File("testid.csv");
		try {
			new ReadIdNo().setTempFile(v);
			// The third line holds the second ID. With no holder, its name ID and policy stay
			// zero-filled.
			assertEquals("2222222222222:0000000000000:00000000", Files.readAllLines(out.toPath()).get(2));
		}
		finally {
			out.delete();
		}
	}
}
