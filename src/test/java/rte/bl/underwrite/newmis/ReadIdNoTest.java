package rte.bl.underwrite.newmis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.nio.file.Files;

import manit.TestData;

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
		row("person@mstperson", new String[] { "personID", "00000001", "referenceID", "1111111111111" });
		row("name@mstperson", new String[] { "nameID", "N000000000001", "personID", "00000001" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000000000001" });
		File in = new File("/home/underwrting/Desktop/id.csv");
		TestData.write(in, "A:B:25000101:1111111111111:M:X:n\nC:D:25000102:2222222222222:F:Y:n\n");
		File out = new File("testid.csv");
		try {
			ReadIdNo.main(new String[0]);
			assertEquals("2222222222222:0000000000000:00000000", Files.readAllLines(out.toPath()).get(2));
		}
		finally {
			in.delete();
			out.delete();
		}
	}
}
